package Utils;

import java.awt.Frame;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/** A modal option dialog showing m_panel; subclasses fill m_panel and call buildUI(). */
public class VivaldiBaseOptionDialog extends JDialog {
    protected JPanel m_panel;
    private int m_optionType;
    private int m_messageType;

    public VivaldiBaseOptionDialog(Frame owner) {
        super(owner, true);
    }

    public VivaldiBaseOptionDialog(Frame owner, String title, JPanel panel, int optionType, int messageType) {
        this(owner);
        m_panel = panel;
        initUI(title, optionType, messageType);
    }

    /** Sets the title and the JOptionPane option and message types. */
    public void initUI(String title, int optionType, int messageType) {
        setTitle(title);
        m_optionType = optionType;
        m_messageType = messageType;
    }

    /** Shows m_panel in the option pane and returns when an option closes the dialog. */
    public void buildUI() {
        JOptionPane pane = new JOptionPane(m_panel, m_messageType, m_optionType);
        pane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, e -> dispose());
        setContentPane(pane);
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
