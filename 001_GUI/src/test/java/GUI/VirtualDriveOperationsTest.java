/*
 * Exercises OperationDetailPanel on virtual drives of the sample controller, sometimes with
 * description lines replaced through adapter(kv). It checks the form the panel builds, the dialogs
 * isReady raises, and the properties, flag or request it stores as the parameter. Several tests
 * compare the stored MR_LD_PROPERTIES with the drive's own properties to show the panel edits a
 * copy. get() reads the panel's private fields by reflection and, like adapter(kv), is shared with
 * DriveOperationsTest.
 */
package GUI;

import static org.junit.Assert.*;

import GUIHelper.AdapterHelper;
import GUIHelper.LogicalDriveHelper;
import SASKernel.LibraryAPI.StoreLib.MR_LD_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_RECON;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASLogical.SASLogicalDrive;
import Utils.Resource;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** VD properties and rename, initialize, clear bad blocks, reconstruction. */
public class VirtualDriveOperationsTest {
    /**
     * Caps each test at 60 seconds, so a dialog left unanswered fails the test.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    /**
     * Replaced by every panel() call, so assertions on it concern the latest panel.
     */
    private OperationDetails op;

    /** The sample controller with the given description lines replaced. */
    static AdapterHelper adapter(String... kv) {
        // Arguments alternate key and value; an odd count throws on the missing value.
        Properties p = TestFixture.sample();
        for (int i = 0; i < kv.length; i += 2)
            p.setProperty(kv[i], kv[i + 1]);
        return TestFixture.adapter(p);
    }

    private OperationDetailPanel panel(int opcode, String name, LogicalDriveHelper vd) {
        op = new OperationDetails(opcode, name, "test");
        return new OperationDetailPanel(op, vd);
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object panel, String field) throws Exception {
        // getDeclaredField finds only fields declared in OperationDetailPanel itself, not
        // inherited ones; the unchecked cast means a wrong T fails only where the value is used.
        Field f = OperationDetailPanel.class.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(panel);
    }

    private static String name(MR_LD_PROPERTIES p) {
        return Resource.zeroTrim(p.getname());
    }

    private static MR_LD_PROPERTIES props(LogicalDriveHelper vd) {
        // The drive's own properties, read to check that the panel left them unchanged.
        return ((SASLogicalDrive) vd.getDeviceObject()).getInformation().getldConfig().getproperties();
    }

    /** Sample (adapter type 2): only the disk cache; enabling it asks first; an all-SSD VD keeps it locked. */
    @Test
    public void diskCacheFormOnMultiImageController() throws Exception {
        AdapterHelper a = TestFixture.adapter();
        LogicalDriveHelper vd = a.getLogicalDrives()[0];
        OperationDetailPanel p = panel(2, "Set Virtual Drive Properties", vd);
        // On this controller type the name field is not created, only the disk cache combo.
        assertNull(get(p, "ldName"));
        JComboBox<?> cache = get(p, "diskCachePolicy");
        assertEquals("Disabled", cache.getSelectedItem().toString());
        // Index 0 enables the cache, which isReady confirms before accepting.
        cache.setSelectedIndex(0);
        List<String> seen = TestFixture.answer("No");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("enable caching"));
        TestFixture.answer("Yes");
        assertTrue(p.isReady());
        MR_LD_PROPERTIES param = (MR_LD_PROPERTIES) op.getParam();
        // The parameter carries the new value 1 while the drive's own properties keep 2.
        assertEquals(1, param.getdiskCachePolicy());
        assertEquals("Mirror", name(param));
        assertEquals(2, props(vd).getdiskCachePolicy());

        p = panel(2, "Set Virtual Drive Properties", a.getLogicalDrives()[4]);
        assertFalse(((JComboBox<?>) get(p, "diskCachePolicy")).isEnabled());
    }

    /** Full form: name limit, declined confirmation, policies ORed into a copy of the properties. */
    @Test
    public void propertiesFormOnRomController() throws Exception {
        // Adapter type 1 shows the full form with the name and every policy.
        LogicalDriveHelper vd = adapter("ctrl.adapterType", "1").getLogicalDrives()[0];
        OperationDetailPanel p = panel(2, "Set Virtual Drive Properties", vd);
        JTextField name = get(p, "ldName");
        JComboBox<?> write = get(p, "writePolicy");
        assertEquals("Mirror", name.getText());
        assertEquals("Write Back", write.getSelectedItem().toString());
        assertEquals("Always Read Ahead", ((JComboBox<?>) get(p, "readPolicy")).getSelectedItem().toString());

        // A 16-character name is refused as too big before any policy is checked.
        name.setText("ABCDEFGHIJKLMNOP");
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("too big"));

        name.setText("Renamed");
        // Index 1 of the write policy is Always Write Back, which asks for confirmation; a No
        // leaves the parameter null.
        write.setSelectedIndex(1);
        ((JComboBox<?>) get(p, "cachePolicy")).setSelectedIndex(1);
        ((JComboBox<?>) get(p, "accessPolicy")).setSelectedIndex(1);
        ((JComboBox<?>) get(p, "bgInit")).setSelectedIndex(0);
        seen = TestFixture.answer("No");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).startsWith("Always Write Back Selected"));
        assertNull(op.getParam());

        TestFixture.answer("Yes");
        assertTrue(p.isReady());
        MR_LD_PROPERTIES param = (MR_LD_PROPERTIES) op.getParam();
        assertEquals("Renamed", name(param));
        // The expected value is 0x04 | 0x11 | 0x60 = 0x75, built from the chosen policies rather
        // than from the drive's 0x05.
        assertEquals(0x04 | 0x11 | 0x60, param.getdefaultCachePolicy());
        assertEquals(2, param.getaccessPolicy());
        // bgInit index 0 maps to noBGI 1.
        assertEquals(1, param.getnoBGI());
        assertEquals(2, param.getdiskCachePolicy());
        assertEquals("Mirror", name(props(vd)));
        assertEquals(0x05, props(vd).getdefaultCachePolicy());
    }

    /**
     * Opens virtual drive 4, which starts at Write Through, picks index 2 (Write Back) and returns
     * the single dialog's text; with either button used here, isReady refuses.
     */
    private String writeBackDialog(AdapterHelper a, String button) throws Exception {
        OperationDetailPanel p = panel(2, "Set Virtual Drive Properties", a.getLogicalDrives()[4]);
        JComboBox<?> write = get(p, "writePolicy");
        assertEquals("Write Through", write.getSelectedItem().toString());
        write.setSelectedIndex(2);
        List<String> seen = TestFixture.answer(button);
        assertFalse(p.isReady());
        return seen.get(0);
    }

    /** Write Back: the battery state picks the text; a reconstruction anywhere refuses the change. */
    @Test
    public void writeBackConfirmationFollowsBatteryAndReconstruction() throws Exception {
        String text = writeBackDialog(adapter("ctrl.adapterType", "1"), "No");
        assertTrue(text.startsWith("Write Back Selected") && text.contains("optimal balance"));
        assertFalse(text.contains("switch to Write Through"));
        // A bbu line adds the advice to switch to Write Through.
        text = writeBackDialog(adapter("ctrl.adapterType", "1", "bbu", "1,1,0,0,0,0"), "No");
        assertTrue(text.contains("switch to Write Through"));
        // Replacing ld.1's line puts a reconstruction on another drive, which turns the dialog
        // into a refusal mentioning it.
        text = writeBackDialog(adapter("ctrl.adapterType", "1", "ld.1", "Parity,5,1,1144650,0x05,0,2,0,1,0,1"), "OK");
        assertTrue(text.contains("Reconstruction is"));
    }

    /** Rename: only the name is shown; no confirmation, policies unchanged. */
    @Test
    public void renameForm() throws Exception {
        LogicalDriveHelper vd = adapter("ctrl.adapterType", "1").getLogicalDrives()[0];
        OperationDetailPanel p = panel(2, Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive"), vd);
        JTextField name = get(p, "ldName");
        // A component without a parent was not added to the form, which is how the hidden policies
        // are detected.
        assertNotNull(name.getParent());
        assertNull(((JComboBox<?>) get(p, "writePolicy")).getParent());
        assertNull(((JComboBox<?>) get(p, "readPolicy")).getParent());
        name.setText("NewName");
        // No dialog is expected here, so no answer thread is started.
        assertTrue(p.isReady());
        MR_LD_PROPERTIES param = (MR_LD_PROPERTIES) op.getParam();
        assertEquals("NewName", name(param));
        // 0x05 is the drive's existing policy, carried over unchanged.
        assertEquals(0x05, param.getdefaultCachePolicy());
    }

    /** SSD-cache VD (RAID 0): name and write policy; Write Back is confirmed; flags ORed in. */
    @Test
    public void ssdCacheVdForm() throws Exception {
        LogicalDriveHelper vd = adapter("ctrl.adapterType", "1").getLogicalDrives()[5];
        OperationDetailPanel p = panel(2, "Set Virtual Drive Properties", vd);
        JComboBox<?> write = get(p, "writePolicy");
        JTextField name = get(p, "ldName");
        assertEquals("SSDCache", name.getText());
        assertEquals("Write Through", write.getSelectedItem().toString());
        name.setText("ABCDEFGHIJKLMNOP");
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("too big"));

        name.setText("Cache1");
        // Index 0 is Write Back here; its description text is checked before the confirmation
        // appears.
        write.setSelectedIndex(0);
        String desc = ((JLabel) get(p, "m_cmbBxWritePolicyDesc")).getText();
        assertTrue(desc.contains("read and write") && !desc.contains("Important"));
        seen = TestFixture.answer("No");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).startsWith("Write Back Selected") && seen.get(0).contains("participating SSD drives"));
        TestFixture.answer("Yes");
        assertTrue(p.isReady());
        MR_LD_PROPERTIES param = (MR_LD_PROPERTIES) op.getParam();
        assertEquals("Cache1", name(param));
        assertEquals(0x01, param.getdefaultCachePolicy());
    }

    /** CSA controller with a CSA cache VD: the bundle's texts for the limit and the description. */
    @Test
    public void csaCacheForm() throws Exception {
        // ctrl.csa and the replaced ld.5 line make this cache drive a CSA one, so the texts come
        // from the CSA bundle entries.
        LogicalDriveHelper vd = adapter("ctrl.adapterType", "1", "ctrl.csa", "1",
                "ld.5", "SSDCache,0,6,381564,0x00,0,0,0,1,1,0,0,0,1").getLogicalDrives()[5];
        OperationDetailPanel p = panel(2, "Set Virtual Drive Properties", vd);
        JComboBox<?> write = get(p, "writePolicy");
        JTextField name = get(p, "ldName");
        write.setSelectedIndex(0);
        assertEquals(Resource.getString("CSA_CACHECADE_WRITE_BACK_SELECTED_DESC"),
                ((JLabel) get(p, "m_cmbBxWritePolicyDesc")).getText());
        name.setText("ABCDEFGHIJKLMNOP");
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains(Resource.getString("CSA_MSG_BIG_LD_NAME")));
        name.setText("Flash1");
        // The Yes is started before isReady so that the flash-module confirmation is accepted.
        seen = TestFixture.answer("Yes");
        assertTrue(p.isReady());
        assertTrue(seen.get(0).contains("flash module drives"));
        MR_LD_PROPERTIES param = (MR_LD_PROPERTIES) op.getParam();
        assertEquals("Flash1", name(param));
        assertEquals(0x01, param.getdefaultCachePolicy());
    }

    /** Fast or full; a VD that disallows full initialization forces fast. */
    @Test
    public void initializeFastOrFull() throws Exception {
        OperationDetailPanel p = panel(9, "Initialize", TestFixture.adapter().getLogicalDrives()[0]);
        JCheckBox fast = get(p, "quickInit");
        assertTrue(fast.isEnabled());
        // The parameter is the inverse of the fast box: unchecked gives TRUE, checked gives FALSE.
        fast.setSelected(false);
        assertTrue(p.isReady());
        assertEquals(Boolean.TRUE, op.getParam());
        fast.setSelected(true);
        assertTrue(p.isReady());
        assertEquals(Boolean.FALSE, op.getParam());

        // With this ld.0 line the box is forced on and disabled, so the parameter is FALSE.
        p = panel(9, "Initialize", adapter("ld.0", "Mirror,1,0,572325,0x05,0,2,0,1,0,0,0,1").getLogicalDrives()[0]);
        fast = get(p, "quickInit");
        assertTrue(fast.isSelected() && !fast.isEnabled());
        assertTrue(p.isReady());
        assertEquals(Boolean.FALSE, op.getParam());
    }

    /** Only a yes clears bad blocks. */
    @Test
    public void clearBadBlocksAfterYes() {
        // Opcode 51249152 on virtual drive 1 asks before clearing; No refuses.
        OperationDetailPanel p = panel(51249152, "Clear Bad Blocks", TestFixture.adapter().getLogicalDrives()[1]);
        List<String> seen = TestFixture.answer("No");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("clear bad blocks"));
        TestFixture.answer("Yes");
        assertTrue(p.isReady());
    }

    /** MR_RECON for the VD's own reference, operation 0. */
    @Test
    public void reconstructionRequest() {
        // Reconstruction shows no dialog, so the request bytes are checked directly.
        OperationDetailPanel p = panel(12, "Reconstruct", TestFixture.adapter().getLogicalDrives()[2]);
        assertTrue(p.isReady());
        MR_RECON recon = (MR_RECON) op.getParam();
        assertEquals(2, recon.getByteArray()[0]); // ldRef.targetId
        assertEquals(0, recon.getByteArray()[4]); // operation
    }
}
