/*
 * Drives OperationDetailPanel through each controller operation on a sample controller from
 * TestFixture. It reaches private widgets by reflection and checks what isReady writes into the
 * OperationDetails. Modal message boxes are answered in advance with TestFixture.answer, whose
 * returned list collects the messages shown. Key/value pairs given to adapter override keys of the
 * sample before the adapter is built. Schedule timestamps are recomputed in local time, so the
 * checks hold in any time zone.
 */
package GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import GUIHelper.AdapterHelper;
import GUIHelper.LogicalDriveHelper;
import SASKernel.LibraryAPI.StoreLib.MR_CC_SCHEDULE_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_CC_SCHEDULE_PROPERTIES_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES_EXT;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import Utils.MultiSelectList;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * The controller operations of OperationDetailPanel on the stand-in controller: no operation, flash firmware, task
 * rates, patrol read, consistency-check schedule, stop or continue a check on error, phy link speeds.
 */
public class ControllerOperationsTest {
    /**
     * Files created here are deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Fails a test after 60 seconds, for example when a modal box is never answered.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    /**
     * Reads a private field of OperationDetailPanel by name. The cast is unchecked, so a wrong
     * type only fails where the result is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T get(Object panel, String field) throws Exception {
        Field f = OperationDetailPanel.class.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(panel);
    }

    /** The sample controller with the given keys changed. */
    private static AdapterHelper adapter(String... keyValues) {
        // Reads pairs two at a time. An odd count throws on the missing value.
        Properties p = TestFixture.sample();
        for (int i = 0; i < keyValues.length; i += 2)
            p.setProperty(keyValues[i], keyValues[i + 1]);
        return TestFixture.adapter(p);
    }

    /**
     * Joins every label's text depth first, so a contains check matches text anywhere in the
     * panel.
     */
    private static String labels(Container c) {
        StringBuilder b = new StringBuilder();
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel)
                b.append(((JLabel) k).getText());
            if (k instanceof Container)
                b.append(labels((Container) k));
        }
        return b.toString();
    }

    /** Seconds from 2000-01-01 00:00 local time to the given hour, plus the DST savings when it falls in daylight time. */
    private static int localSeconds(int year, int month, int day, int hour) {
        // Month is 0-based, as in GregorianCalendar. Example: with no daylight time, 2000-01-02
        // 00:00 gives 86400.
        TimeZone z = TimeZone.getDefault();
        GregorianCalendar c = new GregorianCalendar(year, month, day, hour, 0);
        long base = new GregorianCalendar(2000, 0, 1).getTimeInMillis();
        // The daylight-time savings are added when the hour falls in daylight time, matching how
        // the panel stores the start.
        return (int) ((c.getTimeInMillis() - base + (z.inDaylightTime(c.getTime()) ? z.getDSTSavings() : 0)) / 1000);
    }

    @Test
    public void noOperationShowsPlaceholder() {
        // A null operation shows only the placeholder text.
        assertTrue(labels(new OperationDetailPanel(null, TestFixture.adapter())).contains("Select an operation"));
    }

    @Test
    public void flashFirmwareChecksFileAndSetsImageTypePrefix() throws Exception {
        // The parameter is an image-type digit followed by the file path. A .bin file passes for
        // the default type, giving prefix 0.
        OperationDetails od = new OperationDetails(3, "Flash", "flash");
        OperationDetailPanel p = new OperationDetailPanel(od, TestFixture.adapter());
        assertTrue(labels(p).contains("Current version: 03.45.67.89"));
        // With the key ctrl.image.2 changed, the panel shows NA as the current version.
        assertTrue(labels(new OperationDetailPanel(od, adapter("ctrl.image.2", "FCODE,01.02.03"))).contains("Current version: NA"));
        JTextField file = get(p, "fwFileName");
        File bin = tmp.newFile("fw.bin"), rom = tmp.newFile("bios.rom");
        file.setText(bin.getPath());
        assertTrue(p.isReady());
        assertEquals("0" + bin.getPath(), od.getParam());

        ((JRadioButton) get(p, "objBIOS")).doClick();
        // The answer is queued before isReady because the rejection opens a modal box that would
        // otherwise block the test.
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("not a valid BIOS"));
        file.setText(rom.getPath());
        assertTrue(p.isReady());
        // BIOS gives prefix 1, and EFI/BSD below gives prefix 3.
        assertEquals("1" + rom.getPath(), od.getParam());
        ((JRadioButton) get(p, "objEFIBSD")).doClick();
        assertTrue(p.isReady());
        assertEquals("3" + rom.getPath(), od.getParam());

        // A path that does not exist is rejected with a not-found message.
        file.setText(new File(tmp.getRoot(), "missing.rom").getPath());
        seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("could not be found"));

        File big = tmp.newFile("big.rom");
        file.setText(big.getPath());
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) {
            // A file of exactly 16 << 20 = 16777216 bytes is rejected. One byte less passes, so
            // the limit is strictly below 16 MB.
            r.setLength(16L << 20);
            seen = TestFixture.answer("OK");
            assertFalse(p.isReady());
            assertTrue(seen.get(0).contains("16 MB"));
            r.setLength((16L << 20) - 1);
        }
        // Checked after the file is closed, at 16777215 bytes.
        assertTrue(p.isReady());
    }

    @Test
    public void flashFirmwareRulesOfOtherAdapterKinds() throws Exception {
        OperationDetails od = new OperationDetails(3, "Flash", "flash");
        // With adapter type 1 there is no BIOS radio, and the .bin file is rejected as controller
        // firmware.
        OperationDetailPanel p = new OperationDetailPanel(od, adapter("ctrl.adapterType", "1"));
        assertNull(get(p, "objBIOS"));
        JTextField file = get(p, "fwFileName");
        File bin = tmp.newFile("fw.bin"), rom = tmp.newFile("FW.ROM");
        file.setText(bin.getPath());
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("not a valid controller firmware"));
        file.setText(rom.getPath());
        assertTrue(p.isReady());
        assertEquals("0" + rom.getPath(), od.getParam());

        // With packageFlash set, the .bin file is accepted again with prefix 0.
        p = new OperationDetailPanel(od, adapter("ctrl.packageFlash", "1"));
        ((JTextField) get(p, "fwFileName")).setText(bin.getPath());
        assertTrue(p.isReady());
        assertEquals("0" + bin.getPath(), od.getParam());
    }

    @Test
    public void taskRatesSetCopiedPropertiesAsBatch() throws Exception {
        // With the bgiRate operation off there is no spinner for it, and its value 13 passes
        // through unchanged.
        AdapterHelper h = adapter("prop.rebuildRate", "11", "prop.patrolReadRate", "12", "prop.bgiRate", "13",
                "prop.ccRate", "14", "prop.reconRate", "15", "ctrl.ops.bgiRate", "0");
        OperationDetails od = new OperationDetails(2, "Rates", "rates");
        OperationDetailPanel p = new OperationDetailPanel(od, h);
        assertNull(get(p, "bgiRate"));
        String[] spinners = {"rebuildRate", "prRate", "ccRate", "reconRate"};
        int[] rates = {11, 12, 14, 15};
        for (int i = 0; i < spinners.length; i++) {
            JSpinner s = get(p, spinners[i]);
            assertEquals(rates[i], s.getValue());
            // Each shown rate is raised by 50, so 11 becomes 61.
            s.setValue(rates[i] + 50);
        }
        assertTrue(p.isReady());
        MR_CTRL_PROP prop = (MR_CTRL_PROP) od.getParam();
        // The panel edits a copy: the adapter's own properties keep rebuild rate 11. Fields the
        // panel does not show, such as spin-down time 30, are carried over into the copy.
        assertNotSame(h.getAdapterProperties(), prop);
        assertTrue(od.isBatchOperation());
        assertEquals(61, prop.getrebuildRate());
        assertEquals(62, prop.getpatrolReadRate());
        assertEquals(13, prop.getbgiRate());
        assertEquals(64, prop.getccRate());
        assertEquals(65, prop.getreconRate());
        assertEquals(30, prop.getspinDownTime());
        assertEquals(11, h.getAdapterProperties().getrebuildRate());
    }

    @Test
    public void patrolReadShowsAndStoresSettings() throws Exception {
        // One panel opcode, which stays unchanged after isReady.
        OperationDetails od = new OperationDetails(16, "Patrol", "patrol");
        OperationDetailPanel p = new OperationDetailPanel(od, TestFixture.adapter());
        JComboBox mode = get(p, "opMode");
        JSpinner maxPD = get(p, "maxPD"), hour = get(p, "freqHour"), min = get(p, "freqMin"), sec = get(p, "freqSec");
        MultiSelectList list = get(p, "listPanel");
        JCheckBox continuous = get(p, "freqContinuous");
        assertEquals(16, od.getOpcode());
        assertEquals(0, mode.getSelectedIndex());
        assertEquals(16, maxPD.getValue());
        assertEquals(168, hour.getValue());
        // The first checked VD at start has id 3.
        assertEquals(3, ((LogicalDriveHelper) list.getSelectedObjects()[0]).getDeviceObject().getID());

        mode.setSelectedIndex(1); // Manual checks every VD
        // Checked boxes mark excluded VDs. After these boxes are cleared, the parameter lists two
        // VDs, with ids 3 and 5.
        for (int i : new int[] {0, 1, 2, 4})
            list.setSelection(false, i);
        maxPD.setValue(20);
        hour.setValue(1);
        min.setValue(30);
        sec.setValue(15);
        assertTrue(p.isReady());
        MR_PR_PROPERTIES_EXT pr = (MR_PR_PROPERTIES_EXT) od.getParam();
        assertEquals(16, od.getOpcode());
        assertEquals(1, pr.getOpMode());
        assertEquals(20, pr.getmaxPD());
        assertEquals(2, pr.getExcludeLdCount());
        assertEquals(3, pr.getExcludedLdMap().getByteValue()[0]);
        assertEquals(5, pr.getExcludedLdMap().getByteValue()[1]);
        // 1 h 30 min 15 s is 3600 + 1800 + 15 = 5415 seconds.
        assertEquals(5415, pr.getExecFreq());

        continuous.doClick();
        assertTrue(p.isReady());
        // Continuous running is stored as a frequency of -1.
        assertEquals(-1, ((MR_PR_PROPERTIES) od.getParam()).getexecFreq());
        continuous.doClick();
        hour.setValue(0);
        min.setValue(0);
        sec.setValue(0);
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        // A period of 0 h 0 min 0 s is rejected with a message.
        assertTrue(seen.get(0).contains("can't be zero"));
    }

    @Test
    public void patrolReadWithoutExtLdsOrWhenNotAllowed() throws Exception {
        OperationDetails od = new OperationDetails(16, "Patrol", "patrol");
        OperationDetailPanel p = new OperationDetailPanel(od, adapter("ctrl.supportMaxExtLDs", "0"));
        MultiSelectList list = get(p, "listPanel");
        // Without extended VDs one VD starts checked. Checking box 5 adds a second one, after it
        // in check order.
        assertEquals(1, list.getSelectedObjects().length);
        list.setSelection(true, 5);
        assertTrue(p.isReady());
        MR_PR_PROPERTIES pr = (MR_PR_PROPERTIES) od.getParam();
        assertEquals(2, pr.getexcludeLdCount());
        assertEquals(3, pr.getexcludedLD()[0]);
        assertEquals(5, pr.getexcludedLD()[1]);
        // 604800 seconds is the 168 hours the hour spinner shows by default.
        assertEquals(604800, pr.getexecFreq());
        assertTrue(((JSpinner) get(p, "freqHour")).isEnabled()); // auto: the schedule stays editable

        // Mode 2 disables the max-drive and schedule spinners. Switching to mode 0 enables the
        // list again.
        p = new OperationDetailPanel(new OperationDetails(16, "Patrol", "patrol"), adapter("pr.opMode", "2"));
        assertFalse(((JSpinner) get(p, "maxPD")).isEnabled());
        assertFalse(((JSpinner) get(p, "freqHour")).isEnabled());
        ((JComboBox) get(p, "opMode")).setSelectedIndex(0);
        assertTrue(((MultiSelectList) get(p, "listPanel")).isEnabled());

        od = new OperationDetails(16, "Patrol", "patrol");
        // With patrol read not allowed, the zero hour is not applied and the 604800-second period
        // is kept.
        p = new OperationDetailPanel(od, adapter("ctrl.ops.patrolRead", "0"));
        ((JSpinner) get(p, "freqHour")).setValue(0);
        assertTrue(p.isReady());
        assertEquals(604800, ((MR_PR_PROPERTIES) od.getParam()).getexecFreq());
    }

    /** Waits for a showing dialog's combo box, selects the given index in it, then presses the buttons. */
    private static void inDialogSelect(final int index, final String... buttons) {
        // Polls every 100 ms on its own thread, because clicking the button opens a modal dialog
        // that blocks the test thread until it closes.
        Thread t = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    JComboBox box = w instanceof JDialog && w.isShowing() ? combo(w) : null;
                    if (box != null) {
                        // The selection runs on the event thread. The button answers are
                        // registered right after, on this thread.
                        SwingUtilities.invokeLater(() -> box.setSelectedIndex(index));
                        TestFixture.answer(buttons);
                        return;
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt ends the polling without touching any dialog.
                    return;
                }
            }
        });
        // A daemon thread, so a dialog that never appears does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Searches depth first and returns the first combo box found, or null.
     */
    private static JComboBox combo(Container c) {
        for (Component k : c.getComponents()) {
            JComboBox b = k instanceof JComboBox ? (JComboBox) k : k instanceof Container ? combo((Container) k) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    @Test
    public void ccScheduleShowsSettingsAndStoresEditsWithAdvancedChoices() throws Exception {
        AdapterHelper h = TestFixture.adapter();
        OperationDetails od = new OperationDetails(18088704, "CC", "cc");
        OperationDetailPanel p = new OperationDetailPanel(od, h);
        JComboBox option = get(p, "ccOption"), month = get(p, "ccMonth"), day = get(p, "ccDay"),
                year = get(p, "ccYear"), time = get(p, "ccTime");
        // The default next start is one week from today.
        Calendar next = new GregorianCalendar();
        next.add(Calendar.DATE, 7);
        assertEquals(18088704, od.getOpcode());
        assertEquals(2, option.getSelectedIndex());
        assertEquals(next.get(Calendar.MONTH), month.getSelectedIndex());
        // The day combo is 0-based, so day 15 is index 14.
        assertEquals(next.get(Calendar.DATE) - 1, day.getSelectedIndex());
        assertEquals(next.get(Calendar.YEAR), year.getSelectedItem());

        inDialogSelect(1, "Virtual Drive 2: Span10", "OK"); // sequential, VD 2 excluded besides VD 5
        ((JButton) get(p, "ccAdvanced")).doClick();
        option.setSelectedIndex(1);
        month.setSelectedIndex(5);
        day.setSelectedIndex(14);
        year.setSelectedIndex(1);
        time.setSelectedIndex(15);
        assertTrue(p.isReady());
        MR_CC_SCHEDULE_PROPERTIES_EXT s = (MR_CC_SCHEDULE_PROPERTIES_EXT) od.getParam();
        // The adapter's own extended schedule is edited in place and is itself the parameter.
        assertSame(((SASAdapter) h.getDeviceObject()).getCCSchPropertiesExt(), s);
        // Option index 1 is daily: 86400 seconds.
        assertEquals(86400, s.getExecFreq());
        // Month index 5 with day index 14 is the 15th of the sixth month, and time index 15 is
        // hour 15. The same values go into localSeconds.
        assertEquals(localSeconds((Integer) year.getItemAt(1), 5, 15, 15), s.getNextExec());
        // The advanced choice gives mode 2. VD 5 stays first in the excluded map and VD 2 follows
        // it.
        assertEquals(2, s.getOpMode());
        assertEquals(2, s.getExcludeLdCount());
        assertEquals(5, s.getExcludedLdMap().getByteValue()[0]);
        assertEquals(2, s.getExcludedLdMap().getByteValue()[1]);
    }

    @Test
    public void ccScheduleFrequenciesAndPastStartWithoutExtLds() throws Exception {
        AdapterHelper h = adapter("ctrl.supportMaxExtLDs", "0", "cc.opMode", "0");
        OperationDetails od = new OperationDetails(18088704, "CC", "cc");
        OperationDetailPanel p = new OperationDetailPanel(od, h);
        JComboBox option = get(p, "ccOption"), month = get(p, "ccMonth"), day = get(p, "ccDay"),
                year = get(p, "ccYear"), time = get(p, "ccTime");
        assertEquals(4, option.getSelectedIndex()); // mode 0: disabled
        // With the schedule disabled, the adapter's own structure is still the parameter.
        assertTrue(p.isReady());
        MR_CC_SCHEDULE_PROPERTIES s = ((SASAdapter) h.getDeviceObject()).getCCSchProperties();
        assertSame(s, od.getParam());
        assertEquals(0, s.getopMode());

        // Year index 1 keeps the start dates below in the future.
        year.setSelectedIndex(1);
        // Indexes 0 to 3 give hourly, daily, weekly and 30-day periods in seconds; 2592000 is 30 ×
        // 86400.
        int[] freq = {3600, 86400, 604800, 2592000};
        for (int i = 0; i < freq.length; i++) {
            option.setSelectedIndex(i);
            assertTrue(p.isReady());
            assertEquals(freq[i], s.getexecFreq());
        }
        ((JCheckBox) get(p, "ccContinuous")).setSelected(true);
        assertTrue(p.isReady());
        // Continuous is stored as -1, in the same held structure.
        assertEquals(-1, s.getexecFreq());
        assertSame(s, od.getParam());
        // Mode becomes 2 once a frequency is chosen, even though it started at 0.
        assertEquals(2, s.getopMode());
        assertEquals(1, s.getexcludeLdCount());
        assertEquals(5, s.getexcludedLD()[0]);

        Calendar now = new GregorianCalendar();
        year.setSelectedIndex(0);
        month.setSelectedIndex(now.get(Calendar.MONTH));
        day.setSelectedIndex(now.get(Calendar.DATE) - 1);
        // Today at time index 0 is already past, so the time check rejects it.
        time.setSelectedIndex(0);
        List<String> seen = TestFixture.answer("OK");
        assertFalse(p.isReady());
        assertTrue(seen.get(0).contains("time occurs in the past"));
        now.add(Calendar.DATE, -1);
        // Yesterday is only tried when it falls in the first listed year, so on January 1 this
        // part is skipped.
        if (now.get(Calendar.YEAR) == (Integer) year.getItemAt(0)) {
            month.setSelectedIndex(now.get(Calendar.MONTH));
            day.setSelectedIndex(now.get(Calendar.DATE) - 1);
            seen = TestFixture.answer("OK");
            assertFalse(p.isReady());
            assertTrue(seen.get(0).contains("date occurs in the past"));
        }

        // February lists the days of the chosen year
        for (int i = 0; i < year.getItemCount(); i++)
            if (((GregorianCalendar) now).isLeapYear((Integer) year.getItemAt(i))) {
                year.setSelectedIndex(i);
                // Selecting January and then February rebuilds the day list for February of the
                // chosen year.
                month.setSelectedIndex(0);
                month.setSelectedIndex(1);
                assertEquals(29, day.getItemCount());
                // The next listed year is expected to have 28 February days.
                year.setSelectedIndex(i + 1);
                month.setSelectedIndex(0);
                month.setSelectedIndex(1);
                assertEquals(28, day.getItemCount());
                break;
            }
    }

    @Test
    public void ccOnErrorFollowsRadioOnFreshProperties() throws Exception {
        AdapterHelper h = TestFixture.adapter();
        OperationDetails od = new OperationDetails(16908800, "CC on error", "cc");
        OperationDetailPanel p = new OperationDetailPanel(od, h);
        JRadioButton stop = get(p, "ccOnError"), fix = get(p, "ccFixError");
        // Fixing errors is selected at start.
        assertTrue(fix.isSelected());
        stop.doClick();
        assertTrue(p.isReady());
        MR_CTRL_PROP prop = (MR_CTRL_PROP) od.getParam();
        assertEquals(16908800, od.getOpcode());
        // Stop on error stores 1, and fixing stores 0. Each isReady writes a new parameter.
        assertEquals(1, prop.getAbortCCOnError());
        fix.doClick();
        assertTrue(p.isReady());
        assertEquals(0, ((MR_CTRL_PROP) od.getParam()).getAbortCCOnError());
    }

    @Test
    public void phyLinkSpeedsGoToPhySpeed() throws Exception {
        AdapterHelper h = TestFixture.adapter();
        OperationDetailPanel p = new OperationDetailPanel(new OperationDetails(117506048, "Phy", "phy"), h);
        JTable t = get(p, "phyTable");
        // The speed column as shown for phys 0 to 7.
        String[] shown = {"Auto", "Auto", "3.0Gbps", "6.0Gbps", "12.0Gbps", "12.0Gbps", "6.0Gbps", "Auto"};
        for (int i = 0; i < shown.length; i++)
            assertEquals(shown[i], t.getValueAt(i, 2));
        assertEquals("1122334455667707", t.getValueAt(7, 0));
        t.setValueAt("3.0Gbps", 0, 2);
        t.setValueAt("12.0Gbps", 1, 2);
        t.setValueAt("Auto", 4, 2);
        assertTrue(p.isReady());
        // phySpeed stores Auto as 0, 3.0Gbps as 2, 6.0Gbps as 4 and 12.0Gbps as 8, in column 1 of
        // each phy's row. Example: row 0 set to 3.0Gbps gives 2, and row 4 set to Auto gives 0.
        int[] chosen = {2, 8, 2, 4, 0, 8, 4, 0};
        for (int i = 0; i < chosen.length; i++)
            assertEquals(chosen[i], h.phySpeed[i][1]);
    }
}
