/*
 * Reads five one-byte battery firmware flags from a shared buffer. Each flag is true for any
 * non-zero byte, so 0x80 and 0x01 both read as set.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Battery firmware state flags (5 bytes). */
public class MR_BBU_FW_STATUS extends StoreLibStructure {

    public MR_BBU_FW_STATUS(byte[] data, int offset) {
        super(data, offset, 5);
    }

    public boolean getreplacePack() {
        return get8(0) != 0;
    }

    public boolean getremainingCapacityLow() {
        return get8(1) != 0;
    }

    public boolean getlearnCycleRequested() {
        return get8(2) != 0;
    }

    public boolean getlearnCycleActive() {
        return get8(3) != 0;
    }

    public boolean getdischargeActive() {
        return get8(4) != 0;
    }
}
