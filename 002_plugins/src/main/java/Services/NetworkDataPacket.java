package Services;

/** A packet buffer, kept by reference so that replies written in place are seen. */
public class NetworkDataPacket {

    private byte[] m_data;

    public NetworkDataPacket(byte[] data) {
        m_data = data;
    }

    public byte[] getDataBuffer() {
        return m_data;
    }

    public void setDataBuffer(byte[] data) {
        m_data = data;
    }
}
