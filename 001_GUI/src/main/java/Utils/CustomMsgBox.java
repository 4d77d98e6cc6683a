package Utils;

import java.awt.Component;
import javax.swing.JOptionPane;

/** Modal message boxes; a constructor shows its message and returns when it is closed. */
public class CustomMsgBox {
    public CustomMsgBox(Component owner, String msg) {
        this(owner, msg, JOptionPane.ERROR_MESSAGE);
    }

    public CustomMsgBox(String msg) {
        this(null, msg);
    }

    /** @param type a JOptionPane message type (1 = information) */
    public CustomMsgBox(Component owner, String msg, int type) {
        JOptionPane.showMessageDialog(owner, msg, Resource.getString("TITLE_MESSAGE", "Message"), type);
    }

    /** Asks a yes/no question; true = yes. */
    public static boolean confirm(String msg) {
        return JOptionPane.showConfirmDialog(null, msg, Resource.getString("TITLE_CONFIRM", "Confirm"),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }
}
