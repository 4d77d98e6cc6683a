package plugins.Utils;

import java.util.ResourceBundle;

/** Texts from the bundle resources/Resource.properties and text helpers. */
public class Resource {

    /** The text of key, or null when there is none. */
    public static String getString(String key) {
        try {
            return ResourceBundle.getBundle("resources.Resource").getString(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getString(String key, String def) {
        String s = getString(key);
        return s == null ? def : s;
    }

    /** "(S)elect" gives {"Select", "S"}; a text without a marker gives {text}. */
    public static String[] getResourceMnemonic(String text) {
        int i = text.indexOf('(');
        if (i < 0 || i + 2 >= text.length() || text.charAt(i + 2) != ')')
            return new String[] { text };
        return new String[] { text.substring(0, i) + text.charAt(i + 1) + text.substring(i + 3),
            text.substring(i + 1, i + 2) };
    }

    /** The bytes up to the first NUL, trimmed. */
    public static String zeroTrim(byte[] b) {
        int n = 0;
        while (n < b.length && b[n] != 0)
            n++;
        return new String(b, 0, n).trim();
    }

    public static boolean isLocaleSupportedForOEM() {
        return true;
    }
}
