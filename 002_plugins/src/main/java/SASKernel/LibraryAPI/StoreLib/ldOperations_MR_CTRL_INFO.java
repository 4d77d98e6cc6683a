/*
 * Width 4 over the caller's buffer. Bytes 0 and 1 come back as raw bytes, and byte 2 comes back as
 * a boolean that is true for any nonzero value.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Virtual-drive operation capabilities (4 bytes of MR_CTRL_INFO). */
public class ldOperations_MR_CTRL_INFO extends StoreLibStructure {

    public ldOperations_MR_CTRL_INFO(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public byte getwritePolicy() {
        return get8(0);
    }

    public byte getdiskCachePolicy() {
        return get8(1);
    }

    public boolean isSupportSSCWriteBack() {
        return get8(2) != 0;
    }
}
