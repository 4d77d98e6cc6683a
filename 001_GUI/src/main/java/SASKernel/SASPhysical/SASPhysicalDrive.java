/*
 * Wraps one physical drive's info structure and returns its fields. The device id serves as the
 * drive's id, and its state is the firmware state field of that same structure.
 */
package SASKernel.SASPhysical;

import SASKernel.LibraryAPI.StoreLib.MR_PD_INFO;
import SASKernel.SASDeviceObject;

/** A physical drive, backed by its MR_PD_INFO; the size is in MB. */
public class SASPhysicalDrive extends SASDeviceObject {
    private MR_PD_INFO m_info;

    public SASPhysicalDrive(SASDeviceObject parent, MR_PD_INFO info) {
        super(parent);
        m_info = info;
    }

    public short getID() {
        // getID and getDeviceId return the same value.
        return getDeviceId();
    }

    public long getSize() {
        return m_info.getsize();
    }

    public MR_PD_INFO getInformation() {
        return m_info;
    }

    public byte getMediatype() {
        return m_info.getmediaType();
    }

    public byte getDriveType() {
        return m_info.getdriveType();
    }

    public short getDeviceId() {
        return m_info.getdeviceId();
    }

    public short getSeqNum() {
        return m_info.getseqNum();
    }

    public byte getState() {
        return m_info.getfwState();
    }
}
