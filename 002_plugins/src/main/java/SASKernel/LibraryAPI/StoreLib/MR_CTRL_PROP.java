/*
 * Reads and writes 32 bytes of controller properties in place.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Controller properties: task rates, CC behaviour, spin-down (32 bytes). */
public class MR_CTRL_PROP extends StoreLibStructure {

    public MR_CTRL_PROP(byte[] data, int offset) {
        super(data, offset, 32);
    }

    /**
     * The rates are masked to 0..255, so byte 0xC8 reads as 200, not -56.
     */
    public int getrebuildRate() {
        return get8(0) & 0xFF;
    }

    /**
     * Only the low 8 bits of the char are stored, so 300 is saved as 44.
     */
    public void setrebuildRate(char v) {
        put8(0, v);
    }

    public int getpatrolReadRate() {
        return get8(1) & 0xFF;
    }

    public void setpatrolReadRate(char v) {
        put8(1, v);
    }

    public int getbgiRate() {
        return get8(2) & 0xFF;
    }

    public void setbgiRate(char v) {
        put8(2, v);
    }

    public int getccRate() {
        return get8(3) & 0xFF;
    }

    public void setccRate(char v) {
        put8(3, v);
    }

    public int getreconRate() {
        return get8(4) & 0xFF;
    }

    public void setreconRate(char v) {
        put8(4, v);
    }

    public byte getAbortCCOnError() {
        return get8(5);
    }

    public void setAbortCCOnError(byte v) {
        put8(5, v);
    }

    /** Spin-down delay in minutes. */
    public short getspinDownTime() {
        // A signed short, so values above 32767 read as negative.
        return get16(6);
    }

    public void setspinDownTime(short v) {
        put16(6, v);
    }

    public OnOffProperties_MR_CTRL_PROP getOnOffProperties_MR_CTRL_PROP() {
        // Built over the same buffer at byte 8, so writes through it change these properties.
        return new OnOffProperties_MR_CTRL_PROP(m_data, m_offset + 8);
    }
}
