/*
 * Hands StoreLibStructure the buffer, offset and width 4; its one getter returns get8(0) as a raw
 * byte, undecoded.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Further controller capabilities (4 bytes of MR_CTRL_INFO). */
public class adapterOperationsEx_MR_CTRL_INFO extends StoreLibStructure {

    public adapterOperationsEx_MR_CTRL_INFO(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public byte getBlockSSDWriteCacheChange() {
        return get8(0);
    }
}
