/*
 * Checks which unconfigured drives UnconfiguredDrivesDisabler greys out after each trigger, and
 * whether it locks sorting. table() builds the model, disabler and drive list into shared fields,
 * so it must run before any trigger or check call. check() reads the model's disabled rows as view
 * indices and maps them through convertRowIndexToModel to drive ids, so the expectations also hold
 * on a sorted table. Each expected set reflects what the earlier triggers in the same test left
 * behind.
 */
package GUI.venus.configuration.advanced;

import static org.junit.Assert.assertEquals;

import GUI.TestFixture;
import GUIHelper.AdapterHelper;
import GUIHelper.PhysicalDriveHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;
import java.util.TreeSet;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableRowSorter;
import org.junit.Test;

/** Each trigger disables exactly the rows its rule names and locks sorting on columns 1 and 2; reset clears them. */
public class UnconfiguredDrivesDisablerTest {
    /**
     * Both tests reuse this one table, and every table() call installs a fresh model on it.
     */
    private JTable m_table = new JTable();
    private UnconfiguredDrivesTableModel m_model;
    private UnconfiguredDrivesDisabler m_disabler;
    /**
     * The model's drive list, indexed by model row; check() turns rows into device ids through it.
     */
    private ArrayList<PhysicalDriveHelper> m_drives;

    /** The unconfigured drives (14 to 20) of a stand-in described by p in a table, sorted by size when sorted. */
    private AdapterHelper table(Properties p, boolean sorted) {
        AdapterHelper helper = TestFixture.adapter(p);
        m_model = new UnconfiguredDrivesTableModel(helper);
        m_model.install(m_table);
        if (sorted)
            m_table.getRowSorter().setSortKeys(Collections.singletonList(new RowSorter.SortKey(2, SortOrder.ASCENDING)));
        m_disabler = new UnconfiguredDrivesDisabler(m_table, helper);
        // Read after the disabler is built, from the model that table() just installed.
        m_drives = m_model.getPhysicalDrives();
        return helper;
    }

    /** The model's disabled rows are the drives with these ids; sorting on 1 and 2 is locked or not. */
    private void check(boolean locked, Integer... ids) {
        TreeSet<Integer> disabled = new TreeSet<Integer>();
        // A null result counts as no disabled rows, which is what check(false) expects after
        // reset().
        if (m_model.getDisableRows() != null)
            for (int v : m_model.getDisableRows())
                disabled.add((int) m_drives.get(m_table.convertRowIndexToModel(v)).getDeviceObject().getID());
        // Both sides are sets, so the order and any repeats of disabled rows do not matter.
        assertEquals(new TreeSet<Integer>(Arrays.asList(ids)), disabled);
        TableRowSorter<?> sorter = (TableRowSorter<?>) m_table.getRowSorter();
        // When locked is true, both columns 1 and 2 must be unsortable.
        assertEquals(locked, !sorter.isSortable(1));
        assertEquals(locked, !sorter.isSortable(2));
    }

    @Test
    public void securityAndProtectionTriggers() {
        Properties p = TestFixture.sample();
        p.setProperty("pd.17", "1,253,5,0,1,0,0,0,1,4096,1144641,ACME,HS1200K"); // PI, no FDE
        p.setProperty("pd.19", "1,253,7,0,1,0,1,0,0,512,139236,ACME,HS146"); // FDE, no PI
        table(p, false);
        m_disabler.driveSecurityTrigger(m_drives, true);
        check(true, 15, 16, 17, 18, 19);
        // Turning security off drops 19 and keeps 15 to 18.
        m_disabler.driveSecurityTrigger(m_drives, false);
        check(true, 15, 16, 17, 18);
        m_disabler.protectedTrigger(m_drives, false, true); // keeps 17, adds 19
        check(true, 15, 16, 17, 18, 19);
        // Keeps the same rows but unlocks sorting.
        m_disabler.protectedTrigger(m_drives, true, false);
        check(false, 15, 16, 17, 18, 19);
        m_disabler.reset();
        check(false);
        // On its own after reset, this trigger leaves 17 enabled, unlike the call above, where 17
        // stayed disabled from the security trigger.
        m_disabler.protectedTrigger(m_drives, false, true);
        check(true, 15, 16, 18, 19);
        m_disabler.reset();
        m_disabler.protectedTrigger(m_drives, true, true);
        check(true, 15, 16, 17, 18, 19);
    }

    @Test
    public void mixingAndRaidLevelTriggers() {
        AdapterHelper helper = table(TestFixture.sample(), true);
        m_disabler.driveMixingTrigger(m_drives, m_drives.get(0)); // drive 14: HDD, SAS, 512-byte blocks
        check(true, 15, 16, 17, 18, 20);
        UnconfiguredDrivesGrouping grouping = new UnconfiguredDrivesGrouping(helper, m_drives);
        // RAID level 1 replaces the mixing result and drops 17 and 20.
        m_disabler.raidLevelTrigger(grouping, (byte) 1);
        check(true, 15, 16, 18);
        m_disabler.reset();
        // Level 0 disables nothing and leaves sorting unlocked.
        m_disabler.raidLevelTrigger(grouping, (byte) 0);
        check(false);

        Properties p = TestFixture.sample();
        p.setProperty("ctrl.mix.allowMixInLD", "1");
        // table() rebinds m_model, m_disabler and m_drives, so the next line uses the new drive
        // list.
        helper = table(p, true);
        m_disabler.raidLevelTrigger(new UnconfiguredDrivesGrouping(helper, m_drives), (byte) 5);
        check(true, 16, 17, 18, 20);
        // With mixing allowed, the mixing trigger leaves the RAID 5 set unchanged.
        m_disabler.driveMixingTrigger(m_drives, m_drives.get(0));
        check(true, 16, 17, 18, 20);
        m_disabler.protectedTrigger(m_drives, false, true); // on the sorted table: keeps these, adds 15 and 19
        check(true, 15, 16, 17, 18, 19, 20);
    }
}
