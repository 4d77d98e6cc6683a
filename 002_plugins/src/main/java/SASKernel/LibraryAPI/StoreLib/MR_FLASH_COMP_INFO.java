package SASKernel.LibraryAPI.StoreLib;

/** One flash image component: name and version (40 bytes). */
public class MR_FLASH_COMP_INFO extends StoreLibStructure {

    public MR_FLASH_COMP_INFO(byte[] data, int offset) {
        super(data, offset, 40);
    }

    public byte[] getname() {
        return bytes(0, 8);
    }

    public byte[] getversion() {
        return bytes(8, 32);
    }
}
