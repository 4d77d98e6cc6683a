/*
 * Wraps one VD's info structure. The id, name and cache policies come from the properties inside
 * its config, and the size comes from the config itself. Each policy getter keeps only its own
 * bits of defaultCachePolicy.
 */
package SASKernel.SASLogical;

import SASKernel.LibraryAPI.StoreLib.MR_LD_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_LD_PROPERTIES;
import SASKernel.SASDeviceObject;
import Utils.Resource;

/** A virtual drive, backed by its MR_LD_INFO; the size is in MB. */
public class SASLogicalDrive extends SASDeviceObject {
    private MR_LD_INFO m_info;

    public SASLogicalDrive(SASDeviceObject parent, MR_LD_INFO info) {
        super(parent);
        m_info = info;
    }

    public short getID() {
        // The target id is narrowed to short.
        return (short) properties().getldRef().gettargetId();
    }

    public long getSize() {
        return m_info.getldConfig().getsize();
    }

    public MR_LD_INFO getInformation() {
        return m_info;
    }

    public String getName() {
        return Resource.zeroTrim(properties().getname());
    }

    public byte getDefaultWritePolicy() {
        // Keeps bits 0x01 and 0x10. Example: a policy of 0x35 gives 0x11.
        return (byte) (properties().getdefaultCachePolicy() & 0x11);
    }

    public byte getReadPolicy() {
        // Keeps bit 0x04. Example: 0x35 gives 0x04.
        return (byte) (properties().getdefaultCachePolicy() & 0x04);
    }

    public byte getIOCachePolicy() {
        // Keeps bits 0x20 and 0x40. Example: 0x35 gives 0x20.
        return (byte) (properties().getdefaultCachePolicy() & 0x60);
    }

    public SASLogicalDriveOperationsAllowed getLDAllowedOps() {
        // Builds a new wrapper over the same info on each call. getAllAllowedOperations returns
        // the same result.
        return new SASLogicalDriveOperationsAllowed(m_info);
    }

    public SASLogicalDriveOperationsAllowed getAllAllowedOperations() {
        return getLDAllowedOps();
    }

    private MR_LD_PROPERTIES properties() {
        return m_info.getldConfig().getproperties();
    }
}
