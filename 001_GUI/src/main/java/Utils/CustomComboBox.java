package Utils;

import javax.swing.JComboBox;

/** The combo box of the panels; items show their toString(). */
public class CustomComboBox extends JComboBox<Object> {
    public CustomComboBox() {
    }

    public CustomComboBox(Object[] items) {
        super(items);
    }
}
