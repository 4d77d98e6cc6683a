package SASKernel.LibraryAPI.StoreLib;

/** One phy: SAS address and link speed code (16 bytes). */
public class MR_SAS_PHY_CONNECTION extends StoreLibStructure {

    public MR_SAS_PHY_CONNECTION(byte[] data, int offset) {
        super(data, offset, 16);
    }

    public long getsasAddr() {
        return get64(0);
    }

    /** 0 auto, 1 = 1.5G, 2 = 3G, 4 = 6G, 8 = 12G. */
    public int getlinkSpeedControl() {
        return get8(8) & 0xFF;
    }
}
