/*
 * Reads the enclosure count and per-entry fields from a 17416-byte list.
 */
package SASKernel.LibraryAPI.StoreLib;

/** The controller's enclosures: count, then 16-byte entries from byte 8 (17416 bytes). */
public class MR_ENCL_LIST_EXT extends StoreLibStructure {

    public MR_ENCL_LIST_EXT(byte[] data, int offset) {
        super(data, offset, 17416);
    }

    public int getcount() {
        return get32(0);
    }

    /**
     * Entry i starts at 8 + 16*i, so entry 2 starts at byte 40. Callers keep i below getcount().
     */
    public short getdeviceId(int i) {
        return get16(8 + 16 * i);
    }

    public int getnumSlots(int i) {
        return get8(8 + 16 * i + 3) & 0xFF;
    }

    public int getpdCount(int i) {
        return get8(8 + 16 * i + 4) & 0xFF;
    }
}
