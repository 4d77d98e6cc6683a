/*
 * Answers permission questions for one VD from its info structure. Each flag counts as true
 * whenever it is nonzero.
 */
package SASKernel.SASLogical;

import SASKernel.LibraryAPI.StoreLib.MR_LD_INFO;

/** The operations a VD allows, read from its MR_LD_INFO. */
public class SASLogicalDriveOperationsAllowed {
    private MR_LD_INFO m_info;

    public SASLogicalDriveOperationsAllowed(MR_LD_INFO info) {
        m_info = info;
    }

    public boolean isEnableHAShare() {
        return m_info.getenableHAShare() != 0;
    }

    public boolean canfullFGDisallow() {
        return m_info.getfullFGDisallow() != 0;
    }
}
