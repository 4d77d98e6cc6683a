/*
 * Views 256 bytes of virtual drive information. The config covers bytes 0..127 and the progress
 * covers 128..143.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Virtual drive information (256 bytes). */
public class MR_LD_INFO extends StoreLibStructure {

    public MR_LD_INFO(byte[] data, int offset) {
        super(data, offset, 256);
    }

    public MR_LD_CONFIG getldConfig() {
        return new MR_LD_CONFIG(m_data, m_offset);
    }

    public MR_LD_PROGRESS getprogInfo() {
        return new MR_LD_PROGRESS(m_data, m_offset + 128);
    }

    /**
     * The one-byte flags from 144 to 148 are returned raw, so any non-zero value is meaningful to
     * the caller.
     */
    public byte getenableHAShare() {
        return get8(144);
    }

    public byte getfullFGDisallow() {
        return get8(145);
    }

    public byte getcsaCache() {
        return get8(146);
    }

    public byte getblockedDueToSSCDOffline() {
        return get8(147);
    }

    public byte getblockedDueToPeerUnavailability() {
        return get8(148);
    }
}
