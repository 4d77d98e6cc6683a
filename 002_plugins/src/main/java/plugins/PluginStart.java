/*
 * Holds the sender and receiver names, the framework, the CIMOM details, the direct-or-CIMOM flag
 * and the controller number, all given once at construction, and passes them to a fresh helper
 * object for each request. getEmailContent sends the controller-information DCMD itself and hands
 * EmailContent either a parsed MR_CTRL_INFO or null when the command fails. The enclosure and
 * drive getters return whatever EnclosureListExt and PhysicalDriveInfo produce.
 */
package plugins;

import Framework.FrameworkInterface;

import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_ENCL_LIST_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_PD_INFO;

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
        // No mailbox words are set, and fireDCMD copies the reply into this same 512-byte array,
        // so data is either that array or null.
        byte[] data = new ProcessCommand(m_senderWWN, m_receiverWWN, m_frameworkInter,
            m_cimmomDetails, m_isCimomCmd).fireDCMD(m_ctrlID, 0x01010000, null, new byte[512]);
        MR_CTRL_INFO ctrlInfo = data == null ? null : new MR_CTRL_INFO(data, 0);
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
