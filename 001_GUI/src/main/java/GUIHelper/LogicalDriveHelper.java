/*
 * Wraps one virtual drive for the GUI. It finds its drive groups and member drives in the parent
 * AdapterHelper's snapshot by matching the array references in its span configuration. Status
 * flags are read from the drive's information on each call.
 */
package GUIHelper;

import SASKernel.LibraryAPI.StoreLib.MR_LD_CONFIG;
import SASKernel.LibraryAPI.StoreLib.MR_LD_INFO;
import SASKernel.SASDeviceObject;
import SASKernel.SASLogical.SASLogicalDrive;
import Utils.Resource;
import java.util.ArrayList;
import java.util.Arrays;

/** GUI object of a virtual drive. */
public class LogicalDriveHelper implements GUIHelperInterface {
    private AdapterHelper m_parent;
    private SASLogicalDrive m_ld;

    public LogicalDriveHelper(AdapterHelper parent, SASLogicalDrive ld) {
        m_parent = parent;
        m_ld = ld;
    }

    public int getType() {
        return 3;
    }

    public SASDeviceObject getDeviceObject() {
        return m_ld;
    }

    public GUIHelperInterface getParent() {
        return m_parent;
    }

    /** The member drives of all spans. */
    public PhysicalDriveHelper[] getPDListInLd() {
        ArrayList<PhysicalDriveHelper> drives = new ArrayList<PhysicalDriveHelper>();
        // Groups are visited in the adapter's order, and each is added at most once however many
        // spans refer to it; missing members are left out.
        for (ArrayHelper array : m_parent.getArrays()) {
            if (spans(array.getDeviceObject().getID())) {
                drives.addAll(Arrays.asList(array.getPhysicalDrives()));
            }
        }
        return drives.toArray(new PhysicalDriveHelper[drives.size()]);
    }

    /** True when one of this VD's spans lies on the drive group with that id. */
    boolean spans(short arrayId) {
        MR_LD_CONFIG config = info().getldConfig();
        // Only the first spanDepth references count; entries beyond it are ignored.
        for (int i = 0; i < config.getparams().getspanDepth(); i++) {
            if (config.getarrayRef(i) == arrayId) {
                return true;
            }
        }
        return false;
    }

    public boolean isCSACacheCade() {
        return info().getcsaCache() != 0;
    }

    public boolean isBlockedDueToSSCDOffline() {
        return info().getblockedDueToSSCDOffline() != 0;
    }

    public boolean isBlockedDueToPeerUnavailability() {
        return info().getblockedDueToPeerUnavailability() != 0;
    }

    public String toString() {
        String name = m_ld.getName();
        // VD 3 named data reads "Virtual Drive 3: data"; with an empty name the colon part is
        // dropped.
        return Resource.getString("TEXT_VD", "Virtual Drive") + " " + m_ld.getID() + (name.length() > 0 ? ": " + name : "");
    }

    private MR_LD_INFO info() {
        return m_ld.getInformation();
    }
}
