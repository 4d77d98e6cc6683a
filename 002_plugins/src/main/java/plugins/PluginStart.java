package plugins;

import Framework.FrameworkInterface;

import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_ENCL_LIST_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_PD_INFO;
import SASKernel.LibraryAPI.StoreLib.SL_DCMD_INPUT_T;
import SASKernel.LibraryAPI.StoreLib.SimpleCommandPacket;

import Services.NetworkDataPacket;

/** The plug-ins' entry for the host: builds them with what the host hands a plug-in. */
public class PluginStart {

    private String m_senderWWN;
    private String m_receiverWWN;
    private FrameworkInterface m_frameworkInter;
    private ManageCIMOMServer m_cimmomDetails;
    private boolean m_isCimomCmd;
    private int m_ctrlID;

    public PluginStart(String senderWWN, String receiverWWN, FrameworkInterface frameworkInter,
        ManageCIMOMServer i_cimmomDetails, boolean i_isCimomCmd, int ctrlID) {
        m_senderWWN = senderWWN;
        m_receiverWWN = receiverWWN;
        m_frameworkInter = frameworkInter;
        m_cimmomDetails = i_cimmomDetails;
        m_isCimomCmd = i_isCimomCmd;
        m_ctrlID = ctrlID;
    }

    /** Reads the controller information, then collects the e-mail lines. */
    public EmailContent getEmailContent() {
        SL_DCMD_INPUT_T input = new SL_DCMD_INPUT_T(new byte[32], 0);
        input.setopCode(0x01010000);
        input.setflags('\u0002');
        input.setpData(new byte[512]);
        byte[] payload = input.getByteArray();
        NetworkDataPacket packet = new NetworkDataPacket(new SimpleCommandPacket((byte) 6, (byte) 3,
            m_ctrlID, payload.length, payload).getByteArray());
        MR_CTRL_INFO ctrlInfo = null;
        if (new ProcessCommand(m_senderWWN, m_receiverWWN, m_frameworkInter, m_cimmomDetails,
            m_isCimomCmd).fireDCMDCommand(packet) == 0)
            // the reply's data: 44-byte header, 32-byte DCMD frame, then the structure
            ctrlInfo = new MR_CTRL_INFO(packet.getDataBuffer(), 44 + 32);
        return new EmailContent(m_ctrlID, m_senderWWN, m_receiverWWN, m_frameworkInter,
            m_cimmomDetails, m_isCimomCmd, ctrlInfo);
    }

    public MR_ENCL_LIST_EXT getEnclosureList() {
        return new EnclosureListExt(m_ctrlID, m_senderWWN, m_receiverWWN, m_frameworkInter,
            m_cimmomDetails, m_isCimomCmd).getMR_ENCL_LIST_EXT();
    }

    public MR_PD_INFO getPhysicalDriveInfo(short deviceId) {
        return new PhysicalDriveInfo(m_ctrlID, deviceId, m_senderWWN, m_receiverWWN,
            m_frameworkInter, m_cimmomDetails, m_isCimomCmd).getMR_PD_INFO();
    }
}
