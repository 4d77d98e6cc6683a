package GUI.venus.configuration.advanced;

import GUIHelper.AdapterHelper;
import GUIHelper.PhysicalDriveHelper;

import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.SASPhysical.SASPhysicalDrive;

import java.util.ArrayList;

/** Groups unconfigured drives by the controller's mixing rules and tells which cannot form a drive group of a RAID level. */
public class UnconfiguredDrivesGrouping
{
	/** RAID levels and the least number of drives each needs */
	private static final byte[] RAID_LEVELS = {0, 1, 5, 6, 10, 50, 60};
	private static final int[] MIN_DRIVES = {1, 2, 3, 3, 4, 6, 6};
	
	private AdapterHelper m_adapterHelper = null;
	private ArrayList<PhysicalDriveHelper> m_pdHelpers = null;
	
	/** @param pdHelpers - the unconfigured drives in model-row order */
	public UnconfiguredDrivesGrouping(AdapterHelper adapterHelper, ArrayList<PhysicalDriveHelper> pdHelpers)
	{
		m_adapterHelper = adapterHelper;
		m_pdHelpers = pdHelpers;
	}
	
	/** Model rows of the drives whose compatible drives, themselves included, are fewer than the RAID level needs */
	public ArrayList<Integer> getDisableRows(byte raidLevel)
	{
		int minDrives = 1;
		for(int i = 0; i < RAID_LEVELS.length; i++)
		{
			if(RAID_LEVELS[i] == raidLevel)
			{
				minDrives = MIN_DRIVES[i];
			}
		}
		
		MR_CTRL_INFO info = m_adapterHelper.getAdapterInfo();
		int allowMixSSDHDDInLD = info.getpdMixSupport_MR_CTRL_INFO().getallowMixSSDHDDInLD();
		int allowMixInLD = info.getpdMixSupport_MR_CTRL_INFO().getallowMixInLD();
		int allowSSDMixInLD = info.getpdMixSupport_MR_CTRL_INFO().getallowSSDMixInLD();
		
		ArrayList<Integer> disableList = new ArrayList<Integer>();
		int count = m_pdHelpers.size();
		
		for(int i = 0; i < count; i++)
		{
			SASPhysicalDrive drive = (SASPhysicalDrive) m_pdHelpers.get(i).getDeviceObject();
			int groupSize = 0;
			
			for(int j = 0; j < count; j++)
			{
				SASPhysicalDrive other = (SASPhysicalDrive) m_pdHelpers.get(j).getDeviceObject();
				byte media = drive.getMediatype();
				byte otherMedia = other.getMediatype();
				boolean sameType = drive.getDriveType() == other.getDriveType();
				// Same rules as UnconfiguredDrivesDisabler.driveMixingTrigger; other media values skip the media checks
				boolean mix = drive.getInformation().getUserDataBlockSize() == other.getInformation().getUserDataBlockSize();
				
				if(media == 0 && otherMedia == 0)
				{
					mix &= allowMixInLD != 0 || sameType;
				}
				else if((media == 0 && otherMedia == 1) || (media == 1 && otherMedia == 0))
				{
					mix &= allowMixSSDHDDInLD != 0;
				}
				else if(media == 1 && otherMedia == 1)
				{
					mix &= allowSSDMixInLD != 0 || sameType;
				}
				
				if(mix)
				{
					groupSize++;
				}
			}
			
			if(groupSize < minDrives)
			{
				disableList.add(i);
			}
		}
		return disableList;
	}
}
