/*
 * Wraps one controller for the GUI. At construction it builds a helper for every physical drive,
 * virtual drive and drive group the adapter reports, plus a per-phy speed table, and keeps these
 * arrays as a fixed snapshot for its lifetime. Drive and VD helpers point back to it as their
 * parent, so operations they issue reach issueOperation here. Queries on controller flags read the
 * adapter's information each time, while the drive-state filters run over the snapshot.
 */
package GUIHelper;

import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import SASKernel.LibraryAPI.StoreLib.MR_MFC_DEFAULTS;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_SAS_PHY_CONNECTIONS;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import SASKernel.SASDeviceObject;
import SASKernel.SASLogical.SASArray;
import SASKernel.SASLogical.SASLogicalDrive;
import SASKernel.SASPhysical.SASPhysicalDrive;
import Utils.Resource;
import java.util.ArrayList;
import java.util.Vector;

/** GUI object of a controller; creates the helpers of its drives, VDs and drive groups. */
public class AdapterHelper implements GUIHelperInterface {
    /** Per phy: [0] the current link speed code, [1] the code the user chose. */
    public int[][] phySpeed;
    private SASAdapter m_adapter;
    private PhysicalDriveHelper[] m_pds;
    private LogicalDriveHelper[] m_lds;
    private ArrayHelper[] m_arrays;

    public AdapterHelper(SASAdapter adapter) {
        m_adapter = adapter;
        load();
    }

    private void load() {
        SASPhysicalDrive[] pds = m_adapter.getPhysicalDrives();
        m_pds = new PhysicalDriveHelper[pds.length];
        for (int i = 0; i < pds.length; i++) {
            m_pds[i] = new PhysicalDriveHelper(this, pds[i]);
        }
        SASLogicalDrive[] lds = m_adapter.getLogicalDrives();
        m_lds = new LogicalDriveHelper[lds.length];
        for (int i = 0; i < lds.length; i++) {
            m_lds[i] = new LogicalDriveHelper(this, lds[i]);
        }
        SASArray[] arrays = m_adapter.getArrays();
        m_arrays = new ArrayHelper[arrays.length];
        for (int i = 0; i < arrays.length; i++) {
            m_arrays[i] = new ArrayHelper(this, arrays[i]);
        }
        MR_SAS_PHY_CONNECTIONS phys = m_adapter.getPhyConnections();
        // The table has at least eight rows: with four phys, rows 4 to 7 stay zero. Column 1 of
        // every row also stays zero until a choice is stored.
        phySpeed = new int[Math.max(phys.getcount(), 8)][2];
        for (int i = 0; i < phys.getcount(); i++) {
            phySpeed[i][0] = phys.getphy()[i].getlinkSpeedControl();
        }
    }

    public int getType() {
        return 1;
    }

    public SASDeviceObject getDeviceObject() {
        return m_adapter;
    }

    public GUIHelperInterface getParent() {
        return null;
    }

    /** 15: patrol-read properties, 18088448: CC schedule, as parameter; SECURITY_DISABLE: disables drive security. */
    public void issueOperation(OperationDetails opDetails) {
        int opcode = opDetails.getOpcode();
        if (opcode == 15) {
            // Patrol-read properties come back in a 400-byte buffer, are parsed from offset 0, and
            // are handed to the caller as the operation's parameter.
            opDetails.setParameter(new MR_PR_PROPERTIES_EXT(m_adapter.fireDCMD(SASAdapter.PR_GET_PROPERTIES, null, new byte[400]), 0));
        } else if (opcode == SASAdapter.CC_SCHEDULE_GET) {
            m_adapter.readCCSchedule();
            // The schedule form follows the adapter's extended-VD support, the same test
            // ScheduleCCAdvanced uses to pick its exclusion form.
            opDetails.setParameter(m_adapter.supportMaxExtLDs() ? m_adapter.getCCSchPropertiesExt() : m_adapter.getCCSchProperties());
        } else if (opcode == SASAdapter.SECURITY_DISABLE) {
            // Security disable sends the command with a 4-byte buffer. Any other opcode reaching
            // this method does nothing.
            m_adapter.fireDCMD(SASAdapter.SECURITY_DISABLE, null, new byte[4]);
        }
    }

    public boolean isOperationAllowed(int opcode) {
        // Only opcode 15 is gated, on the patrol-read flag; every other opcode is allowed.
        return opcode != 15 || getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getpatrolRead() != 0;
    }

    public MR_CTRL_INFO getAdapterInfo() {
        return m_adapter.getInformation();
    }

    public MR_CTRL_PROP getAdapterProperties() {
        return m_adapter.getProperties();
    }

    /** Reads the controller properties anew. */
    public MR_CTRL_PROP getCtrlProperties(OperationDetails opDetails) {
        // Each call sends CTRL_GET_PROPERTIES and parses the 32-byte reply from offset 0.
        return new MR_CTRL_PROP(m_adapter.fireDCMD(SASAdapter.CTRL_GET_PROPERTIES, null, new byte[32]), 0);
    }

    public MR_MFC_DEFAULTS getMFCDefaults() {
        return m_adapter.getMFCDefaults();
    }

    public BBUHelper getBBU() {
        if (m_adapter.getBBUObject() == null) {
            // Callers must check for a battery first or catch this exception. Each successful call
            // wraps the battery in a new helper.
            throw new IllegalStateException("No battery");
        }
        return new BBUHelper(m_adapter.getBBUObject());
    }

    public ArrayHelper[] getArrays() {
        return m_arrays;
    }

    public LogicalDriveHelper[] getLogicalDrives() {
        return m_lds;
    }

    public PhysicalDriveHelper[] getPhysicalDrives() {
        return m_pds;
    }

    /** Unconfigured good drives, in list order. */
    public PhysicalDriveHelper[] getUnconfiguredDrives() {
        return drives(false);
    }

    public PhysicalDriveHelper[] getSecureJBODDrives() {
        return drives(true);
    }

    private PhysicalDriveHelper[] drives(boolean secureJBOD) {
        ArrayList<PhysicalDriveHelper> list = new ArrayList<PhysicalDriveHelper>();
        for (PhysicalDriveHelper pd : m_pds) {
            byte state = ((SASPhysicalDrive) pd.getDeviceObject()).getState();
            // Unconfigured means state 0; a secure JBOD drive is state 3 and secured. The result
            // keeps the adapter's drive order.
            if (secureJBOD ? state == 3 && pd.isEncrypted() : state == 0) {
                list.add(pd);
            }
        }
        return list.toArray(new PhysicalDriveHelper[list.size()]);
    }

    /** The drive with that device id, or null. */
    PhysicalDriveHelper getPhysicalDrive(short deviceId) {
        // Linear search over the snapshot. It returns null when no drive has the id, which
        // ArrayHelper turns into an empty slot for a missing member.
        for (PhysicalDriveHelper pd : m_pds) {
            if (pd.getDeviceObject().getID() == deviceId) {
                return pd;
            }
        }
        return null;
    }

    /** Descriptions of the secured drive groups. */
    public Vector<String> getFDEEncryptedDriveGroups() {
        Vector<String> names = new Vector<String>();
        for (ArrayHelper array : m_arrays) {
            // A group with no present members passes this test, because ArrayHelper's allMatch is
            // true over an empty stream.
            if (array.isFDEEncrypted()) {
                names.add(array.getDescription());
            }
        }
        return names;
    }

    public boolean isSWRController() {
        return getAdapterInfo().getswRaid() != 0;
    }

    public boolean sshaSupport() {
        return getAdapterInfo().getsshaSupport() != 0;
    }

    public boolean isCSA() {
        return getAdapterInfo().getcsa() != 0;
    }

    public String getText() {
        return Resource.zeroTrim(getAdapterInfo().getproductName()) + " (" + m_adapter.getID() + ")";
    }

    static String capacity(long mb) {
        // Divides megabytes by 1024 and shows two decimals in the default locale: 953869 MB gives
        // "931.51 GB".
        return String.format("%.2f GB", mb / 1024.0);
    }
}
