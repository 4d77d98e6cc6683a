/*
 * Shows an information dialog over the main window saying that a global hot spare of the given
 * kind cannot cover the listed drive groups, with the group names in a scrolling list.
 */
package GUI;

import Utils.Resource;
import Utils.VivaldiBaseOptionDialog;
import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Informs that a global spare of the given media and drive type cannot protect the listed drive groups. */
public class UnprotectedDriveGroupsDialog extends VivaldiBaseOptionDialog {

    public UnprotectedDriveGroupsDialog(Vector names, char mediaType, byte driveType) {
        super(VivaldiStartupDialog.mainScreen);
        initUI(Resource.getString("TITLE_UNPROTECTED_DRIVE_GROUPS", "Unprotected Drive Groups"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
        m_panel = new JPanel(new BorderLayout(5, 5));
        // Media 1 reads SSD and drive type 2 reads SATA; any other values give HDD and SAS. So
        // mediaType 1 with driveType 2 yields "SSD SATA".
        m_panel.add(new JLabel(MessageFormat.format(Resource.getString("MSG_UNPROTECTED_DRIVE_GROUPS",
                "<html>A global hot spare of type {0} {1} cannot protect these drive groups,<br>because the controller does not allow mixing these drives:</html>"),
                mediaType == 1 ? "SSD" : "HDD", driveType == 2 ? "SATA" : "SAS")), BorderLayout.NORTH);
        JList list = new JList(names);
        // Five rows show at once; longer name lists scroll.
        list.setVisibleRowCount(5);
        m_panel.add(new JScrollPane(list), BorderLayout.CENTER);
        buildUI();
    }
}
