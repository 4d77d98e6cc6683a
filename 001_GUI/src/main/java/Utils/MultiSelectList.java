/*
 * Shows one check box per item in a single column. It records the order in which boxes become
 * checked, so getSelectedObjects returns items in check order, not list order. Unchecking removes
 * an index from that order, and checking it again moves the index to the end.
 */
package Utils;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/** A check-box list whose selection is kept in the order the items were checked. */
public class MultiSelectList extends JPanel {
    private Object[] m_items;
    private JCheckBox[] m_boxes;
    private ArrayList<Integer> m_order = new ArrayList<Integer>();

    public MultiSelectList(Object[] items) {
        super(new GridLayout(0, 1));
        m_items = items;
        m_boxes = new JCheckBox[items.length];
        for (int i = 0; i < items.length; i++) {
            // Boxed here so that m_order.remove takes the Remove(Object) overload, removing this
            // index value rather than the element at that position.
            final Integer index = i;
            m_boxes[i] = new JCheckBox(String.valueOf(items[i]));
            m_boxes[i].addItemListener(e -> {
                // Removing before adding keeps each index in the list at most once.
                m_order.remove(index);
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    m_order.add(index);
                }
            });
            add(m_boxes[i]);
        }
    }

    public int getListCount() {
        return m_boxes.length;
    }

    public void setSelection(boolean sel, int i) {
        // setSelected fires the item listener only when the state changes, so selecting from code
        // updates the order as well.
        m_boxes[i].setSelected(sel);
    }

    public void setSelectedIndex(int i, boolean sel) {
        setSelection(sel, i);
    }

    public void setTitle(String title) {
        setBorder(BorderFactory.createTitledBorder(title));
    }

    /** The checked items in the order they were checked. */
    public Object[] getSelectedObjects() {
        Object[] sel = new Object[m_order.size()];
        for (int i = 0; i < sel.length; i++) {
            sel[i] = m_items[m_order.get(i)];
        }
        return sel;
    }

    /**
     * Check states stay as they are; only input is turned off.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (JCheckBox box : m_boxes) {
            box.setEnabled(enabled);
        }
    }
}
