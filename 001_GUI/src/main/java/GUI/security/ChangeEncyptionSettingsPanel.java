/*
 * Offers the drive-security change for a controller as a single preselected radio button, and on
 * request checks that nothing secured remains before disabling security. launchSelectedOpDialog
 * first gathers the secured drive groups and the secure JBOD drives from the AdapterHelper. If
 * either list has entries, it shows an error dialog naming them. Only when both lists are empty
 * does it ask for confirmation and then issue SECURITY_DISABLE through the helper.
 */
package GUI.security;

import GUIHelper.AdapterHelper;
import GUIHelper.PhysicalDriveHelper;

import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;

import Utils.CustomMsgBox;
import Utils.Resource;

import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/** Drive-security settings of a controller; the operation offered is disabling drive security. */
public class ChangeEncyptionSettingsPanel extends JPanel
{
	private AdapterHelper m_adapterHelper = null;
	
	public ChangeEncyptionSettingsPanel(AdapterHelper adapterHelper)
	{
		m_adapterHelper = adapterHelper;
		
		setOpaque(false);
		
		JRadioButton disable = new JRadioButton(Resource.getString("DISABLE_DRIVE_SECURITY_TEXT", "Disable drive security"), true);
		disable.setOpaque(false);
		new ButtonGroup().add(disable);
		add(disable);
	}
	
	/** Refuses with DisableEncryptionErrorDialog while secure drive groups or JBOD drives exist, else asks and disables security */
	public void launchSelectedOpDialog()
	{
		Vector secureArrays = m_adapterHelper.getFDEEncryptedDriveGroups();
		PhysicalDriveHelper[] jbodDrives = m_adapterHelper.getSecureJBODDrives();
		
		// The combined case is tested first, because either single-list branch would otherwise
		// catch it and name only half of the blockers.
		if(!secureArrays.isEmpty() && jbodDrives.length > 0)
		{
			new DisableEncryptionErrorDialog(m_adapterHelper, jbodDrives, secureArrays);
		}
		else if(!secureArrays.isEmpty())
		{
			new DisableEncryptionErrorDialog(m_adapterHelper, secureArrays);
		}
		else if(jbodDrives.length > 0)
		{
			new DisableEncryptionErrorDialog(m_adapterHelper, jbodDrives);
		}
		else if(CustomMsgBox.confirm(Resource.getString("MSG_DISABLE_DRIVE_SECURITY_CONFIRM", "Disable drive security on this controller?")))
		{
			String name = Resource.getString("DISABLE_DRIVE_SECURITY_TEXT", "Disable drive security");
			m_adapterHelper.issueOperation(new OperationDetails(SASAdapter.SECURITY_DISABLE, name, name));
		}
	}
}
