package GUIHelper;

import SASKernel.LibraryAPI.StoreLib.MR_ARRAY;
import SASKernel.LibraryAPI.StoreLib.MR_LD_CONFIG;
import SASKernel.LibraryAPI.StoreLib.pdMixSupport_MR_CTRL_INFO;
import SASKernel.SASDeviceObject;
import SASKernel.SASLogical.SASArray;
import SASKernel.SASLogical.SASLogicalDrive;
import SASKernel.SASPhysical.SASPhysicalDrive;
import Utils.Resource;
import java.util.Arrays;
import java.util.Objects;

/** GUI object of a drive group. */
public class ArrayHelper {
    private AdapterHelper m_parent;
    private SASArray m_array;

    public ArrayHelper(AdapterHelper parent, SASArray array) {
        m_parent = parent;
        m_array = array;
    }

    public SASDeviceObject getDeviceObject() {
        return m_array;
    }

    public String getDescription() {
        return Resource.getString("TEXT_DRIVE_GROUP", "Drive Group") + " " + m_array.getID();
    }

    public String getText() {
        return getText(false);
    }

    public String getText(boolean withCapacity) {
        return withCapacity ? getDescription() + ": " + getTotalCapacity() : getDescription();
    }

    public String getTotalCapacity() {
        return AdapterHelper.capacity(m_array.getSize() * m_array.getInformation().getnumDrives());
    }

    /** The member drives by row; null for a missing row. */
    public PhysicalDriveHelper[] getPhysicalDrivesforMissingDrives() {
        MR_ARRAY array = m_array.getInformation();
        PhysicalDriveHelper[] rows = new PhysicalDriveHelper[array.getnumDrives()];
        for (int row = 0; row < rows.length; row++) {
            rows[row] = m_parent.getPhysicalDrive(array.getpd(row));
        }
        return rows;
    }

    /** The present member drives. */
    public PhysicalDriveHelper[] getPhysicalDrives() {
        return Arrays.stream(getPhysicalDrivesforMissingDrives()).filter(Objects::nonNull).toArray(PhysicalDriveHelper[]::new);
    }

    /** The VDs that have a span on this drive group. */
    public LogicalDriveHelper[] getLogicalDriveHelpers() {
        return Arrays.stream(m_parent.getLogicalDrives()).filter(ld -> ld.spans(m_array.getID())).toArray(LogicalDriveHelper[]::new);
    }

    public boolean isFDEOnlyDriveGroup() {
        return Arrays.stream(getPhysicalDrives()).allMatch(PhysicalDriveHelper::isFDECapable);
    }

    public boolean isArrayPIEnabled() {
        return Arrays.stream(getPhysicalDrives()).allMatch(PhysicalDriveHelper::isPDPICapable);
    }

    /** The members are secured. */
    public boolean isArrayEncrypted() {
        return Arrays.stream(getPhysicalDrives()).allMatch(PhysicalDriveHelper::isEncrypted);
    }

    public boolean isFDEEncrypted() {
        return isArrayEncrypted();
    }

    /** An SSD-cache drive group. */
    public boolean isSSCD() {
        return Arrays.stream(getLogicalDriveHelpers())
            .anyMatch(ld -> ((SASLogicalDrive) ld.getDeviceObject()).getInformation().getldConfig().getparams().isSSCD());
    }

    public int getSpanDepth() {
        return vdConfig().getparams().getspanDepth();
    }

    /** The id of the first drive group of the VD's spans. */
    public int getParentIDForSpan() {
        return vdConfig().getarrayRef(0) & 0xFFFF;
    }

    private MR_LD_CONFIG vdConfig() {
        return ((SASLogicalDrive) getLogicalDriveHelpers()[0].getDeviceObject()).getInformation().getldConfig();
    }

    /**
     * The panel's rule for a drive that replaces one of the members: large enough, FDE capable for a secured FDE-only
     * group, the members' block size, the mixing flags per media pair, and an SSD-cache group only for an eligible SSD.
     */
    public boolean isPDEligibleforDHSP(PhysicalDriveHelper pdHelper) {
        SASPhysicalDrive pd = (SASPhysicalDrive) pdHelper.getDeviceObject();
        if (pd.getSize() < m_array.getSize() || (isArrayEncrypted() && isFDEOnlyDriveGroup() && !pdHelper.isFDECapable())) {
            return false;
        }
        pdMixSupport_MR_CTRL_INFO mix = m_parent.getAdapterInfo().getpdMixSupport_MR_CTRL_INFO();
        for (PhysicalDriveHelper member : getPhysicalDrives()) {
            SASPhysicalDrive memberPd = (SASPhysicalDrive) member.getDeviceObject();
            boolean typeMixed = memberPd.getDriveType() != pd.getDriveType();
            if (memberPd.getInformation().getUserDataBlockSize() != pd.getInformation().getUserDataBlockSize()
                    || (memberPd.getMediatype() != pd.getMediatype() ? mix.getallowMixSSDHDDInLD() == 0
                        : pd.getMediatype() == 0 ? mix.getallowMixInLD() == 0 && typeMixed
                        : (isSSCD() && pdHelper.isIneligibleForSSCD()) || (mix.getallowSSDMixInLD() == 0 && typeMixed))) {
                return false;
            }
        }
        return true;
    }
}
