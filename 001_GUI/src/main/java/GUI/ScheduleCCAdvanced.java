/*
 * Lets the user choose how a scheduled consistency check runs and which virtual disks it skips,
 * and holds the choice in static fields shared by every instance and by the static accessors.
 * Callers load the state through the setters, then construct the class to show a modal OK/Cancel
 * dialog preselected from that state, then read the result through the getters. Exclusions live in
 * one of two forms, chosen by the controller's support for extended VD counts: a short array, or
 * the byte array of an MR_LD_BITMAP. m_excludeCount tells how many leading entries of that form
 * are valid.
 */
package GUI;

import GUIHelper.AdapterHelper;
import GUIHelper.GUIHelperInterface;
import GUIHelper.LogicalDriveHelper;
import SASKernel.LibraryAPI.StoreLib.Constants.MR_LD_BITMAP;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import Utils.MultiSelectList;
import Utils.Resource;
import java.awt.BorderLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Advanced consistency-check schedule dialog: mode (1 concurrent, 2 sequential) and excluded VDs, kept in static state. */
public class ScheduleCCAdvanced {
    private static byte m_opMode;
    private static char m_excludeCount;
    private static short[] m_excluded;
    private static MR_LD_BITMAP m_excludedExt;

    public ScheduleCCAdvanced(GUIHelperInterface guiHelper, OperationDetails opDetails) {
        boolean ext = ((SASAdapter) guiHelper.getDeviceObject()).supportMaxExtLDs();
        LogicalDriveHelper[] lds = ((AdapterHelper) guiHelper).getLogicalDrives();

        JComboBox mode = new JComboBox(new String[] {Resource.getString("CC_MODE_CONCURRENT", "Concurrent"),
            Resource.getString("CC_MODE_SEQUENTIAL", "Sequential")});
        // Only a stored mode of 1 selects Concurrent; 0, 2 or any other value shows Sequential.
        mode.setSelectedIndex(m_opMode == 1 ? 0 : 1);

        MultiSelectList list = new MultiSelectList(lds);
        list.setTitle(Resource.getString("LABEL_SELECTLD_TEXT", "Select Excluded Virtual Disks :"));
        for (int i = 0; i < lds.length; i++) {
            for (int j = 0; j < m_excludeCount; j++) {
                // Bitmap bytes are masked to 0–255, so a stored byte of -56 compares as ID 200.
                // m_excludeCount must not exceed the entries of whichever form ext selects.
                int id = ext ? m_excludedExt.getByteValue()[j] & 0xFF : m_excluded[j];
                if (lds[i].getDeviceObject().getID() == id) {
                    list.setSelectedIndex(i, true);
                }
            }
        }

        JPanel modePanel = new JPanel();
        modePanel.add(new JLabel(Resource.getString("CC_MODE_TEXT", "Mode:")));
        modePanel.add(mode);
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.add(modePanel, BorderLayout.NORTH);
        panel.add(new JScrollPane(list), BorderLayout.CENTER);

        if (JOptionPane.showConfirmDialog(VivaldiStartupDialog.mainScreen, panel,
                Resource.getString("TITLE_CC_ADVANCED", "Consistency Check Advanced"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            // Cancel, or closing the dialog, leaves all static state as it was.
            return;
        }

        // Index 0 becomes mode 1 and index 1 becomes mode 2.
        m_opMode = (byte) (mode.getSelectedIndex() + 1);
        Object[] sel = list.getSelectedObjects();
        m_excludeCount = (char) sel.length;
        if (ext) {
            // Each OK builds a fresh bitmap, which drops earlier exclusions. Each ID is narrowed
            // to a byte here; the 0xFF mask undoes this when the ID is read back.
            m_excludedExt = new MR_LD_BITMAP();
            for (int i = 0; i < sel.length; i++) {
                m_excludedExt.getByteValue()[i] = (byte) ((LogicalDriveHelper) sel[i]).getDeviceObject().getID();
            }
        } else {
            m_excluded = new short[sel.length];
            for (int i = 0; i < sel.length; i++) {
                m_excluded[i] = ((LogicalDriveHelper) sel[i]).getDeviceObject().getID();
            }
        }
    }

    public static void setMode(byte mode) {
        m_opMode = mode;
    }

    public static byte getOpMode() {
        return m_opMode;
    }

    public static void setexcludeCount(char count) {
        m_excludeCount = count;
    }

    public static char getexcludedLDCount() {
        return m_excludeCount;
    }

    public static void setexclude(short[] excluded) {
        m_excluded = excluded;
    }

    public static short[] getexcluded() {
        return m_excluded;
    }

    public static void setexcludeExt(MR_LD_BITMAP excluded) {
        m_excludedExt = excluded;
    }

    public static MR_LD_BITMAP getexcludedExt() {
        return m_excludedExt;
    }
}
