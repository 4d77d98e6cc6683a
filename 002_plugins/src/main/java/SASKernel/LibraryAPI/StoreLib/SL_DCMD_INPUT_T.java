package SASKernel.LibraryAPI.StoreLib;

import java.util.Arrays;

/** DCMD frame (32 bytes: opcode, flags, mailbox, data length) followed by its data pData. */
public class SL_DCMD_INPUT_T extends StoreLibStructure {

    private byte[] m_pData = new byte[0];

    public SL_DCMD_INPUT_T(byte[] data, int offset) {
        super(data, offset, 32);
    }

    public void setopCode(int v) {
        put32(0, v);
    }

    public void setflags(char v) {
        put16(4, v);
    }

    public void setmbox(int[] mbox) {
        for (int i = 0; i < mbox.length; i++)
            put32(8 + 4 * i, mbox[i]);
    }

    public void setpData(byte[] pData) {
        m_pData = pData;
    }

    /** The frame, its data length set to pData's, followed by pData. */
    @Override
    public byte[] getByteArray() {
        put32(20, m_pData.length);
        byte[] b = Arrays.copyOf(super.getByteArray(), 32 + m_pData.length);
        System.arraycopy(m_pData, 0, b, 32, m_pData.length);
        return b;
    }
}
