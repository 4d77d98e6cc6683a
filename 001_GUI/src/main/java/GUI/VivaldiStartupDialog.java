package GUI;

/** Start-up state: the platform and the main window that owns the dialogs (set by the caller). */
public class VivaldiStartupDialog {
    public static boolean isWindows = System.getProperty("os.name").startsWith("Windows");
    public static MainFrame mainScreen;
}
