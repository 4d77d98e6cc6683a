package Utils;

import java.awt.Component;
import java.awt.Font;

/** Font helper for locales other than English. */
public class GUIUtils {
    /** The bold font {@code fontName} of {@code size}, as the English branch uses; the font code and component are not needed. */
    public static Font getDefaultFont(int fontCode, String fontName, int size, Component c) {
        return new Font(fontName, Font.BOLD, size);
    }
}
