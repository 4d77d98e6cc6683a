package plugins;

import Framework.FrameworkInterface;
import Framework.PluginManagers.PluginDataInfo;

import SASKernel.LibraryAPI.StoreLib.MR_ENCL_LIST_EXT;
import SASKernel.LibraryAPI.StoreLib.SL_DCMD_INPUT_T;
import SASKernel.LibraryAPI.StoreLib.SimpleCommandPacket;

import Services.NetworkDataPacket;
import Services.NetworkPacket;
import Services.NetworkToJavaConverter;

/**
 * This class returns the object corresponding to EnclosureListExt Struct. If
 * the class recieves a non zero return value from the command fired, all it
 * would do is print out a
 * message.
 */

public class EnclosureListExt {

    public MR_ENCL_LIST_EXT m_mrEnclosureListExt = null;

    private int m_CtrlID = 10;

    private ManageCIMOMServer m_cimmomDetails = null;
    private boolean m_isCimomCmd = false;


    EnclosureListExt(int controllerID, String senderWWN, String remoteWWN, 
        FrameworkInterface frameworkInter, ManageCIMOMServer i_cimmomDetails, 
        boolean i_isCimomCmd ) {


        m_cimmomDetails = i_cimmomDetails;
        m_isCimomCmd = i_isCimomCmd;

         
       NetworkDataPacket m_networkPacket;

        SL_DCMD_INPUT_T input = new SL_DCMD_INPUT_T(new byte[32], 0);
        input.setopCode(0x09010000);
        input.setflags('\u0002');
        input.setpData(new byte[17416]);
        
        int[] mb = { 1, 0, 0 };
        input.setmbox(mb);
        
        m_networkPacket = new NetworkDataPacket(
			new SimpleCommandPacket((byte) 6, 
			(byte) 3,
			controllerID, input.getByteArray().length, input.getByteArray()).getByteArray());

    	if(m_isCimomCmd){
			byte[] data = m_networkPacket.getDataBuffer();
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
			NetworkToJavaConverter.intToByteArray(271, Network_send_data, 0);
			// Setting Host Address of Sender
			System.arraycopy(NetworkPacket.convertWWNStringToByteArray(senderWWN),
				0, Network_send_data, 4, 24);
			// Setting Host Address of Receiver
			System.arraycopy(NetworkPacket.convertWWNStringToByteArray (remoteWWN),
				0, Network_send_data, 28, 24);

    		// DATA SIZE
			NetworkToJavaConverter.intToByteArray(m_networkPacket.getDataBuffer().length,
				Network_send_data, 56);

    		byte[] buffer = m_cimomPacket.getDataBuffer();

    		boolean m_cmdFire = false;
            PluginDataInfo tmp = new PluginDataInfo(senderWWN,remoteWWN,buffer);
    		if (frameworkInter.ProcessCommand(271,tmp)){
    			m_cmdFire = true;
    		}
    		if (m_cmdFire == true) {
    			m_networkPacket.setDataBuffer(tmp.getBuffer());
    			byte[] data2 = m_networkPacket.getDataBuffer();
                
    			byte[] data3 = new byte[input.getByteArray().length];
				System.arraycopy(data2, 44,
					data3, 0, data3.length);
    			m_mrEnclosureListExt = new MR_ENCL_LIST_EXT(data3, 32);
    		} else
    			System.out.println("Generic Failure");
    	}
    	else {
			int opcode = 6;
			byte[] Network_send_data = new byte[0x3C];
    		// Setting OPCODE ProcessCommand
			NetworkToJavaConverter.intToByteArray(opcode, Network_send_data, 0);
    		// Setting Host Address of Sender
			System.arraycopy(NetworkPacket.convertWWNStringToByteArray(senderWWN),
				0, Network_send_data, 4, 24);
    		// Setting Host Address of Receiver
			System.arraycopy(NetworkPacket.convertWWNStringToByteArray(remoteWWN),
				0, Network_send_data, 28, 24);
    		// DATA SIZE
			NetworkToJavaConverter.intToByteArray(m_networkPacket.getDataBuffer().length,
				Network_send_data, 56);
    		byte[] buffer = m_networkPacket.getDataBuffer();

    		boolean m_cmdFire = false;
            PluginDataInfo tmp= new PluginDataInfo(senderWWN,remoteWWN,buffer);
    		if (frameworkInter.ProcessCommand(0x00001002,tmp)){
    			m_cmdFire = true;
                tmp = null;
            }
            if (m_cmdFire == true) {
    			byte[] data2 = m_networkPacket.getDataBuffer();

    			byte[] data3 = new byte[input.getByteArray().length];
				System
					.arraycopy(data2, 44,
						data3, 0, data3.length);

    			m_mrEnclosureListExt = new MR_ENCL_LIST_EXT(data3, 32);
    		} else
    			System.out.println("Generic Failure on getting Connector List");
    	}

    }

    public MR_ENCL_LIST_EXT getMR_ENCL_LIST_EXT() {
        if (m_mrEnclosureListExt == null) {
            System.out.println("mrEnclosureList null");
        }
        return m_mrEnclosureListExt;
    }

    public void setControllerID(int ctrlID) {

        m_CtrlID = ctrlID;
    }

    public int getControllerID() {
        return m_CtrlID;
    }

}
