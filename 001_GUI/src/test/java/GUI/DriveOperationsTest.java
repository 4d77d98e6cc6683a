/*
 * Drives OperationDetailPanel with drive-level opcodes on physical drives of the sample
 * controller. It checks which drive groups or rows the panel offers, which dialogs isReady raises,
 * and what parameter or opcode it leaves in the OperationDetails. Most tests build their panel
 * through panel(), which also replaces the op field, so later assertions on op concern that panel.
 * isReady blocks while a modal dialog shows, so TestFixture.answer is started just before each
 * isReady call that should raise one, and its list is read afterwards. The reflective get and the
 * key-value adapter come from VirtualDriveOperationsTest.
 */
package GUI;

import static GUI.VirtualDriveOperationsTest.adapter;
import static GUI.VirtualDriveOperationsTest.get;
import static org.junit.Assert.*;

import GUIHelper.AdapterHelper;
import GUIHelper.ArrayHelper;
import GUIHelper.PhysicalDriveHelper;
import SASKernel.LibraryAPI.StoreLib.MR_SPARE;
import SASKernel.Operations.OperationDetails;
import Wizard.ConfigWizard.GUIData;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListModel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** Replace a missing drive, hot spares, copy back. */
public class DriveOperationsTest {
    /**
     * Caps each test at 60 seconds, so a dialog that no answer thread clicks fails the test
     * instead of blocking the run.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    /**
     * The panel writes its parameter and any changed opcode into this object, which is how the
     * tests read the outcome of isReady.
     */
    private OperationDetails op;

    private OperationDetailPanel panel(int opcode, PhysicalDriveHelper pd) {
        op = new OperationDetails(opcode, "Drive operation", "test");
        return new OperationDetailPanel(op, pd);
    }

    /**
     * Joins the device ids of a list model's entries with spaces, for example "0 1 4"; every entry
     * must be an ArrayHelper or the cast fails, and an empty model gives an empty string.
     */
    private static String ids(ListModel<?> m) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < m.getSize(); i++)
            s.append(((ArrayHelper) m.getElementAt(i)).getDeviceObject().getID()).append(' ');
        return s.toString().trim();
    }

    /** The ids of the distinct drive groups a dialog text lists. */
    private static String groups(String text) {
        StringBuilder s = new StringBuilder();
        // Scans single-digit ids in ascending order, so "|Drive Group 4|Drive Group 0|Drive Group
        // 4" gives "04"; the '|' is the separator TestFixture.collect puts before each label or
        // list item, so a group named mid-sentence is not counted.
        for (char c = '0'; c <= '9'; c++)
            if (text.contains("|Drive Group " + c))
                s.append(c);
        return s.toString();
    }

    /** Only the group with a missing row whose members match the drive; its row; none refused. */
    @Test
    public void replaceMissingDrive() throws Exception {
        PhysicalDriveHelper[] pds = TestFixture.adapter().getPhysicalDrives();
        OperationDetailPanel p = panel(3, pds[14]);
        JComboBox<?> groups = get(p, "arrayCmb");
        JComboBox<?> rows = get(p, "phDriveCmb");
        assertEquals(1, groups.getItemCount());
        assertEquals(1, ((ArrayHelper) groups.getSelectedItem()).getDeviceObject().getID());
        assertEquals(1, rows.getItemCount());
        assertEquals(2, ((GUIData) rows.getSelectedItem()).flag);
        assertTrue(p.isReady());
        // The parameter holds the selected group's id and the selected row's flag as bytes,
        // matching the 1 and 2 asserted above.
        assertEquals(Arrays.asList((byte) 1, (byte) 2), op.getParam());

        for (int d : new int[] {15, 17, 19}) // SATA with mixing off, 4K blocks, too small
            assertEquals(0, ((JComboBox<?>) get(panel(3, pds[d]), "arrayCmb")).getItemCount());
        // With no group to pick, isReady shows a "No array selected" message, answered with OK,
        // and refuses.
        p = panel(3, pds[19]);
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("No array selected"));
        // Turning on ctrl.mix.allowMixInLD lets SATA drive 15 qualify for one group.
        p = panel(3, adapter("ctrl.mix.allowMixInLD", "1").getPhysicalDrives()[15]);
        assertEquals(1, ((JComboBox<?>) get(p, "arrayCmb")).getItemCount());
    }

    /** Eligible groups by size, FDE and the mixing flags; 1 to 16 of them; the selection as ArrayList of Short. */
    @Test
    public void dedicatedHotSpareSelection() throws Exception {
        // Opcode 11 lists the eligible groups in a multi-select JList rather than a combo box.
        OperationDetailPanel p = panel(11, TestFixture.adapter().getPhysicalDrives()[14]);
        JList<?> list = get(p, "m_driveGroupsList");
        assertEquals("0 1 4", ids(list.getModel()));
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("No array selected"));
        // Group 0 alone raises no dialog, so isReady is called without an answer thread.
        list.setSelectedIndex(0);
        assertTrue(p.isReady());
        assertEquals(Arrays.asList((short) 0), op.getParam());

        // Each iteration adds a drive, an array entry naming that drive, and a virtual drive; the
        // 17 extra groups plus the three eligible ones give the 20 entries asserted below.
        Properties d = TestFixture.sample();
        for (int i = 0; i < 17; i++) {
            d.setProperty("pd." + (30 + i), "1,253," + (11 + i) + ",0,1,1,0,0,1,512,572325,ACME,HS600");
            d.setProperty("array." + (10 + i), "" + (30 + i));
            d.setProperty("ld." + (10 + i), "V,0," + (10 + i) + ",572325");
        }
        p = panel(11, TestFixture.adapter(d).getPhysicalDrives()[14]);
        list = get(p, "m_driveGroupsList");
        assertEquals(20, list.getModel().getSize());
        // Selecting all 20 exceeds the limit of 16, so isReady refuses with a message and leaves
        // the parameter null.
        list.setSelectionInterval(0, 19);
        seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("more than 16"));
        assertNull(op.getParam());
        p = panel(11, adapter("ctrl.mix.allowMixSSDHDDInLD", "1").getPhysicalDrives()[14]); // SSD groups for an HDD
        assertEquals("0 1 4 5 6", ids(((JList<?>) get(p, "m_driveGroupsList")).getModel()));
        p = panel(11, adapter("ctrl.mix.allowSSDMixInLD", "1").getPhysicalDrives()[16]); // the SSD-cache group too
        assertEquals("5 6", ids(((JList<?>) get(p, "m_driveGroupsList")).getModel()));
    }

    /** A secured drive for a non-secured group asks for secure erase; groups without PI warn. */
    @Test
    public void dedicatedHotSpareWarnings() throws Exception {
        OperationDetailPanel p = panel(11, TestFixture.adapter().getPhysicalDrives()[14]);
        JList<?> list = get(p, "m_driveGroupsList");
        // Groups 0 and 1 together raise one warning naming group 1; answering No makes isReady
        // refuse.
        list.setSelectedIndices(new int[] {0, 1});
        List<String> seen = TestFixture.answer("No");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).startsWith("Assign Dedicated Hot Spare"));
        assertTrue(seen.get(0).contains("Drive 253:2 as a hot spare for Drive Group 1 "));

        // Only drive 14's description line is replaced; every other drive and group keeps the
        // sample's description.
        p = panel(11, adapter("pd.14", "1,253,2,0,1,0,1,1,1,512,1144641,ACME,HSE1200").getPhysicalDrives()[14]);
        list = get(p, "m_driveGroupsList");
        list.setSelectedIndex(0);
        seen = TestFixture.answer("No");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).startsWith("Confirm instant secure erase"));
        seen = TestFixture.answer((String) null); // closed: no consent either
        assertFalse(p.isReady());
        assertTrue(seen.get(0).startsWith("Confirm instant secure erase"));
        // This Yes is the consent that lets isReady pass and store group 0.
        TestFixture.answer("Yes");
        assertTrue(p.isReady());
        assertEquals(Arrays.asList((short) 0), op.getParam());
        list.setSelectedIndex(2); // the secured group: no erase, only the PI warning
        seen = TestFixture.answer("Yes");
        assertTrue(p.isReady());
        // A single dialog shows the erase confirmation was skipped for this group.
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).startsWith("Assign Dedicated Hot Spare"));
        assertEquals(Arrays.asList((short) 4), op.getParam());
    }

    /** Dedicated spare from the caller's list becomes an MR_SPARE, opcode 67371008. */
    @Test
    public void dedicatedSpareFromGivenList() throws Exception {
        AdapterHelper a = TestFixture.adapter();
        op = new OperationDetails(21, "Dedicated Hot Spare", "test");
        // Setting the parameter before the panel is built hands it the groups to offer, here the
        // sample's arrays 0 and 1.
        op.setParameter(new Vector<ArrayHelper>(Arrays.asList(a.getArrays()[0], a.getArrays()[1])));
        OperationDetailPanel p = new OperationDetailPanel(op, a.getPhysicalDrives()[14]);
        JList<?> list = get(p, "m_driveGroupsList");
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("No array selected"));
        // With both groups selected a confirmation names group 1; declining leaves the opcode at
        // 21.
        list.setSelectionInterval(0, 1);
        seen = TestFixture.answer("No");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("Drive Group 1<br>") && seen.get(0).contains("the drive group is "));
        assertEquals(21, op.getOpcode());
        // After a yes, both the opcode and the parameter are replaced with a spare request.
        TestFixture.answer("Yes");
        assertTrue(p.isReady());
        assertEquals(67371008, op.getOpcode());
        // Only the first 14 bytes of the request are compared.
        MR_SPARE spare = (MR_SPARE) op.getParam();
        // ref (deviceId, seqNum), isDedicated, arrayCount, arrayRef
        assertArrayEquals(new byte[] {14, 0, 1, 0, 1, 0, 0, 0, 2, 0, 0, 0, 1, 0}, Arrays.copyOf(spare.getByteArray(), 14));
    }

    /** Global spare; non-FDE and unprotected-group dialogs list the right groups. */
    @Test
    public void globalSpareDialogs() throws Exception {
        PhysicalDriveHelper[] pds = TestFixture.adapter().getPhysicalDrives();
        OperationDetailPanel p = panel(20, pds[15]); // SATA HDD, not FDE capable
        // Two OK answers, one for the non-FDE notice and one for the unprotected-groups list;
        // isReady still passes after both.
        List<String> seen = TestFixture.answer("OK", "OK");
        assertTrue(p.isReady());
        assertEquals(2, seen.size());
        assertTrue(seen.get(0).startsWith("Non-FDE Global Hot Spare") && groups(seen.get(0)).equals("4"));
        assertTrue(seen.get(1).startsWith("Unprotected Drive Groups") && seen.get(1).contains("HDD SATA"));
        // groups() returns ids in ascending order, so "0145" means groups 0, 1, 4 and 5 were
        // listed.
        assertEquals("0145", groups(seen.get(1)));
        // A global spare ends with the same opcode as a dedicated one; only its first nine bytes
        // are compared.
        assertEquals(67371008, op.getOpcode());
        MR_SPARE spare = (MR_SPARE) op.getParam();
        assertArrayEquals(new byte[] {15, 0, 1, 0, 0, 0, 0, 0, 0}, Arrays.copyOf(spare.getByteArray(), 9));

        p = panel(20, pds[14]); // SAS HDD, FDE capable: only the mixing dialog
        seen = TestFixture.answer("OK");
        assertTrue(p.isReady());
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).contains("HDD SAS") && groups(seen.get(0)).equals("235"));
    }

    /** Unconfigured drives of the same kind and at least the size; [dest, src, destHelper]. */
    @Test
    public void copyBackDestination() throws Exception {
        PhysicalDriveHelper[] pds = TestFixture.adapter().getPhysicalDrives();
        // Copy back from drive 0 offers only drive 14, shown by its copy-back text; it starts
        // selected, since isReady passes without a change.
        OperationDetailPanel p = panel(34275584, pds[0]);
        JList<?> list = get(p, "physicalDrivesList");
        assertEquals(1, list.getModel().getSize());
        assertEquals(pds[14].getCopyBackPDText(), list.getModel().getElementAt(0));
        assertTrue(p.isReady());
        // The parameter order is destination device, source device, then the destination helper.
        assertEquals(Arrays.asList(pds[14].getDeviceObject(), pds[0].getDeviceObject(), pds[14]), op.getParam());
        // Clearing the selection and the parameter lets the later assertNull show that a refused
        // isReady stores nothing.
        list.clearSelection();
        op.setParameter(null);
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("destination drive"));
        assertNull(op.getParam());
    }
}
