package plugins;

import Framework.FrameworkInterface;
import Framework.PluginManagers.PluginDataInfo;

import SASKernel.LibraryAPI.StoreLib.SL_DCMD_INPUT_T;
import SASKernel.LibraryAPI.StoreLib.SimpleCommandPacket;

import Services.NetworkDataPacket;
import Services.NetworkToJavaConverter;

/** Sends a command packet to the controller, directly or through a CIMOM server. */
public class ProcessCommand {

    private String m_senderWWN;
    private String m_receiverWWN;
    private FrameworkInterface m_frameworkInter;
    private ManageCIMOMServer m_cimmomDetails;
    private boolean m_isCimomCmd;

    public ProcessCommand(String senderWWN, String receiverWWN, FrameworkInterface frameworkInter,
        ManageCIMOMServer i_cimmomDetails, boolean i_isCimomCmd) {
        m_senderWWN = senderWWN;
        m_receiverWWN = receiverWWN;
        m_frameworkInter = frameworkInter;
        m_cimmomDetails = i_cimmomDetails;
        m_isCimomCmd = i_isCimomCmd;
    }

    /**
     * Sends pkt's buffer; afterwards pkt holds the reply. Returns the reply's status (0 = success),
     * or -1 when the framework could not deliver the command.
     */
    public int fireDCMDCommand(NetworkDataPacket pkt) {
        byte[] data = pkt.getDataBuffer();
        if (m_isCimomCmd) {
            // 4 opcode + 32 host + 4 port + 256 user name + 256 password, then the packet
            byte[] sendData = new byte[552 + data.length];
            NetworkToJavaConverter.intToByteArray(271, sendData, 0);
            byte[] ip = m_cimmomDetails.getCIMMOMIP();
            System.arraycopy(ip, 0, sendData, 4, ip.length);
            byte[] port = m_cimmomDetails.getCIMMOMPort();
            System.arraycopy(port, 0, sendData, 36, port.length);
            byte[] userName = m_cimmomDetails.getCIMMOMUserName();
            System.arraycopy(userName, 0, sendData, 40, userName.length);
            byte[] password = m_cimmomDetails.getCIMMOMPassword();
            System.arraycopy(password, 0, sendData, 296, password.length);
            System.arraycopy(data, 0, sendData, 552, data.length);
            PluginDataInfo info = new PluginDataInfo(m_senderWWN, m_receiverWWN, sendData);
            if (!m_frameworkInter.ProcessCommand(271, info))
                return -1;
            pkt.setDataBuffer(info.getBuffer());
        } else if (!m_frameworkInter.ProcessCommand(0x00001002,
            new PluginDataInfo(m_senderWWN, m_receiverWWN, data))) {
            return -1;
        }
        return NetworkToJavaConverter.byteArrayToInt(pkt.getDataBuffer(), 20);
    }

    /**
     * Sends a DCMD to controller ctrlID; data is the payload and reply area. Returns it filled with
     * the reply, or null on failure.
     */
    public byte[] fireDCMD(int ctrlID, int opcode, int[] mbox, byte[] data) {
        SL_DCMD_INPUT_T input = new SL_DCMD_INPUT_T(new byte[32], 0);
        input.setopCode(opcode);
        input.setpData(data);
        if (mbox != null)
            input.setmbox(mbox);
        byte[] frame = input.getByteArray();
        NetworkDataPacket packet = new NetworkDataPacket(new SimpleCommandPacket((byte) 6, (byte) 3,
            ctrlID, frame.length, frame).getByteArray());
        if (fireDCMDCommand(packet) != 0)
            return null;
        // the reply's data: 44-byte header, 32-byte DCMD frame, then the structure
        System.arraycopy(packet.getDataBuffer(), 44 + 32, data, 0, data.length);
        return data;
    }
}
