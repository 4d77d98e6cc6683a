/*
 * Holds 32 battery bytes, and getStatus views the first 16 of them in the same buffer.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Battery information (32 bytes). */
public class MR_BBU_INFO extends StoreLibStructure {

    public MR_BBU_INFO(byte[] data, int offset) {
        super(data, offset, 32);
    }

    public MR_BBU_STATUS getStatus() {
        return new MR_BBU_STATUS(m_data, m_offset);
    }
}
