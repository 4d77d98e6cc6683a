/*
 * Maps two view keys to white and light gray. Any other key, null included, gives gray.
 */
package Utils;

import java.awt.Color;

/** Named colours of the views. */
public class ColorHash {
    public static Color getColor(String key) {
        return "PROPERTY_VIEW_COLOR1".equals(key) ? Color.WHITE : "GRAPHICAL_VIEW_UNUSED".equals(key) ? Color.LIGHT_GRAY : Color.GRAY;
    }
}
