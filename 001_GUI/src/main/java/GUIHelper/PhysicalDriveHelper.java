/*
 * Wraps one physical drive for the GUI. It exposes the drive's media and interface types and its
 * security, PI and SSD-cache flags, all read from the drive's information. It also gives labels
 * for lists and the unconfigured drives that could take its data in a copy-back.
 */
package GUIHelper;

import SASKernel.LibraryAPI.StoreLib.MR_PD_INFO;
import SASKernel.SASDeviceObject;
import SASKernel.SASPhysical.SASPhysicalDrive;
import Utils.Resource;
import java.util.Vector;

/** GUI object of a physical drive. */
public class PhysicalDriveHelper implements GUIHelperInterface {
    private AdapterHelper m_parent;
    private SASPhysicalDrive m_pd;

    public PhysicalDriveHelper(AdapterHelper parent, SASPhysicalDrive pd) {
        m_parent = parent;
        m_pd = pd;
    }

    public int getType() {
        return 2;
    }

    public SASDeviceObject getDeviceObject() {
        return m_pd;
    }

    public GUIHelperInterface getParent() {
        return m_parent;
    }

    /** 0 HDD, 1 SSD. */
    public char getmediaType() {
        // The byte is widened through char, so a media byte of -1 would come back as 65535 rather
        // than below zero.
        return (char) m_pd.getMediatype();
    }

    public byte getPDDriveType() {
        return m_pd.getDriveType();
    }

    public boolean isFDECapable() {
        return info().getfdeCapable() != 0;
    }

    /** The drive is secured. */
    public boolean isEncrypted() {
        return info().getfdeSecured() != 0;
    }

    public boolean isPDPICapable() {
        return info().getpiCapable() != 0;
    }

    public boolean isIneligibleForSSCD() {
        return info().getineligibleForSSCD() != 0;
    }

    /** Unconfigured drives of the same media type, drive type and block size that are at least as large as this drive. */
    public Vector<PhysicalDriveHelper> getEligibleCopyBackDrives() {
        Vector<PhysicalDriveHelper> drives = new Vector<PhysicalDriveHelper>();
        // If this drive is itself unconfigured, it meets its own criteria and appears in the
        // result.
        for (PhysicalDriveHelper pd : m_parent.getUnconfiguredDrives()) {
            SASPhysicalDrive drive = (SASPhysicalDrive) pd.getDeviceObject();
            if (drive.getMediatype() == m_pd.getMediatype() && drive.getDriveType() == m_pd.getDriveType()
                    && drive.getInformation().getUserDataBlockSize() == info().getUserDataBlockSize()
                    && drive.getSize() >= m_pd.getSize()) {
                drives.add(pd);
            }
        }
        return drives;
    }

    public String getDescription() {
        // The enclosure id is masked to 0–65535, so enclosure 252, slot 3 reads "Drive 252:3".
        return Resource.getString("TEXT_DRIVE", "Drive") + " " + (info().getenclDeviceId() & 0xFFFF) + ":" + info().getslotNumber();
    }

    public String getCopyBackPDText() {
        return toString();
    }

    public String toString() {
        // Example: "Drive 252:3, <product id>, 931.51 GB". getCopyBackPDText returns the same
        // text.
        return getDescription() + ", " + Resource.zeroTrim(info().getproductId()) + ", " + AdapterHelper.capacity(m_pd.getSize());
    }

    private MR_PD_INFO info() {
        return m_pd.getInformation();
    }
}
