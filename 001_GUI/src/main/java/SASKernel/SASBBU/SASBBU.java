/*
 * Wraps the battery information read for a controller and returns its status from that same
 * structure. It always reports id 0 and size 0, and its parent is the adapter that read it.
 */
package SASKernel.SASBBU;

import SASKernel.LibraryAPI.StoreLib.MR_BBU_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_BBU_STATUS;
import SASKernel.SASDeviceObject;

/** The controller's battery, backed by its MR_BBU_INFO. */
public class SASBBU extends SASDeviceObject {
    private MR_BBU_INFO m_info;

    public SASBBU(SASDeviceObject parent, MR_BBU_INFO info) {
        super(parent);
        m_info = info;
    }

    public short getID() {
        return 0;
    }

    public long getSize() {
        return 0;
    }

    public MR_BBU_INFO getInformation() {
        return m_info;
    }

    public MR_BBU_STATUS getStatus() {
        return m_info.getStatus();
    }
}
