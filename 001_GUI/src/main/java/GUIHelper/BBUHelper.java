package GUIHelper;

import SASKernel.SASBBU.SASBBU;
import SASKernel.SASDeviceObject;

/** GUI object of the controller's battery. */
public class BBUHelper {
    private SASBBU m_bbu;

    public BBUHelper(SASBBU bbu) {
        m_bbu = bbu;
    }

    public SASDeviceObject getDeviceObject() {
        return m_bbu;
    }
}
