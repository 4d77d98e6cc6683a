/*
 * Models one controller by sending DCMD commands through a ProcessCommand for a fixed controller
 * id, then turning each reply buffer into structure objects and child device objects. The
 * constructor calls refresh at once, so building an adapter reads the whole state. Refresh must
 * set m_info before readCCSchedule runs, because supportMaxExtLDs reads it. The battery, physical
 * drive, VD and drive-group objects all get this adapter as their parent. Getters return the held
 * arrays and structures as they are.
 */
package SASKernel.SASAdapter;

import SASKernel.LibraryAPI.StoreLib.MR_ARRAY;
import SASKernel.LibraryAPI.StoreLib.MR_BBU_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_CC_SCHEDULE_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_CC_SCHEDULE_PROPERTIES_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import SASKernel.LibraryAPI.StoreLib.MR_LD_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_MFC_DEFAULTS;
import SASKernel.LibraryAPI.StoreLib.MR_PD_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_SAS_PHY_CONNECTIONS;
import SASKernel.SASBBU.SASBBU;
import SASKernel.SASDeviceObject;
import SASKernel.SASLogical.SASArray;
import SASKernel.SASLogical.SASLogicalDrive;
import SASKernel.SASPhysical.SASPhysicalDrive;
import Services.NetworkToJavaConverter;
import plugins.ProcessCommand;

/** A controller: loads its state by DCMDs through plugins.ProcessCommand; holds its drives, VDs and drive groups. */
public class SASAdapter extends SASDeviceObject {
    /**
     * Opcodes passed to fireDCMD as they are. Each refresh step uses one of them with a reply
     * buffer of a fixed size.
     */
    public static final int CTRL_GET_INFO = 0x01010000;
    public static final int CTRL_GET_PROPERTIES = 0x01020100;
    public static final int CTRL_GET_MFC_DEFAULTS = 0x010E0200;
    public static final int PR_GET_PROPERTIES = 0x01070100;
    public static final int CC_SCHEDULE_GET = 0x01140200;
    public static final int SECURITY_DISABLE = 0x01150300;
    public static final int CTRL_GET_PHY_CONNECTIONS = 0x01180000;
    public static final int PD_GET_LIST = 0x02010000;
    public static final int PD_GET_INFO = 0x02020000;
    public static final int LD_GET_LIST = 0x03010000;
    public static final int LD_GET_INFO = 0x03020000;
    public static final int CFG_READ = 0x04010000;
    public static final int BBU_GET_INFO = 0x05010000;

    private ProcessCommand m_cmd;
    private int m_ctrlId;
    private MR_CTRL_INFO m_info;
    private MR_CTRL_PROP m_props;
    private MR_MFC_DEFAULTS m_mfcDefaults;
    private MR_SAS_PHY_CONNECTIONS m_phys;
    private SASBBU m_bbu;
    private SASPhysicalDrive[] m_pds;
    private SASLogicalDrive[] m_lds;
    private SASArray[] m_arrays;
    private MR_CC_SCHEDULE_PROPERTIES m_ccSchedule;
    private MR_CC_SCHEDULE_PROPERTIES_EXT m_ccScheduleExt;

    public SASAdapter(ProcessCommand cmd, int ctrlId) {
        // A controller is the root of the device tree, so it has no parent.
        super(null);
        m_cmd = cmd;
        m_ctrlId = ctrlId;
        // Runs every read command during construction, so a controller id with no answers shows up
        // here.
        refresh();
    }

    /** Reads the whole controller state anew. */
    public void refresh() {
        // Each buffer is the reply area handed to the command. Its size is the number of bytes the
        // structure parses, starting at offset 0.
        m_info = new MR_CTRL_INFO(fireDCMD(CTRL_GET_INFO, null, new byte[512]), 0);
        m_props = new MR_CTRL_PROP(fireDCMD(CTRL_GET_PROPERTIES, null, new byte[32]), 0);
        m_mfcDefaults = new MR_MFC_DEFAULTS(fireDCMD(CTRL_GET_MFC_DEFAULTS, null, new byte[16]), 0);
        m_phys = new MR_SAS_PHY_CONNECTIONS(fireDCMD(CTRL_GET_PHY_CONNECTIONS, null, new byte[264]), 0);
        // A null reply is treated as no battery. m_bbu then stays null, and getBBUObject passes
        // that on.
        byte[] data = fireDCMD(BBU_GET_INFO, null, new byte[32]);
        m_bbu = data == null ? null : new SASBBU(this, new MR_BBU_INFO(data, 0));

        data = fireDCMD(PD_GET_LIST, null, new byte[1028]);
        // The list reply starts with a 4-byte count. Each entry is 4 bytes wide, from offset 4,
        // with the device id in its first 2 bytes. Example: entry 2 has its id at offset 4 + 8 =
        // 12.
        m_pds = new SASPhysicalDrive[NetworkToJavaConverter.byteArrayToInt(data, 0)];
        for (int i = 0; i < m_pds.length; i++) {
            // The id is masked to 0..65535 and placed in the first mailbox word. This sends one
            // PD_GET_INFO per listed drive.
            int[] mbox = {NetworkToJavaConverter.byteArrayToShort(data, 4 + 4 * i) & 0xFFFF, 0, 0};
            m_pds[i] = new SASPhysicalDrive(this, new MR_PD_INFO(fireDCMD(PD_GET_INFO, mbox, new byte[512]), 0));
        }

        data = fireDCMD(LD_GET_LIST, null, new byte[260]);
        // Here the count is followed by one byte per VD from offset 4, so entry i is at 4 + i,
        // masked to 0..255.
        m_lds = new SASLogicalDrive[NetworkToJavaConverter.byteArrayToInt(data, 0)];
        for (int i = 0; i < m_lds.length; i++) {
            int[] mbox = {data[4 + i] & 0xFF, 0, 0};
            m_lds[i] = new SASLogicalDrive(this, new MR_LD_INFO(fireDCMD(LD_GET_INFO, mbox, new byte[256]), 0));
        }

        data = fireDCMD(CFG_READ, null, new byte[2056]);
        // The count is read as an unsigned 2-byte value at offset 0. Drive groups are 64-byte
        // records starting at offset 8, so group 2 begins at byte 8 + 128 = 136.
        m_arrays = new SASArray[NetworkToJavaConverter.byteArrayToShort(data, 0) & 0xFFFF];
        for (int i = 0; i < m_arrays.length; i++) {
            m_arrays[i] = new SASArray(this, new MR_ARRAY(data, 8 + 64 * i));
        }
        // Depends on m_info, which was read at the start of this method.
        readCCSchedule();
    }

    /** Reads the consistency-check schedule into the structure that matches supportMaxExtLDs(). */
    public void readCCSchedule() {
        byte[] data = fireDCMD(CC_SCHEDULE_GET, null, new byte[400]);
        // Only one of the two schedule fields is set per read. The other keeps what an earlier
        // read stored, or null at first, so callers choose the getter by the same flag.
        if (supportMaxExtLDs()) {
            m_ccScheduleExt = new MR_CC_SCHEDULE_PROPERTIES_EXT(data, 0);
        } else {
            m_ccSchedule = new MR_CC_SCHEDULE_PROPERTIES(data, 0);
        }
    }

    /** Sends a DCMD; data is the payload and reply area. Returns it filled with the reply, or null on failure. */
    public byte[] fireDCMD(int opcode, int[] mbox, byte[] data) {
        // Every command goes to the controller id given at construction.
        return m_cmd.fireDCMD(m_ctrlId, opcode, mbox, data);
    }

    public short getID() {
        // Narrowed to short, so ids above 32767 would wrap to negative values.
        return (short) m_ctrlId;
    }

    public long getSize() {
        // A controller reports no size of its own.
        return 0;
    }

    public MR_CTRL_INFO getInformation() {
        return m_info;
    }

    public MR_CTRL_PROP getProperties() {
        return m_props;
    }

    public MR_MFC_DEFAULTS getMFCDefaults() {
        return m_mfcDefaults;
    }

    public MR_SAS_PHY_CONNECTIONS getPhyConnections() {
        return m_phys;
    }

    /** The battery, or null when there is none. */
    public SASBBU getBBUObject() {
        return m_bbu;
    }

    public SASPhysicalDrive[] getPhysicalDrives() {
        return m_pds;
    }

    public SASLogicalDrive[] getLogicalDrives() {
        return m_lds;
    }

    public SASArray[] getArrays() {
        return m_arrays;
    }

    public MR_CC_SCHEDULE_PROPERTIES getCCSchProperties() {
        return m_ccSchedule;
    }

    public MR_CC_SCHEDULE_PROPERTIES_EXT getCCSchPropertiesExt() {
        return m_ccScheduleExt;
    }

    public byte getAdapterType() {
        return m_info.getadapterType();
    }

    public boolean isWarhawk() {
        // Any nonzero flag counts as set. The same holds for supportMaxExtLDs below.
        return m_info.getpackageFlash() != 0;
    }

    public boolean supportMaxExtLDs() {
        return m_info.getsupportMaxExtLDs() != 0;
    }
}
