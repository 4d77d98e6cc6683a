package SASKernel.LibraryAPI.StoreLib;

/** Operations running on a virtual drive (4 bytes). */
public class active_MR_LD_PROGRESS extends StoreLibStructure {

    public active_MR_LD_PROGRESS(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public boolean getrecon() {
        return get8(3) != 0;
    }
}
