/*
 * Fetches the MR_PD_INFO record for one device on a controller. It builds a command packet with
 * the device ID in its mailbox and sends it through FrameworkInterface.ProcessCommand. In CIMOM
 * mode it first wraps the packet behind CIMOM host, port, user name and password fields and sends
 * with code 271; otherwise it sends the bare packet with code 0x00001002. On success it parses 512
 * bytes taken from offset 44 of the reply; on failure m_mrPDInfo stays null.
 */
package plugins;

import Framework.FrameworkInterface;
import Framework.PluginManagers.PluginDataInfo;

import SASKernel.LibraryAPI.StoreLib.MR_PD_INFO;
import SASKernel.LibraryAPI.StoreLib.SimpleCommandPacket;

import Services.NetworkDataPacket;
import Services.NetworkPacket;
import Services.NetworkToJavaConverter;

/**
 * Returns an object identifying the Physical Drive Information.
 */

public class PhysicalDriveInfo {

    /**
     * Set only by a successful command in the constructor; stays null otherwise.
     */
    public MR_PD_INFO m_mrPDInfo = null;

    /**
     * Starts at 10 and changes only through setControllerID; the constructor's controllerID goes
     * into the packet, not into this field.
     */
    private int m_CtrlID = 10;
    private short deviceID;
    private ManageCIMOMServer m_cimmomDetails = null;
    private boolean m_isCimomCmd = false;

    PhysicalDriveInfo(int controllerID, short deviceId, String senderWWN, String
        remoteWWN, FrameworkInterface frameworkInter, ManageCIMOMServer
        i_cimmomDetails, boolean i_isCimomCmd) {


        m_cimmomDetails = i_cimmomDetails;
        m_isCimomCmd = i_isCimomCmd;

	NetworkDataPacket m_networkPacket;

	// device id goes into the first bytes of the 8 byte mailbox
	byte[] p = new byte[8];
	NetworkToJavaConverter.shortTobyteArray(deviceId, p, 0);

	m_networkPacket = new NetworkDataPacket(new SimpleCommandPacket((byte)
            2, (byte) 0, controllerID, p,
	    516).getByteArray());

	if (m_isCimomCmd) {
	    byte[] data = m_networkPacket.getDataBuffer();
	    // 552 is the fixed header in front of the data: 4 (code) + 32 (host) + 4 (port) + 256
	    // (user name) + 256 (password).
	    byte[] sendData = new byte[552 +
		data.length];
	    NetworkDataPacket m_cimomPacket;
	    int index = 0;
	    // Copy the CIMOM Data to NetworkPacket data
	    byte[] ip = m_cimmomDetails.getCIMMOMIP();
	    byte[] port = m_cimmomDetails.getCIMMOMPort();
	    byte[] userName = m_cimmomDetails.getCIMMOMUserName();
	    byte[] password = m_cimmomDetails.getCIMMOMPassword();

	    // INT
	    NetworkToJavaConverter.intToByteArray(271,
		sendData, index);
	    // Each index step uses the slot's fixed width, not the copied array's length, so a shorter
	    // value leaves zero bytes up to the next slot.
	    index = index + 4;
	    // 32 byte HostName
	    System
		.arraycopy(ip, 0, sendData, index,
		    ip.length);
	    index = index + 32;
	    // PORT NUMBER
	    System.arraycopy(port, 0, sendData, index,
		port.length);
	    index = index + 4;
	    // USERNAME
	    System
		.arraycopy(userName, 0, sendData, index,
		    userName.length);
	    index = index + 256;
	    // PASSWORD
	    System
		.arraycopy(password, 0, sendData, index,
		    password.length);
	    index = index + 256;

	    // DATA buffer
	    System.arraycopy(data, 0, sendData, index, data.length);
	    index = index + data.length;
	    // Copy the CIMOM data to NetworkPacket
	    m_cimomPacket = new NetworkDataPacket(sendData);

	    byte[] Network_send_data = new byte[0x3C];

	    // Setting OPCODE NativeEvent
	    NetworkToJavaConverter.intToByteArray(271,
		Network_send_data, 0);
	    // Setting Host Address of Sender
	    System.arraycopy(NetworkPacket.convertWWNStringToByteArray(
		    senderWWN), 0, Network_send_data, 4,
		24);
	    // Setting Host Address of Receiver
	    System.arraycopy(NetworkPacket.convertWWNStringToByteArray(
		    remoteWWN), 0, Network_send_data, 28,
		24);

	    // DATA SIZE
	    NetworkToJavaConverter.intToByteArray(m_networkPacket.
		getDataBuffer().length, Network_send_data, 56);

	    byte[] buffer = m_cimomPacket.getDataBuffer();

	    boolean m_cmdFire = false;

            PluginDataInfo pDInfo = new PluginDataInfo(senderWWN, remoteWWN, buffer);
	    if (frameworkInter.ProcessCommand(271,
                pDInfo) == true) {
                m_cmdFire = true;
	    }
	    if (m_cmdFire == true) {
		System.out.println("Generic Success");
		// Puts the framework's reply buffer into the packet so that the offset-44 copy below reads
		// the reply rather than the request.
		m_networkPacket.setDataBuffer(pDInfo.getBuffer());
		byte[] data2 = m_networkPacket.getDataBuffer();
		byte[] data3 =
                    new byte[512];

		System.arraycopy(data2, 44,
		    data3, 0, data3.length);
		// Both branches parse a 512-byte copy at offset 0, so the first 44 bytes of the reply
		// never reach MR_PD_INFO.
		m_mrPDInfo = new MR_PD_INFO(data3, 0);
	    } else {
		System.out.println("Generic Failure");
	    }
	} else {
	    int opcode = 6;
	    byte[] Network_send_data = new byte[0x3C];
	    // Setting OPCODE ProcessCommand
	    NetworkToJavaConverter.intToByteArray(opcode, Network_send_data, 0);
	    // Setting Host Address of Sender
	    System.arraycopy(NetworkPacket.convertWWNStringToByteArray(
		    senderWWN), 0, Network_send_data, 4,
		24);
	    // Setting Host Address of Receiver
	    System.arraycopy(NetworkPacket.convertWWNStringToByteArray(
		    remoteWWN), 0, Network_send_data, 28,
		24);
	    // DATA SIZE
	    NetworkToJavaConverter.intToByteArray(m_networkPacket.
		getDataBuffer().length, Network_send_data, 56);
	    // This branch passes the packet's own data buffer and later reads
	    // m_networkPacket.getDataBuffer() without copying anything back from pDInfo.
	    byte[] buffer = m_networkPacket.getDataBuffer();

	    boolean m_cmdFire = false;
            PluginDataInfo pDInfo = new PluginDataInfo(senderWWN, remoteWWN, buffer);
	    if (frameworkInter.ProcessCommand(0x00001002,pDInfo)) {
                m_cmdFire = true;
                pDInfo = null;
            }
            if (m_cmdFire == true) {
		byte[] data2 = m_networkPacket.getDataBuffer();
		byte[] data3 = new byte[512];
		System
		    .arraycopy(data2, 44,
			data3, 0, data3.length);
		m_mrPDInfo = new MR_PD_INFO(data3, 0);
	    } else {
		System.out.println("Generic Failure");
	    }
	}
    }

    /**
     * Prints a message when called before a successful fetch and returns null in that case.
     */
    public MR_PD_INFO getMR_PD_INFO() {
        if (m_mrPDInfo == null) {
            System.out.println("m_mrPDInfo null");
        }
        return m_mrPDInfo;
    }

    public void setControllerID(int ctrlID) {
        m_CtrlID = ctrlID;
    }

    public int getControllerID() {
        return m_CtrlID;
    }

}
