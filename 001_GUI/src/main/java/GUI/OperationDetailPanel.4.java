package GUI;

import GUIHelper.AdapterHelper;
import GUIHelper.ArrayHelper;
import GUIHelper.GUIHelperInterface;
import GUIHelper.LogicalDriveHelper;
import GUIHelper.PhysicalDriveHelper;
import SASKernel.SASAdapter.SASAdapter;
import SASKernel.SASLogical.SASLogicalDrive;
import Utils.Resource;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class OperationDetailPanel extends JPanel {

    private GUIHelperInterface guiHelper;
    private JTable             phyTable;
    protected static final Border noFocusBorder = new EmptyBorder(0, 0, 0, 0);

    private Vector getFDEOnlyDriveGroupsList(Object[] driveGroups) {
        Vector fdeOnlyDriveGroupList = new Vector();
        // Every element must be an ArrayHelper. Descriptions keep input order, and empty input
        // gives an empty Vector.
        for (int i=0; i < driveGroups.length; i++) {
            ArrayHelper driveGroup = (ArrayHelper)driveGroups[i];
            if (driveGroup.isFDEOnlyDriveGroup()) {
                fdeOnlyDriveGroupList.add(driveGroup.getDescription());
            }
        }
        return fdeOnlyDriveGroupList;
    }

    private Vector getPIDisabledDriveGroupsList(Object[] driveGroups) {
        Vector piDisabledDriveGroupList = new Vector();
        for (int i=0; i < driveGroups.length; i++) {
            ArrayHelper driveGroup = (ArrayHelper)driveGroups[i];
            if (!driveGroup.isArrayPIEnabled()) {
                piDisabledDriveGroupList.add(driveGroup.getDescription());
            }
        }
        return piDisabledDriveGroupList;
    }
    
	public Object GetData( JTable table, int row, int col ) {
	      TableModel model = table.getModel();
	    	return model.getValueAt(row, col);	
	  }
	
    /**
     * Maps the column-2 text of the given model row to a speed code: Auto gives 0, 1.5Gbps gives
     * 1, 3.0Gbps gives 2, 6.0Gbps gives 4, and any other text, 12.0Gbps included, gives 8. A null
     * cell throws NullPointerException.
     */
    public int getSelectedSpeedFromJtable(int row)
    {
	int retVal = 0;       
    	String [] speedStr = new String[5];
    	// Auto is looked up through Resource, so it must match the localized text the table shows,
    	// or Auto rows fall through to 8.
    	speedStr[0] = Resource.getString("OPMODE_AUTO","Auto");
    	speedStr[1] = "1.5Gbps";
    	speedStr[2] = "3.0Gbps";
    	speedStr[3] = "6.0Gbps";
    	speedStr[4] = "12.0Gbps";
    	
    	Object strObj = phyTable.getModel().getValueAt(row,2);
    	if(strObj.equals(speedStr[0]))
    		retVal = 0;
    	else if(strObj.equals(speedStr[1]))
    		retVal = 1;
    	else if(strObj.equals(speedStr[2]))
    		retVal = 2;	
    	else if(strObj.equals(speedStr[3]))
    		retVal = 4;
    	else
    		retVal = 8;	
			
	return retVal;
    }
 
    /* Returns true if VD comprises of any SSD drive */
    private boolean isVDCompriseOfSSDDrives(SASLogicalDrive ld)
    {
	boolean isSSDDrive = false;
        // The parent of guiHelper must be an AdapterHelper. Logical drives are matched by ID, not
        // by reference.
        for (LogicalDriveHelper helper : ((AdapterHelper)guiHelper.getParent()).getLogicalDrives()) {
	  SASLogicalDrive tmpLd  = (SASLogicalDrive)helper.getDeviceObject();
	  if(ld.getID() == tmpLd.getID())
	  {
	    PhysicalDriveHelper[] pdList = helper.getPDListInLd();
	    for(PhysicalDriveHelper helper1 : pdList)
	    {
		// Returns true at the first member drive with media type 1. It returns false when no
		// logical drive has this ID or none of its drives match.
		if(helper1.getmediaType() == (char)1)
		{
		    return true;
		}
	    }
	  }
        }
	    
	return isSSDDrive;
    }
    
    public boolean supportMaxExtLDs(){
        boolean retVal = false;
        // The device object of guiHelper must be a SASAdapter, or this cast throws.
        SASAdapter adapter = (SASAdapter) guiHelper.getDeviceObject();
        if(adapter.supportMaxExtLDs())
            retVal = true;
        else
            retVal = false;
        
        return retVal; 
    }
    
    
    /** Listens for a change in selection. */
    class SelectionListener
        implements ListSelectionListener {

        JTable table;

        // It is necessary to keep the table since it is not possible
        // to determine the table from the event's source
        public SelectionListener(JTable table) {
            this.table = table;
        }

        public void valueChanged(ListSelectionEvent e) {
            // Acts only once the selection settles, so one click opens the popup once.
            if (!e.getValueIsAdjusting()) {
                int activeColumn = table.getSelectedColumn();
                int activeRow = table.getSelectedRow();
                if(activeColumn == 2){
                    // The editor component is fetched and primed with the cell value before
                    // editCellAt installs it, so setPopupVisible opens the combo that is actually
                    // shown.
                    JComboBox editorComponent =
                        (JComboBox) table.getCellEditor(activeRow, activeColumn).getTableCellEditorComponent(table,
                                                                                                 table.
                                                                                                 getValueAt(activeRow,
                                                                                                            activeColumn),
                                                                                                 true,
                                                                                                 activeRow,
                                                                                                 activeColumn);
                    table.editCellAt(activeRow, activeColumn);
                    editorComponent.setPopupVisible(true);
                }
            }
        }
    }

    class ComboEditor extends AbstractCellEditor implements TableCellEditor
    {
        JComboBox editor;
        Component returnComponent;

        public ComboEditor(String[] items) {
            editor = new JComboBox(items);
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
                                                     boolean isSelected,
                                                     int row, int column) {
            // For columns other than 2 this returns the component from the last column-2 call, or
            // null before any.
            if(column == 2){
                editor.setSelectedItem(value);
                returnComponent = editor;
            }
            return returnComponent;
        }

        public Object getCellEditorValue() {
            return editor.getSelectedItem();
        }
    }

    class ComboRenderer implements TableCellRenderer {

        JComboBox combo;
        JLabel label;


        /**
         * One label and one combo are shared by every cell. Each call therefore has to reset
         * colours and border, or settings leak from the previously painted cell.
         */
        public ComboRenderer(String[] items) {
            label = new JLabel();
            label.setOpaque(true);
            combo = new JComboBox(items);
            combo.setBorder(BorderFactory.createEmptyBorder());
            Font f = UIManager.getFont("Table.font");
            label.setFont(f);
            combo.setFont(f);
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            JComponent returnComponent;

            if(column == 2){
                combo.setSelectedItem(value);
                returnComponent = combo;
            }else{
                // Cells outside column 2 must hold Strings, or this cast throws
                // ClassCastException.
                label.setText((String)value);
                returnComponent = label;
            }
            
            if (isSelected) {
                returnComponent.setForeground(table.getSelectionForeground());
                returnComponent.setBackground(table.getSelectionBackground());
            } else {
                returnComponent.setForeground(table.getForeground());
                returnComponent.setBackground(table.getBackground());
            }

            // Only the label (every column but column 2) gets the focus border and colours.
            if (returnComponent == label) {
                if (hasFocus) {
                    returnComponent.setRequestFocusEnabled(true);
                    label.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
                    // Focus colours apply only to editable cells that are not selected, so the
                    // selection colours win.
                    if (!isSelected && table.isCellEditable(row, column)) {
                        Color col;
                        col = UIManager.getColor("Table.focusCellForeground");
                        if (col != null) {
                            label.setForeground(col);
                        }
                        col = UIManager.getColor("Table.focusCellBackground");
                        if (col != null) {
                            label.setBackground(col);
                        }
                    }
                } else {
                    // The shared label must drop the highlight border here, or it stays on after
                    // focus moves.
                    label.setBorder(noFocusBorder);
                }
            }

            return returnComponent;
        }
    }
}
