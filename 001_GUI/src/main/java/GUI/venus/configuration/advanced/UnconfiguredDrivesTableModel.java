/*
 * Presents a controller's unconfigured drives as a sortable three-column table. Once install has
 * been called, rows in the disabled list are greyed and cannot be selected. The drive list is
 * copied once at construction, so later drive changes need a new model. getPhysicalDrives hands
 * out that same list, whose order is the model-row order. The renderer and the selection model
 * both compare disabled rows against view indices.
 */
package GUI.venus.configuration.advanced;

import GUIHelper.AdapterHelper;
import GUIHelper.PhysicalDriveHelper;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableRowSorter;

import Utils.Resource;

/** The unconfigured drives of a controller; rows given as disabled (view indices) are shown greyed and cannot be selected. */
public class UnconfiguredDrivesTableModel extends AbstractTableModel
{
	private ArrayList<PhysicalDriveHelper> m_pdHelpers = null;
	private ArrayList<Integer> m_disableRows = null;
	
	public UnconfiguredDrivesTableModel(AdapterHelper adapterHelper)
	{
		m_pdHelpers = new ArrayList<PhysicalDriveHelper>(Arrays.asList(adapterHelper.getUnconfiguredDrives()));
	}
	
	public int getRowCount()
	{
		return m_pdHelpers.size();
	}
	
	public int getColumnCount()
	{
		return 3;
	}
	
	@Override
	public String getColumnName(int column)
	{
		return column == 0 ? Resource.getString("COLUMN_DRIVE", "Drive") : column == 1 ? Resource.getString("COLUMN_TYPE", "Type") : Resource.getString("COLUMN_SIZE_MB", "Size (MB)");
	}
	
	@Override
	public Class<?> getColumnClass(int column)
	{
		// Reporting Long for the size column makes the row sorter order sizes numerically.
		return column == 2 ? Long.class : Object.class;
	}
	
	public Object getValueAt(int row, int column)
	{
		PhysicalDriveHelper pdHelper = m_pdHelpers.get(row);
		
		if(column == 0)
		{
			return pdHelper;
		}
		else if(column == 1)
		{
			// For example, media type 1 with drive type 2 gives "SSD SATA"; other values fall to
			// HDD and SAS.
			return (pdHelper.getmediaType() == 1 ? "SSD " : "HDD ") + (pdHelper.getPDDriveType() == 2 ? "SATA" : "SAS");
		}
		return pdHelper.getDeviceObject().getSize();
	}
	
	/** The drives in model-row order */
	public ArrayList<PhysicalDriveHelper> getPhysicalDrives()
	{
		return m_pdHelpers;
	}
	
	public void setDisableRows(ArrayList<Integer> disableRows)
	{
		m_disableRows = disableRows;
	}
	
	public ArrayList<Integer> getDisableRows()
	{
		return m_disableRows;
	}
	
	/** Puts this model and a row sorter on the table, greys the disabled rows and keeps them from being selected */
	public void install(JTable table)
	{
		table.setModel(this);
		// The sorter is built over this model, so it is set after setModel.
		table.setRowSorter(new TableRowSorter<UnconfiguredDrivesTableModel>(this));
		
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer()
		{
			@Override
			public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int row, int column)
			{
				Component c = super.getTableCellRendererComponent(t, value, selected, focus, row, column);
				c.setEnabled(!isDisabled(row, row));
				return c;
			}
		};
		table.setDefaultRenderer(Object.class, renderer);
		// JTable picks renderers by column class, so the Long column needs its own registration to
		// be greyed too.
		table.setDefaultRenderer(Long.class, renderer);
		
		table.setSelectionModel(new DefaultListSelectionModel()
		{
			@Override
			public void setSelectionInterval(int index0, int index1)
			{
				// Any interval that touches a disabled row is dropped whole: with row 2 disabled,
				// a shift-select from 1 to 3 selects nothing.
				if(!isDisabled(index0, index1))
				{
					super.setSelectionInterval(index0, index1);
				}
			}
			
			@Override
			public void addSelectionInterval(int index0, int index1)
			{
				if(!isDisabled(index0, index1))
				{
					super.addSelectionInterval(index0, index1);
				}
			}
		});
	}
	
	/** True when a disabled row lies between the two view rows */
	private boolean isDisabled(int row0, int row1)
	{
		if(m_disableRows != null)
		{
			for(int row : m_disableRows)
			{
				if(row >= Math.min(row0, row1) && row <= Math.max(row0, row1))
				{
					return true;
				}
			}
		}
		return false;
	}
}
