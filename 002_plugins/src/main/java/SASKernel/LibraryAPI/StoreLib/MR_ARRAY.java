package SASKernel.LibraryAPI.StoreLib;

/** A drive group (64 bytes). */
public class MR_ARRAY extends StoreLibStructure {

    public MR_ARRAY(byte[] data, int offset) {
        super(data, offset, 64);
    }

    public short getarrayRef() {
        return get16(0);
    }

    public int getnumDrives() {
        return get8(2) & 0xFF;
    }

    /** Size in MB. */
    public long getsize() {
        return get64(8);
    }

    /** Device id of the drive in that row, -1 (0xFFFF) when it is missing. */
    public short getpd(int row) {
        return get16(16 + 2 * row);
    }
}
