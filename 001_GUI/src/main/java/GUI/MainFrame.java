package GUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import javax.swing.JFrame;

/** The main window's type; only the screen size is kept here. */
public class MainFrame extends JFrame {
    public static Dimension SCREEN_SIZE = Toolkit.getDefaultToolkit().getScreenSize();
}
