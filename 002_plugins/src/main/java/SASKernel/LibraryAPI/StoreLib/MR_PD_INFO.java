/*
 * Reads a 512-byte physical drive record with identity, state, capability flags, size and copied
 * vendor and product strings.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Physical drive information (512 bytes). */
public class MR_PD_INFO extends StoreLibStructure {

    public MR_PD_INFO(byte[] data, int offset) {
        super(data, offset, 512);
    }

    public short getdeviceId() {
        // Signed, so 0xFFFF reads as -1.
        return get16(0);
    }

    public short getseqNum() {
        return get16(2);
    }

    public short getenclDeviceId() {
        return get16(4);
    }

    public int getslotNumber() {
        // Masked to 0..255.
        return get8(6) & 0xFF;
    }

    /** 0 HDD, 1 SSD. */
    public byte getmediaType() {
        return get8(8);
    }

    /** 1 SAS, 2 SATA. */
    public byte getdriveType() {
        return get8(9);
    }

    /** 0 unconfigured good, 1 online, 2 hot spare, 3 JBOD. */
    public byte getfwState() {
        return get8(10);
    }

    /**
     * The FDE and PI bytes are returned raw, so callers test them for non-zero.
     */
    public byte getfdeCapable() {
        return get8(11);
    }

    public byte getfdeSecured() {
        return get8(12);
    }

    public byte getpiCapable() {
        return get8(13);
    }

    public short getUserDataBlockSize() {
        // Signed 16-bit: 512 and 4096 fit, but 32768 would read as -32768.
        return get16(14);
    }

    /** Size in MB. */
    public long getsize() {
        return get64(16);
    }

    public byte[] getvendorId() {
        // Copies of the fixed-width fields, with padding kept.
        return bytes(24, 8);
    }

    public byte[] getproductId() {
        return bytes(32, 16);
    }

    public byte getineligibleForSSCD() {
        return get8(48);
    }
}
