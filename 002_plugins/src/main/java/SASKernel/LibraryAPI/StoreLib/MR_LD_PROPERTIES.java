/*
 * Reads and writes 48 bytes of virtual drive properties in the shared buffer. The reference sits
 * at 0, the name at 4 to 19 and the one-byte policies from 20.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Virtual drive properties (48 bytes). */
public class MR_LD_PROPERTIES extends StoreLibStructure {

    public MR_LD_PROPERTIES(byte[] data, int offset) {
        super(data, offset, 48);
    }

    public MR_LD_REF getldRef() {
        return new MR_LD_REF(m_data, m_offset);
    }

    public byte[] getname() {
        return bytes(4, 16);
    }

    public void setname(byte[] v) {
        // The name is zero padded, or cut at 16 bytes, so a 20-byte name loses its last 4.
        putBytes(4, v, 16);
    }

    /** Bits: write 0x01 back, 0x11 always back; read 0x04 ahead; 0x60 cached IO. */
    public char getdefaultCachePolicy() {
        // Masked, so a set top bit reads as 0x80 or more, not as a negative value.
        return (char) (get8(20) & 0xFF);
    }

    public void setdefaultCachePolicy(char v) {
        // Only the low 8 bits of v are stored.
        put8(20, v);
    }

    public char getaccessPolicy() {
        return (char) (get8(22) & 0xFF);
    }

    public void setaccessPolicy(char v) {
        put8(22, v);
    }

    public char getdiskCachePolicy() {
        return (char) (get8(23) & 0xFF);
    }

    public void setdiskCachePolicy(char v) {
        put8(23, v);
    }

    public char getnoBGI() {
        return (char) (get8(24) & 0xFF);
    }

    public void setnoBGI(char v) {
        put8(24, v);
    }

    public byte getnonShared() {
        return get8(25);
    }

    public void setnonShared(byte v) {
        put8(25, v);
    }
}
