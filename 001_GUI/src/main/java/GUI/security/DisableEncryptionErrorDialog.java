/*
 * An error dialog explaining why drive security cannot be turned off on a controller, listing what
 * blocks it: secure drive groups, secure JBOD drives, or both. The constructor chosen decides
 * which of three builders runs. Each builder calls initUI with the same title and an error icon,
 * then fills m_panel with a one-column GridBagLayout. That column holds the controller line, an
 * HTML message, and one label plus scrolling list per blocking kind. Each builder finishes with
 * super.buildUI() once m_panel is complete. Fields not passed to the chosen constructor stay null,
 * and only the builders that read them are run.
 */
package GUI.security;

import GUI.VivaldiStartupDialog;

import GUIHelper.AdapterHelper;
import GUIHelper.PhysicalDriveHelper;

import Utils.Resource;
import Utils.VivaldiBaseOptionDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class DisableEncryptionErrorDialog extends VivaldiBaseOptionDialog 
{
	/**
	 * Set by every constructor; its getText() supplies the controller name shown in the first row.
	 */
	private AdapterHelper m_adapterHelper = null;
	/**
	 * Raw Vector handed straight to JList, so each element shows its toString(). It is set only by
	 * the first and third constructors.
	 */
	private Vector m_secureArrays = null;	
	/**
	 * Array handed straight to JList, so each drive shows its toString(). It is set only by the
	 * second and third constructors.
	 */
	private PhysicalDriveHelper[] m_pdHelper = null;
	
	/** Constructor for a controller with secure drive groups
	 * 
	 * @param adapterHelper - controller
	 * @param secureArrays  - secure drive groups
	 */
	public DisableEncryptionErrorDialog(AdapterHelper adapterHelper, Vector secureArrays)
	{
		// Every constructor parents the dialog on the static VivaldiStartupDialog.mainScreen, so
		// that screen should exist before one is built.
		super(VivaldiStartupDialog.mainScreen);

		m_adapterHelper = adapterHelper;
		
		m_secureArrays = secureArrays;
		
		// Runs the overriding buildUI directly, so the group-only layout is built during
		// construction.
		buildUI();
	}
	  
	/** Constructor for a controller with secure JBOD drives
	 * 
	 * @param adapterHelper - controller
	 * @param pdHelper      - secure JBOD drives
	 */
	public DisableEncryptionErrorDialog(AdapterHelper adapterHelper, PhysicalDriveHelper[] pdHelper)
	{
		super(VivaldiStartupDialog.mainScreen);

		m_adapterHelper = adapterHelper;
		
		m_pdHelper = pdHelper;
		
		// JBOD-only layout, which never touches m_secureArrays.
		buildJbodUI();
	}	
	
	/** Constructor for a controller with secure JBOD drives and secure drive groups
	 * 
	 * @param adapterHelper - controller
	 * @param pdHelper      - JBOD drive
	 * @param secureArrays  - Secure arrays
	 */
	public DisableEncryptionErrorDialog(AdapterHelper adapterHelper, PhysicalDriveHelper[] pdHelper, Vector secureArrays)
	{
		super(VivaldiStartupDialog.mainScreen);

		m_adapterHelper = adapterHelper;
		
		m_pdHelper = pdHelper;
		
		m_secureArrays = secureArrays; 
		
		// Combined layout, which reads both lists.
		buildJbodSecureUI();
	}	
	
	/** Builds the dialog listing the secure drive groups
	 */
	@Override
	public void buildUI()
	{
		// The title key has no fallback text here, unlike the labels and messages below, which
		// pass a default string.
		initUI(Resource.getString("TITLE_CANNOT_DISABLE_DRIVE_SECURITY"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
		
		// Panel
		m_panel = new JPanel(new GridBagLayout());		
		GridBagConstraints c = new GridBagConstraints();
		
		// List
		JList secureArrayList = new JList(m_secureArrays);
		// Five rows show before the vertical scroll bar appears, and single selection lets the
		// user point at one group at a time.
		secureArrayList.setVisibleRowCount(5);
		secureArrayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				
		// Label
		String[] secureDriveGroups = Resource.getResourceMnemonic(Resource.getString("LABEL_SECURE_DRIVE_GROUPS", "(S)ecure Drive Groups:"));
		// Element 0 is the text to display; a second element, when present, carries the mnemonic
		// as its first character.
		JLabel secureDriveGroupsLabel = new JLabel(secureDriveGroups[0]);
		
		// The mnemonic is set only when getResourceMnemonic returned two strings, so a label
		// without one still displays.
		if(secureDriveGroups.length == 2)
		{
			secureDriveGroupsLabel.setDisplayedMnemonic(secureDriveGroups[1].charAt(0));
		}
		
		// Scroll pane
		JScrollPane driveGroupScroll = new JScrollPane(secureArrayList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		// Message
		String adapterName = Resource.getString("ADAPTER_TEXT", "Controller");
		// Produces "Controller: " followed by the controller text, for example "Controller: X"
		// when getText() returns "X".
		adapterName += ":";
		adapterName += " ";
		adapterName += m_adapterHelper.getText();
		
		JLabel adapterLabel = new JLabel(adapterName);
		
		// The fallback starts with <html>, so JLabel renders the <br> tags as line breaks.
		String message = Resource.getString("MESSAGE_CANNOT_DISABLE_DRIVE_SECURITY", "<html>You cannot disable drive security because one or more secure<br>drive groups are present on this controller.<br><br>In order to disable drive security, you must first delete the virtual drives on all<br>secure drive groups.<br><br></html>");
		JLabel messageLabel = new JLabel(message);
		
		///////////////////////////////////////////////////////////////////////
		//
		// Add list
		//
		///////////////////////////////////////////////////////////////////////
		c.gridx = 0;
		// All rows sit in column 0 and are numbered from 0 downward; fill BOTH lets the list
		// stretch to the panel width.
		c.gridy = 0;
		c.fill = GridBagConstraints.BOTH;		
		// 5 pixels above and below and 10 pixels at each side.
		c.insets = new Insets(5,10,5,10);
		c.anchor = GridBagConstraints.WEST;
		m_panel.add(adapterLabel, c);
		
		// One constraints object is reused because GridBagLayout copies the values at add time.
		// Later rows therefore keep fill, insets and anchor unless they are changed.
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(5,10,5,10);
		c.anchor = GridBagConstraints.WEST;
		m_panel.add(messageLabel, c);				

		c.gridx = 0;
		c.gridy = 2;
		// Row 2 holds the list label and row 3 holds its scroll pane directly beneath it.
		m_panel.add(secureDriveGroupsLabel, c);

		c.gridx = 0;
		c.gridy = 3;
		m_panel.add(driveGroupScroll, c);
		
		// Called only after all rows are in m_panel.
		super.buildUI();
	}
	
	/** Builds the dialog listing the secure JBOD drives
	 */
	public void buildJbodUI()
	{
		// Same title and option type as the group dialog; only the list contents and message
		// differ.
		initUI(Resource.getString("TITLE_CANNOT_DISABLE_DRIVE_SECURITY"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
		
		// Panel
		m_panel = new JPanel(new GridBagLayout());		
		GridBagConstraints c = new GridBagConstraints();
	
		// List
		JList driveList = new JList(m_pdHelper);
		driveList.setVisibleRowCount(5);
		driveList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// Label
		String[] drives = Resource.getResourceMnemonic(Resource.getString("LABEL_SECURE_JBOD_DRIVES", "Secure JBOD Drives:"));
		// The default label text, unlike the group label, gives no letter for getResourceMnemonic
		// to pick out.
		JLabel pdLabel = new JLabel(drives[0]);
		
		if(drives.length == 2)
		{
			pdLabel.setDisplayedMnemonic(drives[1].charAt(0));
		}
		
		// Scroll pane
		JScrollPane driveListScroll = new JScrollPane(driveList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	
		// Message
		String adapterName = Resource.getString("ADAPTER_TEXT", "Controller");
		adapterName += ":";
		adapterName += " ";
		adapterName += m_adapterHelper.getText();
		
		JLabel adapterLabel = new JLabel(adapterName);
		
		// Separate message key for the JBOD case, with its own HTML fallback.
		String message = Resource.getString("MESSAGE_CANNOT_DISABLE_DRIVE_SECURITY_JBOD", "<html>You cannot disable drive security because one or more secure<br>drive groups are present on this controller.<br><br>In order to disable drive security, you must Remove The JBOD<br><br></html>");
		JLabel messageLabel = new JLabel(message);
		
		///////////////////////////////////////////////////////////////////////
		//
		// Add list
		//
		///////////////////////////////////////////////////////////////////////
		c.gridx = 0;
		// Same four-row layout as buildUI, with the drive list in place of the group list.
		c.gridy = 0;
		c.fill = GridBagConstraints.BOTH;		
		c.insets = new Insets(5,10,5,10);
		c.anchor = GridBagConstraints.WEST;
		m_panel.add(adapterLabel, c);
		
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(5,10,5,10);
		c.anchor = GridBagConstraints.WEST;
		m_panel.add(messageLabel, c);				
	
		c.gridx = 0;
		c.gridy = 2;
		m_panel.add(pdLabel, c);
	
		c.gridx = 0;
		c.gridy = 3;
		m_panel.add(driveListScroll, c);
		
		super.buildUI();
	}
	
	/** buildJbodSecureUI - JBOD and Secure
	 *  
	 */
	public void buildJbodSecureUI()
	{
		// Six-row layout: controller, message, group label and list, then JBOD label and list.
		initUI(Resource.getString("TITLE_CANNOT_DISABLE_DRIVE_SECURITY"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
		
		// Panel
		m_panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
	
		// List
		JList secureArrayList = new JList(m_secureArrays);
		// Only the group list gets the five-row height and single selection below; the JBOD list
		// keeps JList defaults.
		JList jbodDriveList= new JList(m_pdHelper);
		secureArrayList.setVisibleRowCount(5);
		secureArrayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// Label
		String[] secureDriveGroups = Resource.getResourceMnemonic(Resource.getString("LABEL_SECURE_DRIVE_GROUPS", "(S)ecure Drive Groups:"));
		JLabel secureDriveGroupsLabel = new JLabel(secureDriveGroups[0]);
		String[] jbodDriveGroups = Resource.getResourceMnemonic(Resource.getString("LABEL_SECURE_JBOD_DRIVES", "Secure JBOD Drives:"));
		JLabel jbodSecureDriveGroupsLabel = new JLabel(jbodDriveGroups[0]);
		// Only the group label receives a mnemonic; the JBOD label just shows jbodDriveGroups[0].
		if(secureDriveGroups.length == 2)
		{
			secureDriveGroupsLabel.setDisplayedMnemonic(secureDriveGroups[1].charAt(0));
		}
		
		// Scroll pane
		JScrollPane driveGroupScroll = new JScrollPane(secureArrayList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		JScrollPane jbodDriveListScroll = new JScrollPane(jbodDriveList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		// Message
		String adapterName = Resource.getString("ADAPTER_TEXT", "Controller");
		adapterName += ":";
		adapterName += " ";
		adapterName += m_adapterHelper.getText();
			
		JLabel adapterLabel = new JLabel(adapterName);
		
		// A third message key covers the case where both kinds block the change.
		String message = Resource.getString("MESSAGE_CANNOT_DISABLE_DRIVE_SECURITY_JBOD_DRIVES", "<html>You cannot disable drive security because one or more secure<br>drive groups are present on this controller.<br><br>In order to disable drive security, you must first delete the virtual drives on all<br>secure drive groups.<br><br> And Remove JBOD </html>");
		JLabel messageLabel = new JLabel(message);
		
		///////////////////////////////////////////////////////////////////////
		//
		// Add list
		//
		///////////////////////////////////////////////////////////////////////
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.BOTH;		
		c.insets = new Insets(5,10,5,10);
		c.anchor = GridBagConstraints.WEST;
		m_panel.add(adapterLabel, c);
			
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(5,10,5,10);
		c.anchor = GridBagConstraints.WEST;
		m_panel.add(messageLabel, c);				
	
		c.gridx = 0;
		c.gridy = 2;
		m_panel.add(secureDriveGroupsLabel, c);
	
		c.gridx = 0;
		c.gridy = 3;
		m_panel.add(driveGroupScroll, c);
		
		// Rows 4 and 5 place the JBOD label and list under the group list, reusing the fill,
		// insets and anchor set for row 0.
		c.gridx = 0;
		c.gridy = 4;
		m_panel.add(jbodSecureDriveGroupsLabel, c);
		
		c.gridx = 0;
		c.gridy = 5;
		m_panel.add(jbodDriveListScroll, c);
		
		// Called after all six rows are added.
		super.buildUI();
	}
}
