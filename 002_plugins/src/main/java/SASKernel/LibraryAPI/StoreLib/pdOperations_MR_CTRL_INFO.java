/*
 * Width 4. Only byte 0 is read, as a boolean that is true for any nonzero value.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Drive operation capabilities (4 bytes of MR_CTRL_INFO). */
public class pdOperations_MR_CTRL_INFO extends StoreLibStructure {

    public pdOperations_MR_CTRL_INFO(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public boolean isPowerStateForConfig() {
        return get8(0) != 0;
    }
}
