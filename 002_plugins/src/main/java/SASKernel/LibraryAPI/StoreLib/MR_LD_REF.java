package SASKernel.LibraryAPI.StoreLib;

/** Reference to a virtual drive (4 bytes). */
public class MR_LD_REF extends StoreLibStructure {

    public MR_LD_REF(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public int gettargetId() {
        return get8(0) & 0xFF;
    }
}
