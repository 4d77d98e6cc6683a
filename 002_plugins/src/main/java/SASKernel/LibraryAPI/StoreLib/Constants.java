package SASKernel.LibraryAPI.StoreLib;

/** Shared structure types. */
public class Constants {

    /** 256 bytes used as a list of VD ids, one per byte. */
    public static class MR_LD_BITMAP {

        private byte[] m_data = new byte[256];

        public MR_LD_BITMAP() {
        }

        /** Copies 256 bytes from data[offset]. */
        public MR_LD_BITMAP(byte[] data, int offset) {
            System.arraycopy(data, offset, m_data, 0, m_data.length);
        }

        /** The backing array. */
        public byte[] getByteValue() {
            return m_data;
        }
    }
}
