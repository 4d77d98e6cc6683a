/*
 * Wraps 16 progress bytes, whose active flags begin at byte 0.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Virtual drive progress (16 bytes). */
public class MR_LD_PROGRESS extends StoreLibStructure {

    public MR_LD_PROGRESS(byte[] data, int offset) {
        super(data, offset, 16);
    }

    public active_MR_LD_PROGRESS getactive_MR_LD_PROGRESS1() {
        return new active_MR_LD_PROGRESS(m_data, m_offset);
    }
}
