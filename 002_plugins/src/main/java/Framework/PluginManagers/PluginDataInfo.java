package Framework.PluginManagers;

/** A command buffer passed to the framework; the buffer is kept by reference, never copied. */
public class PluginDataInfo {

    private byte[] m_buffer;

    /** The WWNs name the two ends for the host, which routes the command; only the buffer is kept. */
    public PluginDataInfo(String senderWWN, String receiverWWN, byte[] buffer) {
        m_buffer = buffer;
    }

    public byte[] getBuffer() {
        return m_buffer;
    }

    public void setBuffer(byte[] buffer) {
        m_buffer = buffer;
    }
}
