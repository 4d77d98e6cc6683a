// Example: opens one operation panel, or the unconfigured-drives table, on a stand-in controller (see README.md).
import Framework.FrameworkInterface;
import GUI.MainFrame;
import GUI.OperationDetailPanel;
import GUI.VivaldiStartupDialog;
import GUI.venus.configuration.advanced.UnconfiguredDrivesDisabler;
import GUI.venus.configuration.advanced.UnconfiguredDrivesGrouping;
import GUI.venus.configuration.advanced.UnconfiguredDrivesTableModel;
import GUIHelper.AdapterHelper;
import GUIHelper.ArrayHelper;
import GUIHelper.GUIHelperInterface;
import GUIHelper.PhysicalDriveHelper;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import SASKernel.SASDeviceObject;
import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import plugins.ProcessCommand;
import standin.StandInController;

/**
 * Usage: [--desc FILE] none | controller OPCODE | drive INDEX OPCODE | vd INDEX OPCODE [OPERATION NAME]
 *        [--param DG,DG] | unconfigured TRIGGER... (security-on, security-off, mix INDEX, raid LEVEL, protected, reset)
 */
public class GuiExample {

    /**
     * Builds a framework lambda that answers every command from the controller described by
     * --desc. It wraps that lambda in a direct ProcessCommand (no CIMOM details, flag false) for
     * controller 0 and builds the AdapterHelper on it, before any Swing work starts.
     */
    public static void main(String[] argv) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList(argv));
        // Both options are removed first, so that what remains begins with the kind word; the
        // default description path is relative to the working directory.
        String desc = option(args, "--desc", "stubs/controller.properties"), dgs = option(args, "--param", null);
        StandInController c = StandInController.load(desc);
        FrameworkInterface fw = (op, info) -> {
            byte[] r = c.process(op, info.getBuffer());
            if (r == null)
                return false;
            info.setBuffer(r);
            return true;
        };
        AdapterHelper helper = new AdapterHelper(new SASAdapter(new ProcessCommand("host", "controller", fw, null, false), 0));
        // Swing components must be created on the event dispatch thread, which is why the window
        // is built through invokeLater.
        EventQueue.invokeLater(() -> show(helper, args, dgs));
    }

    /** Removes "name value" from args and returns the value, or def. */
    static String option(List<String> args, String name, String def) {
        int i = args.indexOf(name);
        if (i < 0)
            return def;
        // Removing twice at the same index drops the name and then the value that slid into its
        // place. Only the first occurrence is taken, and a name given last with no value throws
        // IndexOutOfBoundsException.
        args.remove(i);
        return args.remove(i);
    }

    static void show(AdapterHelper helper, List<String> args, String dgs) {
        MainFrame frame = new MainFrame();
        VivaldiStartupDialog.mainScreen = frame;
        JPanel buttons = new JPanel();
        JButton ok = new JButton("OK"), cancel = new JButton("Cancel");
        buttons.add(ok);
        buttons.add(cancel);
        cancel.addActionListener(e -> System.exit(0));
        // With no arguments the kind is "none", which shows the adapter's panel with no operation.
        String kind = args.isEmpty() ? "none" : args.get(0);
        if (kind.equals("unconfigured")) {
            JTable table = new JTable();
            UnconfiguredDrivesTableModel model = new UnconfiguredDrivesTableModel(helper);
            model.install(table);
            UnconfiguredDrivesDisabler disabler = new UnconfiguredDrivesDisabler(table, helper);
            ArrayList<PhysicalDriveHelper> pds = model.getPhysicalDrives();
            // Triggers run in command-line order on the same drive list the model holds. mix and
            // raid consume the next argument as a row index or a RAID level; a missing value
            // throws IndexOutOfBoundsException and a non-number throws NumberFormatException.
            for (int i = 1; i < args.size(); i++) {
                String t = args.get(i);
                if (t.equals("security-on") || t.equals("security-off"))
                    disabler.driveSecurityTrigger(pds, t.equals("security-on"));
                else if (t.equals("mix"))
                    disabler.driveMixingTrigger(pds, pds.get(Integer.parseInt(args.get(++i))));
                else if (t.equals("raid"))
                    disabler.raidLevelTrigger(new UnconfiguredDrivesGrouping(helper, pds), Byte.parseByte(args.get(++i)));
                else if (t.equals("protected"))
                    disabler.protectedTrigger(pds, true, true);
                else if (t.equals("reset"))
                    disabler.reset();
                else
                    throw new IllegalArgumentException("unknown trigger " + t);
            }
            // OK prints the rows the triggers left disabled, then exits.
            ok.addActionListener(e -> {
                System.out.println("disabled rows: " + model.getDisableRows());
                System.exit(0);
            });
            frame.add(new JScrollPane(table));
        } else {
            // The target defaults to the adapter. drive and vd replace it with the helper at INDEX
            // and consume that argument, so for example "vd 1 23 Check Consistency" targets
            // logical drive 1 with opcode 23 named "Check Consistency", and "drive 0 5" gets the
            // name "Operation 5".
            GUIHelperInterface target = helper;
            int at = 1;
            if (kind.equals("drive"))
                target = helper.getPhysicalDrives()[Integer.parseInt(args.get(at++))];
            else if (kind.equals("vd"))
                target = helper.getLogicalDrives()[Integer.parseInt(args.get(at++))];
            OperationDetails op = null;
            if (!kind.equals("none")) {
                int opcode = Integer.parseInt(args.get(at++));
                String name = at < args.size() ? String.join(" ", args.subList(at, args.size())) : "Operation " + opcode;
                op = new OperationDetails(opcode, name, name);
                // Drive groups are attached when --param is given or when the opcode is 21.
                // Without --param every array is included; with --param 0,2 only the arrays with
                // ids 0 and 2 are kept.
                if (dgs != null || opcode == 21) {
                    Vector<ArrayHelper> groups = new Vector<>();
                    for (ArrayHelper a : helper.getArrays())
                        if (dgs == null || Arrays.asList(dgs.split(",")).contains(String.valueOf(a.getDeviceObject().getID())))
                            groups.add(a);
                    op.setParameter(groups);
                }
            }
            OperationDetailPanel panel = new OperationDetailPanel(op, target);
            // The lambda needs an effectively final variable, and op is assigned twice above.
            OperationDetails chosen = op;
            ok.addActionListener(e -> {
                // With no operation OK just exits. Otherwise nothing happens until the panel
                // reports ready.
                if (chosen == null) {
                    System.out.println("no operation chosen");
                    System.exit(0);
                }
                if (panel.isReady()) {
                    System.out.println("opcode: " + chosen.getOpcode() + (chosen.isBatchOperation() ? " (batch)" : ""));
                    // For this opcode the result is read from helper.phySpeed and printed row by
                    // row as entry 0 -> entry 1, instead of from the parameter.
                    if (chosen.getOpcode() == 117506048)
                        for (int i = 0; i < helper.phySpeed.length; i++)
                            System.out.println("phy " + i + ": " + helper.phySpeed[i][0] + " -> " + helper.phySpeed[i][1]);
                    else
                        System.out.println("parameter: " + text(chosen.getParam()));
                    System.exit(0);
                }
            });
            frame.add(panel);
        }
        frame.add(buttons, BorderLayout.SOUTH);
        frame.setTitle(String.join(" ", args));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.pack(); // again, now that the wrapped description has its width and so its height
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /** A parameter as text: structures as the hex of getByteArray() (trailing zeros left out), device objects by id, lists item by item. */
    static String text(Object o) {
        if (o == null)
            return "none";
        // Lists are rendered by calling text on each item, so nested lists and structures inside
        // lists are handled too.
        if (o instanceof List) {
            List<String> items = new ArrayList<>();
            for (Object i : (List<?>) o)
                items.add(text(i));
            return items.toString();
        }
        if (o instanceof SASDeviceObject)
            return o.getClass().getSimpleName() + " " + ((SASDeviceObject) o).getID();
        // Any other value is tried for a public no-argument getByteArray through reflection, and
        // falls back to String.valueOf when there is none. For example, bytes 01 00 05 00 00 print
        // as " 01 00 05" under a header that still says 5 bytes.
        try {
            byte[] b = (byte[]) o.getClass().getMethod("getByteArray").invoke(o);
            StringBuilder hex = new StringBuilder(o.getClass().getSimpleName() + " (" + b.length + " bytes, zeros at the end left out):");
            int n = b.length;
            while (n > 0 && b[n - 1] == 0)
                n--;
            for (int i = 0; i < n; i++)
                hex.append(String.format(" %02x", b[i]));
            return hex.toString();
        } catch (ReflectiveOperationException e) {
            return String.valueOf(o);
        }
    }
}
