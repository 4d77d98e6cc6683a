/*
 * Views battery status in a shared buffer, with the unsigned battery type at byte 0 and the
 * firmware flags from byte 4.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Battery status (16 bytes). */
public class MR_BBU_STATUS extends StoreLibStructure {

    public MR_BBU_STATUS(byte[] data, int offset) {
        super(data, offset, 16);
    }

    public char getbatteryType() {
        return (char) (get8(0) & 0xFF);
    }

    public MR_BBU_FW_STATUS getMrbbufwStatus() {
        return new MR_BBU_FW_STATUS(m_data, m_offset + 4);
    }
}
