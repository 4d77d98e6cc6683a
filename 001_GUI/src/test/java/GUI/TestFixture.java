/*
 * Supplies the GUI tests with adapter helpers and with an automatic responder for modal dialogs.
 * sample() reads the controller description, and adapter() puts a StandInController built from it
 * behind a FrameworkInterface lambda, a ProcessCommand and a SASAdapter, optionally logging DCMD
 * opcodes. answer() starts a background thread, which must be running before the test calls the
 * method that shows the dialog, because that call blocks until the dialog closes. The thread
 * records each dialog's text, then clicks its button on the event thread.
 */
package GUI;

import Framework.FrameworkInterface;
import GUIHelper.AdapterHelper;
import SASKernel.SASAdapter.SASAdapter;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import plugins.ProcessCommand;
import standin.StandInController;

/** Test fixture: builds helpers as the program joins them, through the stand-in, and answers modal dialogs. */
public class TestFixture {

    /** The sample controller description. */
    public static java.util.Properties sample() {
        java.util.Properties p = new java.util.Properties();
        // The path is relative to the working directory, so tests must run from a folder beside
        // stubs; a read failure becomes an unchecked exception.
        try (FileInputStream in = new FileInputStream("../stubs/controller.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return p;
    }

    public static AdapterHelper adapter() {
        return adapter(sample());
    }

    /** An adapter helper on a stand-in controller described by p. */
    public static AdapterHelper adapter(java.util.Properties p) {
        return adapter(p, new ArrayList<Integer>());
    }

    /** The same, recording the opcode of each DCMD packet that the framework bridge is handed. */
    public static AdapterHelper adapter(java.util.Properties p, final List<Integer> dcmds) {
        final StandInController c = new StandInController(p);
        // Each command goes to the controller's process; a null reply reports failure, otherwise
        // the reply replaces the command buffer.
        FrameworkInterface fw = (op, info) -> {
            byte[] b = info.getBuffer();
            // Only buffers whose first two bytes are 6 and 3 are logged, each opcode read as a
            // little-endian int at offset 44.
            if (b[0] == 6 && b[1] == 3)
                dcmds.add(ByteBuffer.wrap(b, 44, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
            byte[] r = c.process(op, b);
            if (r == null)
                return false;
            info.setBuffer(r);
            return true;
        };
        return new AdapterHelper(new SASAdapter(new ProcessCommand("sender", "receiver", fw, null, false), 0));
    }

    /**
     * Presses, in turn, the named button of each modal dialog that shows (null: closes the dialog), and records
     * the text each dialog showed (title, labels and list items). The returned list fills while the test runs.
     */
    public static List<String> answer(final String... buttons) {
        final List<String> seen = new ArrayList<String>();
        Thread t = new Thread(() -> {
            // Gives up after 20 seconds, below the tests' 60-second timeout, even if buttons
            // remain.
            long end = System.currentTimeMillis() + 20000;
            // i advances only when a dialog is answered, so each button is used once, in order.
            for (int i = 0; i < buttons.length && System.currentTimeMillis() < end; ) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // A null entry matches any showing dialog; a named one waits until a
                        // showing button with exactly that text exists.
                        final AbstractButton b = buttons[i] == null ? null : find(w, buttons[i]);
                        if (b != null || buttons[i] == null) {
                            try {
                                Thread.sleep(200); // the dialog finishes showing, or a click before it counts as closed
                            } catch (InterruptedException e) {
                                return;
                            }
                            StringBuilder text = new StringBuilder(((JDialog) w).getTitle());
                            collect(w, text);
                            synchronized (seen) {
                                seen.add(text.toString());
                            }
                            // The click or close runs on the event thread after the text is
                            // recorded, so the entry is in the list by the time the blocked call
                            // returns.
                            SwingUtilities.invokeLater(() -> {
                                if (b != null)
                                    b.doClick();
                                else
                                    w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
                            });
                            i++;
                            // Leaving the window scan keeps one pass from answering a second
                            // dialog with the next button before the poll pause.
                            break;
                        }
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // As a daemon, a thread still waiting for dialogs does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
        return seen;
    }

    private static AbstractButton find(Container c, String text) {
        for (Component k : c.getComponents()) {
            // Only showing buttons match, so hidden buttons with the same text are skipped.
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()) && k.isShowing())
                return (AbstractButton) k;
            if (k instanceof Container) {
                AbstractButton b = find((Container) k, text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    private static void collect(Container c, StringBuilder text) {
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel)
                text.append('|').append(((JLabel) k).getText());
            else if (k instanceof JTextComponent)
                text.append('|').append(((JTextComponent) k).getText());
            else if (k instanceof JList)
                for (int i = 0; i < ((JList) k).getModel().getSize(); i++)
                    text.append('|').append(((JList) k).getModel().getElementAt(i));
            // Swing components are Containers, so this also descends into labels and lists after
            // taking their own text.
            if (k instanceof Container)
                collect((Container) k, text);
        }
    }
}
