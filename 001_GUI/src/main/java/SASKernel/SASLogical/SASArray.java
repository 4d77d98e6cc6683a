package SASKernel.SASLogical;

import SASKernel.LibraryAPI.StoreLib.MR_ARRAY;
import SASKernel.SASDeviceObject;

/** A drive group, backed by its MR_ARRAY; the size is what each member drive gives, in MB. */
public class SASArray extends SASDeviceObject {
    private MR_ARRAY m_array;

    public SASArray(SASDeviceObject parent, MR_ARRAY array) {
        super(parent);
        m_array = array;
    }

    public short getID() {
        return m_array.getarrayRef();
    }

    public long getSize() {
        return m_array.getsize();
    }

    public MR_ARRAY getInformation() {
        return m_array;
    }

    public boolean checkForMissingPhysicalDrive() {
        for (int row = 0; row < m_array.getnumDrives(); row++) {
            if (m_array.getpd(row) == (short) 0xFFFF) {
                return true;
            }
        }
        return false;
    }
}
