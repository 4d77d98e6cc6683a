package SASKernel.LibraryAPI.StoreLib;

/** Hardware present on the controller (4 bytes of MR_CTRL_INFO). */
public class hwPresent_MR_CTRL_INFO extends StoreLibStructure {

    public hwPresent_MR_CTRL_INFO(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public byte getbbu() {
        return get8(0);
    }

    public byte getmemory() {
        return get8(1);
    }
}
