/*
 * Greys out rows of an unconfigured-drives table that cannot be used for the current choice:
 * security, drive mixing, RAID level or protection. Each trigger collects model row indices,
 * treating position i in pdHelpers as model row i. It converts them to view indices with
 * convertRowIndexToView and stores them in the model through setDisableRows. It then fires row
 * updates so the table repaints. Whenever rows are stored, sorting on columns 1 and 2 is switched
 * off, since a re-sort would move the rows the stored view positions refer to. When nothing is
 * disabled, sorting is switched back on. reset clears the stored rows and restores sorting.
 */
package GUI.venus.configuration.advanced;

import GUIHelper.AdapterHelper;
import GUIHelper.PhysicalDriveHelper;

import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.SASPhysical.SASPhysicalDrive;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.TableRowSorter;

public class UnconfiguredDrivesDisabler
{
	/**
	 * The table's row sorter is cast to TableRowSorter in every trigger, so the table needs one
	 * installed.
	 */
	private JTable m_unconfiguredDrivesTable = null;
	private AdapterHelper m_adapterHelper = null;
	/**
	 * Cast once in the constructor; the table must use UnconfiguredDrivesTableModel or
	 * construction fails with ClassCastException.
	 */
	private UnconfiguredDrivesTableModel m_unconfiguredDrivesTableModel = null;
	
	/** Constructor
	 * 
	 * @param unconfiguredDrivesTable - table of unconfigured drives
	 * @param adapterHelper           - controller
	 */
	public UnconfiguredDrivesDisabler(JTable unconfiguredDrivesTable, AdapterHelper adapterHelper)
	{
		m_unconfiguredDrivesTable = unconfiguredDrivesTable;
		
		m_adapterHelper = adapterHelper;
		
		m_unconfiguredDrivesTableModel = (UnconfiguredDrivesTableModel) m_unconfiguredDrivesTable.getModel();
	}
	
	/** Disables the rows of drives that lack the needed security capabilities
	 *  
	 * @param pdHelpers
	 * @param enableSecurity
	 */
	public void driveSecurityTrigger(ArrayList<PhysicalDriveHelper> pdHelpers, boolean enableSecurity)
	{
		int count = pdHelpers.size();
		
		ArrayList<Integer>disableList = new ArrayList<Integer>();
		
		// Enabling security needs both FDE and PDPI capability, while disabling needs only FDE. A
		// drive with FDE but no PDPI is greyed out when enabling and stays usable when disabling.
		if(enableSecurity == true) // enable security
		{
			for(int i = 0; i < count; i++)
			{				
				if(pdHelpers.get(i).isFDECapable() == false || pdHelpers.get(i).isPDPICapable() == false) 
				{
					disableList.add(i);
				}
			}
		}
		else if(enableSecurity == false) // disable security
		{
			for(int i = 0; i < count; i++)
			{			
				if(pdHelpers.get(i).isFDECapable() == false)
				{
					disableList.add(i);
				}
			}
		}
		
		// count is reused to hold the number of rows to disable.
		count = disableList.size();
		
		if(count > 0)
		{
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, false);			
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, false);
			
			// The model stores view positions, while the update events below use the model
			// indices.
			ArrayList<Integer> convertRows = convertRowIndexToView(disableList);
			
			m_unconfiguredDrivesTableModel.setDisableRows(convertRows);
			
			for(int i = 0; i < count; i++)
			{
				m_unconfiguredDrivesTableModel.fireTableRowsUpdated(disableList.get(i), disableList.get(i));
			}						
		}
		else
		{
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, true);
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, true);
		}
	}
	
	/** Disables the rows of drives that may not be mixed with the given drive
	 * 
	 * @param pdHelpers
	 * @param pdHelper
	 */
	public void driveMixingTrigger(ArrayList<PhysicalDriveHelper> pdHelpers, PhysicalDriveHelper pdHelper)
	{
		// The three mix flags come from the controller's pdMixSupport info; in every check below a
		// value of 0 blocks that mix.
		MR_CTRL_INFO info = m_adapterHelper.getAdapterInfo();
		
		int allowMixSSDHDDInLD = info.getpdMixSupport_MR_CTRL_INFO().getallowMixSSDHDDInLD();
		int allowMixInLD = info.getpdMixSupport_MR_CTRL_INFO().getallowMixInLD();
		int allowSSDMixInLD = info.getpdMixSupport_MR_CTRL_INFO().getallowSSDMixInLD();
		
		int count = pdHelpers.size();
		
		// pdHelper is the reference drive that every candidate is compared against.
		SASPhysicalDrive physicalDrive = (SASPhysicalDrive) pdHelper.getDeviceObject();
		
		// Media types other than 0 and 1 match no branch, so such drives face only the block-size
		// check.
		byte mediaType = physicalDrive.getMediatype();
		short userDataBlockSize = physicalDrive.getInformation().getUserDataBlockSize();
		
		ArrayList<Integer> disableList = new ArrayList<Integer>();
		
		for(int i = 0; i < count; i++)
		{			
			SASPhysicalDrive storedDrive = (SASPhysicalDrive) pdHelpers.get(i).getDeviceObject();
			
			byte storedMediaType = storedDrive.getMediatype();
			
			// For example, with both media types 0, allowMixInLD 0 and differing getDriveType()
			// values, row i is disabled. The reference drive itself always matches its own type
			// and block size, so it is never disabled here.
			if(storedMediaType == 0 && mediaType == 0) // HDD + HDD
			{
				if(allowMixInLD == 0 && storedDrive.getDriveType() != physicalDrive.getDriveType()) // Disallow mix
				{
					disableList.add(i);
				}
			}
			else if(storedMediaType == 0 && mediaType == 1) // HDD + SSD
			{
				if(allowMixSSDHDDInLD == 0) // Disallow mix
				{
					disableList.add(i);
				}
			}
			else if(storedMediaType == 1 && mediaType == 0) // SSD + HDD
			{
				if(allowMixSSDHDDInLD == 0) // Disallow mix
				{
					disableList.add(i);
				}
			}
			else if(storedMediaType == 1 && mediaType == 1) // SSD + SSD
			{			
				if(allowSSDMixInLD == 0 && storedDrive.getDriveType() != physicalDrive.getDriveType()) // disallowed mix
				{
					disableList.add(i);
				}
			}
			
			// This check runs apart from the media checks, so one row can be added twice.
			if(storedDrive.getInformation().getUserDataBlockSize() != userDataBlockSize) // different block sizes not mixed
			{
				disableList.add(i);
			}
		}
		
		count = disableList.size();
		
		if(count > 0)
		{
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, false);	
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, false);
			
			ArrayList<Integer> convertRows = convertRowIndexToView(disableList);
			
			m_unconfiguredDrivesTableModel.setDisableRows(convertRows);
			
			for(int i = 0; i < count; i++)
			{
				m_unconfiguredDrivesTableModel.fireTableRowsUpdated(disableList.get(i), disableList.get(i));
			}			
		}
		else
		{
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, true);
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, true);
		}
	}
	
	/** Disables the rows the grouping reports for the given RAID level
	 * 
	 * @param grouping
	 * @param raidLevel
	 */
	public void raidLevelTrigger(UnconfiguredDrivesGrouping grouping, byte raidLevel)
	{
		// The grouping supplies the rows for this RAID level; they are converted as model indices
		// like the other triggers' lists.
		ArrayList<Integer> disableList = grouping.getDisableRows(raidLevel);
		
		int count = disableList.size();
		
		if(count > 0)
		{
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, false);			
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, false);
			
			ArrayList<Integer> convertRows = convertRowIndexToView(disableList);
			
			m_unconfiguredDrivesTableModel.setDisableRows(convertRows);
			
			for(int i = 0; i < count; i++)
			{
				m_unconfiguredDrivesTableModel.fireTableRowsUpdated(disableList.get(i), disableList.get(i));
			}				
		}
		else
		{
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, true);
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, true);
		}	
	}
	
	/** Disables the rows of drives that lack protection capabilities, keeping rows already disabled
	 * 
	 * @param pdHelpers
	 * @param enableSecurity
	 * @param checkEncryption
	 */
	public void protectedTrigger(ArrayList<PhysicalDriveHelper> pdHelpers, boolean enableSecurity, boolean checkEncryption)
	{		
		int count = pdHelpers.size();
		
		ArrayList<Integer> disableList = new ArrayList<Integer>();
		
		// With checkEncryption false the list stays empty, so the else branch only restores
		// sorting and leaves rows stored earlier untouched.
		if(checkEncryption == true) // Check PD Encryption
		{
			if(enableSecurity == true) // enable security
			{
				for(int i = 0; i < count; i++)
				{
					if(pdHelpers.get(i).isFDECapable() == false || pdHelpers.get(i).isPDPICapable() == false)
					{
						disableList.add(i);
					}
				}
			}
			else if(enableSecurity == false) // disable security
			{
				// Unlike driveSecurityTrigger, disabling security here tests PDPI rather than FDE.
				for(int i = 0; i < count; i++)
				{
					if(pdHelpers.get(i).isPDPICapable() == false)
					{
						disableList.add(i);
					}
				}
			}
		}
		
		// Taken before earlier rows are merged in, so the update loop below covers only this
		// call's own rows, which sit at the front of the list.
		count = disableList.size();
		
		if(count > 0)
		{
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, false);			
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, false);
			
			// Rows already disabled by earlier triggers are kept by appending them, as model rows,
			// after this call's rows.
			ArrayList<Integer> disabledRows = m_unconfiguredDrivesTableModel.getDisableRows();
			
			// getDisableRows can be null, for example after reset has passed null to
			// setDisableRows.
			if(disabledRows != null)
			{
				for(int row : disabledRows)
				{
					// Stored rows are view indices, so they are turned back into model indices and
					// the whole list converts uniformly below.
					disableList.add(m_unconfiguredDrivesTable.convertRowIndexToModel(row));
				}
			}					
			
			ArrayList<Integer> convertRows = convertRowIndexToView(disableList);
			
			m_unconfiguredDrivesTableModel.setDisableRows(convertRows);
			
			for(int i = 0; i < count; i++)
			{
				m_unconfiguredDrivesTableModel.fireTableRowsUpdated(disableList.get(i), disableList.get(i));
			}						
		}
		else
		{
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, true);
			((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, true);
		}
	}
	
	/** Enables all rows and sorting again
	 * 
	 */
	public void reset()
	{
		// Passing null drops every stored row, which is also why protectedTrigger checks for null.
		m_unconfiguredDrivesTableModel.setDisableRows(null);
		
		// One update is fired per row of the table's row count, so every row repaints as enabled.
		int rowCount = m_unconfiguredDrivesTable.getRowCount();
		
		for(int i = 0; i < rowCount; i++)
		{
			m_unconfiguredDrivesTableModel.fireTableRowsUpdated(i, i);
		}
		
		((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(1, true);
		((TableRowSorter) m_unconfiguredDrivesTable.getRowSorter()).setSortable(2, true);
	}
	
	/** Converts model row indices to view row indices
	 * 
	 * @param modelRows
	 * @return view row indices
	 */
	public ArrayList<Integer> convertRowIndexToView(ArrayList<Integer> modelRows)
	{
		// Maps through JTable.convertRowIndexToView, which gives -1 for a model row the sorter
		// keeps out of view.
		int count = modelRows.size();
		
		ArrayList<Integer> convertRows = new ArrayList<Integer>();
		
		for(int i = 0; i < count; i++)
		{
			int value = m_unconfiguredDrivesTable.convertRowIndexToView(modelRows.get(i));
			// Output keeps the input order and length, duplicates included.
			convertRows.add(value);
		}
		
		return convertRows;
	}
}
