package SASKernel.LibraryAPI.StoreLib;

/** Virtual drive configuration (128 bytes). */
public class MR_LD_CONFIG extends StoreLibStructure {

    public MR_LD_CONFIG(byte[] data, int offset) {
        super(data, offset, 128);
    }

    public MR_LD_PROPERTIES getproperties() {
        return new MR_LD_PROPERTIES(m_data, m_offset);
    }

    public MR_LD_PARAMETERS getparams() {
        return new MR_LD_PARAMETERS(m_data, m_offset + 48);
    }

    /** Drive group id of span i. */
    public short getarrayRef(int i) {
        return get16(64 + 2 * i);
    }

    /** Size in MB. */
    public long getsize() {
        return get64(80);
    }
}
