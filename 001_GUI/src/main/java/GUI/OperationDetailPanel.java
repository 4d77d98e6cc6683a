/*
 * Builds an input form for one operation on the selected device, then turns the user's entries
 * into that operation's parameter. The constructor adds a description header and picks one branch
 * from the helper's getType() value and the operation's opcode. That branch creates its widgets
 * into fields; several branches first issue a read through the helper so the widgets start from
 * the device's current settings. isReady() repeats the same type and opcode tests, reads and
 * validates the widgets that branch created, may ask for confirmation, and stores the result with
 * opDetails.setParameter, sometimes changing the opcode too. Because isReady relies on fields set
 * only by the matching constructor branch, a new form must be added to both methods under
 * identical tests. The inner renderer, editor and selection listener serve the phy link speed
 * table.
 */
package GUI;

import GUI.security.ChangeEncyptionSettingsPanel;
import GUIHelper.AdapterHelper;
import GUIHelper.ArrayHelper;
import GUIHelper.GUIHelperInterface;
import GUIHelper.LogicalDriveHelper;
import GUIHelper.PhysicalDriveHelper;
import SASKernel.LibraryAPI.StoreLib.Constants.MR_LD_BITMAP;
import SASKernel.LibraryAPI.StoreLib.MR_BBU_FW_STATUS;
import SASKernel.LibraryAPI.StoreLib.MR_CC_SCHEDULE_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_CC_SCHEDULE_PROPERTIES_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import SASKernel.LibraryAPI.StoreLib.MR_FLASH_COMP_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_LD_PARAMETERS;
import SASKernel.LibraryAPI.StoreLib.MR_LD_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_PD_REF;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_RECON;
import SASKernel.LibraryAPI.StoreLib.MR_SAS_PHY_CONNECTION;
import SASKernel.LibraryAPI.StoreLib.MR_SAS_PHY_CONNECTIONS;
import SASKernel.LibraryAPI.StoreLib.MR_SPARE;
import SASKernel.LibraryAPI.StoreLib.spareType_MR_SPARE;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import SASKernel.SASLogical.SASArray;
import SASKernel.SASLogical.SASLogicalDrive;
import SASKernel.SASLogical.SASLogicalDriveOperationsAllowed;
import SASKernel.SASPhysical.SASPhysicalDrive;
import Services.NetworkToJavaConverter;
import Utils.ColorHash;
import Utils.CustomComboBox;
import Utils.CustomMsgBox;
import Utils.GUIUtils;
import Utils.MultiSelectList;
import Utils.Resource;
import Utils.VivaldiBaseOptionDialog;
import Wizard.ConfigWizard.GUIData;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

@SuppressWarnings("deprecation")
public class OperationDetailPanel extends JPanel {
	
	/**
	 * The operation being configured. Its opcode picks the constructor branch, and isReady stores
	 * the built parameter into it. Several branches switch the opcode to a read opcode, issue it
	 * through the helper and switch it back, so the opcode seen between those calls is not the
	 * panel's own.
	 */
	private OperationDetails opDetails;
	/**
	 * Helper for the selected device. Branches with getType() 1 cast it to AdapterHelper, branches
	 * with value 2 cast it to PhysicalDriveHelper, and branches with value 3 treat its device
	 * object as a SASLogicalDrive. The type test guarding each branch is what keeps those casts
	 * valid.
	 */
	private GUIHelperInterface guiHelper;
	
	/**
	 * Firmware image path. Filled by the Browse dialog or typed by hand, and read by isReady for
	 * type 1 opcode 3, where the file must exist before any extension rule is applied.
	 */
	private JTextField fwFileName;
	
	/**
	 * Fast initialization choice. isReady stores the negation as a Boolean, so true in the
	 * parameter means a full initialization was requested.
	 */
	private JCheckBox quickInit;
	/**
	 * Lists drive groups that have a missing member this drive could replace. Its item listener
	 * refills phDriveCmb with the row indices of that group's missing drives.
	 */
	private JComboBox arrayCmb;
	private JComboBox phDriveCmb;
	/**
	 * Patrol read drive count. Its upper bound is one less than the adapter's maximum PD count,
	 * and isReady narrows its value to a byte before storing it.
	 */
	private JSpinner maxPD;
	
	/**
	 * Background rate spinners, each 0 to 100 percent. One is created only when the adapter's
	 * operation flags report that rate as nonzero, so the others stay null; isReady writes only
	 * the spinners that are non-null.
	 */
	private JSpinner rebuildRate;
	private JSpinner prRate; 
	private JSpinner bgiRate;
	private JSpinner ccRate;
	private JSpinner reconRate;
	
	/**
	 * Patrol read interval split into hours, minutes and seconds; isReady recombines them into a
	 * single seconds value unless freqContinuous is ticked.
	 */
	private JSpinner freqHour;
	private JSpinner freqMin;
	private JSpinner freqSec;
	private JCheckBox freqContinuous;
	/**
	 * Patrol read mode. The combo index is the mode value itself: 0 Auto, 1 Manual, 2 Disabled.
	 * The constructor selects it from the stored mode, and isReady writes the selected index
	 * straight back.
	 */
	private JComboBox opMode;
	
	/**
	 * Logical drives to exclude from patrol read. A selection here becomes the excluded ID list or
	 * bitmap built in isReady.
	 */
	private MultiSelectList listPanel;
	
	/**
	 * Multi-select drive group list used by the dedicated hot spare forms of opcodes 11 and 21 on
	 * physical drives. isReady accepts between 1 and 16 selected groups.
	 */
	private JList m_driveGroupsList = null;
	
	/**
	 * Virtual drive name. The key listener stops typing at MAX_LDNAME_LENGTH characters, and
	 * isReady still rejects any longer text before storing the bytes.
	 */
	private JTextField ldName;
	/**
	 * Read policy choices. Each item is a GUIData whose flag is a bit value that isReady ORs with
	 * the write and IO policy flags into one default cache policy byte.
	 */
	private JComboBox readPolicy;
	
	/**
	 * Default write policy choices. The item flags are 0 Write Through, 1 Write Back and 0x11
	 * Always Write Back, which isReady compares with the drive's current policy to decide which
	 * warning to show.
	 */
	private JComboBox writePolicy;
	
	/**
	 * Access policy choices. The flags come from the drive's stored access policy: 0, 2 and 3 for
	 * the normal choices, or a single fixed item for the values 14 and 15.
	 */
	private JComboBox accessPolicy;
	
	/**
	 * Disk cache policy choices. Created only when the parent adapter reports disk cache policy
	 * support, so isReady tests for null before reading it.
	 */
	private JComboBox diskCachePolicy;
	private JComboBox cachePolicy;
	/**
	 * Background initialization choice. Its flags follow the stored noBGI value, so Disabled
	 * carries 1 and Enabled carries 0.
	 */
	private JComboBox bgInit;
	
	private JCheckBox bbucheck;
	
	
	/**
	 * Static, so one checkbox reference is shared by every panel instance. It is assigned only in
	 * the logical drive properties branch when the adapter has more than one HA node and sharing
	 * is allowed, and isReady sets nonShared from it whenever it is non-null.
	 */
	private static JCheckBox m_exposetoOS;
	/**
	 * Set true only when asking the parent adapter for its BBU device object completes without an
	 * exception.
	 */
	boolean bbuPresent = false;
	/**
	 * Upper bounds of the frequency spinners. 596522 hours plus 59 minutes and 59 seconds is
	 * 2147482799 seconds, which still fits in the int that isReady computes from the three
	 * spinners.
	 */
	private int EXE_FREQ_HOUR_MAX_VAL = 596522;
	private int EXE_FREQ_MIN_MAX_VAL = 59;
	private int EXE_FREQ_SEC_MAX_VAL = 59;
	
	/**
	 * Consistency check error handling, grouped in a ButtonGroup. isReady writes 0 to
	 * AbortCCOnError when ccFixError is selected and 1 otherwise.
	 */
	private JRadioButton ccFixError;
	private JRadioButton ccOnError;
	/**
	 * Schedule interval by index: 0 Hourly, 1 Daily, 2 Weekly, 3 Monthly, 4 Disable. Both the
	 * constructor's mapping from seconds and isReady's mapping back to seconds depend on this
	 * order.
	 */
	private JComboBox ccOption;
	/**
	 * Start date and time of the consistency check schedule. ccDay is rebuilt by the month
	 * listener, ccYear holds Integer items, and ccTime lists twelve AM entries followed by twelve
	 * PM entries.
	 */
	private JCheckBox ccContinuous;
	private JComboBox ccMonth;
	private JComboBox ccDay;
	private JComboBox ccTime;
	private JButton ccAdvanced;
	private JComboBox ccYear;
	
	/**
	 * Last advanced schedule window opened. The exclusion lists and mode edited there travel back
	 * to isReady through ScheduleCCAdvanced's static getters, not through this reference.
	 */
	private ScheduleCCAdvanced scheduleAdvanced;
	
	/**
	 * Listeners of the schedule controls, kept in fields; each is created and registered in the
	 * schedule branch of the constructor.
	 */
	private ItemListener ccMonthListener = null;
	private ItemListener ccContinuousListener = null;
	private ItemListener ccOptionListener = null;
	private ActionListener ccAdvancedListener = null;
	
	/**
	 * Eligible copy-back destinations. The list shows one text per drive in the same order as
	 * vecPhysicalDrives, so isReady maps the selected list index straight to the helper at that
	 * index.
	 */
	private JList physicalDrivesList = null;
	private Vector vecPhysicalDrives = null;
	
	/**
	 * Controller properties read in the constructor for the rate and power forms. They provide the
	 * spinners' start values, and isReady builds a new MR_CTRL_PROP from their byte array to edit.
	 */
	private MR_CTRL_PROP propold;
	/**
	 * Excluded logical drive map read from the extended patrol read properties. isReady writes the
	 * selected drive IDs into its byte value, starting at index 0, and stores it back.
	 */
	private MR_LD_BITMAP ldBitmapExt;
	
	/** max length of ld name.    */
	private static final int MAX_LDNAME_LENGTH = 15;
	
	private ItemListener bbuCheckListener = null;
	
	private JLabel objNextLearnLabel;
	private JLabel objNextLearnTime;
	private JRadioButton enableAutoLearn;
	private JRadioButton disableAutoLearn;
	private JSpinner delayLearnCycle;
	private JLabel objDelayLearnLabel;
	private JLabel hours;
	private JCheckBox remindLearnCycle;

	/**
	 * Choice of image to flash on adapter types 2 to 4. They are not in a ButtonGroup; each one's
	 * action listener clears the other three when it becomes selected.
	 */
	private JRadioButton objControllerFirmware;
	private JRadioButton objBIOS;
	private JRadioButton objEFIBSD;
	private JRadioButton objFCODE;
	
	/**
	 * Column 2 of the model holds the chosen speed label text, which getSelectedSpeedFromJtable
	 * turns back into a numeric speed code.
	 */
	private JTable phyTable; // the table of all associated phys
	
	/**
	 * Sub-panels that carry the whole form for the encryption settings and power settings
	 * operations; isReady hands off to them or reads them.
	 */
	private ChangeEncyptionSettingsPanel m_changeEncypSettingsPanel = null;
	private ManagePowerSettingsPanel m_managePowerSettingsPanel = null;
	
	/**
	 * Text explaining the selected write policy. Updated by the write policy combo's action
	 * listener and shown below it, unless the operation is a rename.
	 */
	private JLabel m_cmbBxWritePolicyDesc = new JLabel();
	/**
	 * Holds the firmware file row, and on adapter types 2 to 4 also the current component versions
	 * and the image choice.
	 */
	public JPanel firmwarePanel;
	
	/**
	 * Set when the adapter reports no cache memory. It then limits the read policy to No Read
	 * Ahead, unless the controller is SWR, and the IO policy to Direct IO.
	 */
	private boolean memoryAbsent = false;
	
	/**
	 * Border applied by ComboRenderer to label cells without focus.
	 */
	protected final static Border noFocusBorder = new EmptyBorder(0, 0, 0, 0);


    /**
     * Builds the whole form in one pass. It sets the font and border, shows the description, then
     * runs at most one branch chosen by helper type and opcode; when no branch matches, only the
     * description appears. A null opDetails shows a fixed instruction text and returns before any
     * field is set.
     */
    public OperationDetailPanel(OperationDetails opDetails, GUIHelperInterface guiHelper) {
        this.opDetails = opDetails;
        this.guiHelper = guiHelper;
        Font f = getFont();

        // Off Windows the panel picks its own font and background colour: bold Arial for English,
        // otherwise a font chosen by GUIUtils. On Windows the inherited font and background are
        // kept.
        if (!VivaldiStartupDialog.isWindows) {
            if (Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                f = new Font("Arial", Font.BOLD, 12);
            } else {
                f = GUIUtils.getDefaultFont(15, getFont().getFontName(getLocale()), 12, this);
            }

            //Decrease the font size for lower screen resolutions
            if (MainFrame.SCREEN_SIZE.width <= 800) {
                if (Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                    f = new Font("Arial", Font.BOLD, 10);
                } else {
                    f = GUIUtils.getDefaultFont(13, getFont().getFontName(), 10, this);
                }
            }

            setFont(f);
            setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));
        }
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        setLayout(new BorderLayout());

        // With no operation only the instruction label is shown. The early return leaves every
        // form field null.
        if (opDetails == null) {
            JPanel descPanel = new JPanel(new GridLayout(2, 1, 0, 5));
            descPanel.setOpaque(false);
            JLabel label = new JLabel(Resource.getString("OPERATION_INSTRUCTION_TEXT", "<html>Select an operation from the left and press go to<br>invoke the selected Operation !</html>"), JLabel.CENTER);
            label.setFont(f);
            descPanel.add(label);
            add(descPanel, BorderLayout.NORTH);
            return;
        }

        // Two grid rows. The gaps given to the constructor are overridden to a 10-pixel horizontal
        // gap and no vertical gap.
        GridLayout g = new GridLayout(2, 1, 5, 5);

        g.setHgap(10);
        g.setVgap(0);

        JPanel descPanel = new JPanel(g);
        descPanel.setOpaque(false);
        JTextArea descTA;

        String desc = Resource.getString("LOGGERHEADER_DESCRIPTION_TEXT", "Description") + " : " + this.opDetails.getDescription();
        // A read-only wrapping text area instead of a label, so a long description wraps to the
        // panel width.
        descTA = new JTextArea(desc);
        descTA.setFont(f);
        descTA.setWrapStyleWord(true);
        descTA.setLineWrap(true);
        descTA.setOpaque(false);
        descTA.setBorder(BorderFactory.createEmptyBorder());
        descTA.setEditable(false);
        descPanel.add(descTA);
        add(descPanel, BorderLayout.NORTH);

        // Firmware flashing on an adapter: a file field with a Browse button, plus component
        // versions and an image choice on adapter types 2 to 4.
        if (guiHelper.getType() == 1 && opDetails.getOpcode() == 3) {

            // getResourceMnemonic returns the display text first and, when the resource defines
            // one, a second element whose first character is used as the mnemonic; the length
            // check skips texts without it. The same pattern is used for every label and button
            // below.
            String str[] = Resource.getResourceMnemonic(Resource.getString("BUTTON_BROWSE_TEXT", "Browse"));
            JButton browseButton = new JButton(str[0]);
            browseButton.setToolTipText(Resource.getString("BUTTON_BROWSE_TEXT_DSC", "Browse"));
            if (str.length == 2) {
                browseButton.setMnemonic(str[1].charAt(0));
            }
            fwFileName = new JTextField(20);
            fwFileName.setToolTipText(Resource.getString("FILE_NAME_DSC", "Enter Or Select File Name"));

            browseButton.addActionListener(
                    new ActionListener() {

                        public void actionPerformed(ActionEvent ae) {

                            JFileChooser fc = new JFileChooser();
                            fc.setFileFilter(new FileFilter() {

                                // Directories are accepted so the chooser can navigate. Files pass
                                // when the upper-cased path ends in .ROM, .FW or .BIN, so a.rom
                                // and A.ROM both qualify.
                                public boolean accept(File file) {

                                    return (file.isDirectory() || file.getPath().toUpperCase().endsWith(".ROM")
                                            || file.getPath().toUpperCase().endsWith(".FW") || file.getPath().toUpperCase().endsWith(".BIN"));
                                }

                                public String getDescription() {

                                    return Resource.getString("LABEL_FILETYPE_FWFLASH", "Firmware Flash Files(*.rom,*.fw,*.bin)");
                                }
                            });
                            // Only an approved choice copies the path into the text field;
                            // cancelling keeps whatever was typed before.
                            int returnVal = fc.showOpenDialog(null);
                            if (returnVal == JFileChooser.APPROVE_OPTION) {
                                fwFileName.setText(fc.getSelectedFile().getPath());
                            }
                        }
                    });
            str = Resource.getResourceMnemonic(Resource.getString("LABEL_SELECT_FILE_TEXT", "File:"));
            JLabel fileLabel = new JLabel(str[0]);
            if (str.length == 2) {
                fileLabel.setDisplayedMnemonic(str[1].charAt(0));
            }
            fileLabel.setLabelFor(fwFileName);

            AdapterHelper adpHelper = (AdapterHelper) this.guiHelper;

            firmwarePanel = new JPanel();

            setFont(f);
            firmwarePanel.setOpaque(false);

            // Adapter types 2, 3 and 4 get the version display; every other type gets just the
            // file label, field and button in a flow layout.
            int adapterType = ((SASAdapter) guiHelper.getDeviceObject()).getAdapterType();

            if (adapterType != 2 && adapterType != 3 && adapterType != 4) {
                firmwarePanel.add(fileLabel);
                firmwarePanel.add(fwFileName);
                firmwarePanel.add(browseButton);
                add(firmwarePanel, BorderLayout.CENTER);
                // Sizes scale from a 1024 by 768 reference. On a 1280 by 1024 screen the preferred
                // size is 460*1280/1024 = 575 wide and 150*1024/768 = 200 high.
                setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 150 * MainFrame.SCREEN_SIZE.height / 768));
            } else {

                MR_CTRL_INFO adapterInfo = adpHelper.getAdapterInfo();
                String appVersion = "", biosVersion = "", efiBsdVersion = "NA", fcodeVersion = "NA";
                MR_FLASH_COMP_INFO[] compInfo = adapterInfo.getimageComponent_MR_CTRL_INFO();
                int count = adapterInfo.getimageComponentCount();

                // Taking the smaller of the array length and the reported count keeps the loop
                // inside the array even when the adapter reports more components than it returned.
                int flashCount = Math.min(compInfo.length, count);
                for (int i = 0; i < flashCount; i++) {
                    // Names and versions are zero-trimmed before comparing. A later entry with the
                    // same name overwrites an earlier version, and components not found keep ""
                    // (APP, BIOS) or "NA" (EFI-BSD, FCODE).
                    if (Resource.zeroTrim(compInfo[i].getname()).equals("APP")) {
                        appVersion = Resource.zeroTrim(compInfo[i].getversion());
                    } else if (Resource.zeroTrim(compInfo[i].getname()).equals("BIOS")) {
                        biosVersion = Resource.zeroTrim(compInfo[i].getversion());
                    } else if (Resource.zeroTrim(compInfo[i].getname()).equals("EFI-BSD")) {
                        efiBsdVersion = Resource.zeroTrim(compInfo[i].getversion());
                    } else if (Resource.zeroTrim(compInfo[i].getname()).equals("FCODE")) {
                        fcodeVersion = Resource.zeroTrim(compInfo[i].getversion());
                    }
                }

                // One constraints object is reused for every cell, so each later add only changes
                // gridx, gridy or insets and inherits everything else set here.
                GridBagLayout gbl = new GridBagLayout();
                GridBagConstraints gbc = new GridBagConstraints();
                firmwarePanel.setLayout(gbl);
                gbc.gridwidth = 1;
                gbc.gridheight = 1;
                gbc.weightx = 1.0;
                gbc.weighty = 1.0;
                gbc.fill = gbc.NONE;
                gbc.ipadx = 0;
                gbc.ipady = 0;
                gbc.insets = new Insets(0, 0, 0, 0);
                gbc.gridx = 0;
                gbc.gridy = 0;
                gbc.anchor = gbc.WEST;

                // With isWarhawk set, the adapter shows the package version and the component
                // versions as plain labels, with no image choice; isReady then accepts any
                // existing file for it.
                if (((SASAdapter) guiHelper.getDeviceObject()).isWarhawk()) {

                    StringBuffer sb = new StringBuffer(Resource.getString("CURRENT_FW_PKG_VERSION_TEXT", "Current Firmware Package Version: "));
                    sb.append(Resource.zeroTrim(adapterInfo.getfwPackageVersion()));
                    JLabel fwPkgVersionLabel = new JLabel(sb.toString());
                    gbc.gridy = 1;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    firmwarePanel.add(fwPkgVersionLabel, gbc);

                    sb = new StringBuffer(Resource.getString("CURRENT_VERSION_TEXT", "Current version: "));
                    sb.append(appVersion);
                    JLabel appVersionLabel = new JLabel(sb.toString());
                    gbc.gridy = 2;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    firmwarePanel.add(appVersionLabel, gbc);

                    sb = new StringBuffer(Resource.getString("CURRENT_BIOS_VERSION_TEXT", "Current BIOS Version: "));
                    sb.append(biosVersion);
                    JLabel biosVersionLabel = new JLabel(sb.toString());
                    gbc.gridy = 3;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    firmwarePanel.add(biosVersionLabel, gbc);

                    sb = new StringBuffer(Resource.getString("CURRENT_EFI_BSD_VERSION_TEXT", "Current EFI_BSD Version: "));
                    sb.append(efiBsdVersion);
                    JLabel efiBsdVersionLabel = new JLabel(sb.toString());
                    gbc.gridy = 4;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    firmwarePanel.add(efiBsdVersionLabel, gbc);

                    // The file field stays at gridx 0 on row 5, and the Browse button goes into
                    // column 1 of the same row.
                    gbc.gridy = 5;
                    firmwarePanel.add(fwFileName, gbc);
                    gbc.gridx = 1;
                    firmwarePanel.add(browseButton, gbc);
                    add(firmwarePanel, BorderLayout.WEST);
                    setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 220 * MainFrame.SCREEN_SIZE.height / 768));
                } else {

                    // For the other adapter types the user picks which image to flash. Controller
                    // firmware starts selected, and isReady uses the selection both for the
                    // extension rule and for the prefix added to the path.
                    JLabel chooseLabel = new JLabel(Resource.getString("FIRMWARE_UPDATE_TEXT", "Firmware to update:"));
                    firmwarePanel.add(chooseLabel, gbc);

                    String str1[] = Resource.getResourceMnemonic(Resource.getString("CONTROLLER_FIRMWARE_TEXT", "Controller firmware"));
                    objControllerFirmware = new JRadioButton(str1[0]);

                    if (str1.length == 2) {
                        objControllerFirmware.setMnemonic(str1[1].charAt(0));
                    }
                    objControllerFirmware.setSelected(true);
                    objControllerFirmware.setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));

                    gbc.gridy = 1;

                    firmwarePanel.add(objControllerFirmware, gbc);

                    // Without a ButtonGroup, exclusivity comes from these listeners. Clicking the
                    // selected button again deselects it and leaves none selected, and isReady
                    // then reports the file as invalid.
                    objControllerFirmware.addActionListener(
                            new ActionListener() {

                                public void actionPerformed(ActionEvent ae) {

                                    if (objControllerFirmware.isSelected()) {
                                        objBIOS.setSelected(false);
                                        objEFIBSD.setSelected(false);
                                        objFCODE.setSelected(false);
                                    }
                                }
                            });

                    // Each radio button is followed by its current version, indented 10 pixels by
                    // the left inset.
                    StringBuffer sb = new StringBuffer(Resource.getString("CURRENT_VERSION_TEXT", "Current version: "));
                    sb.append(appVersion);
                    JLabel appVersionLabel = new JLabel(sb.toString());
                    gbc.gridy = 2;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    firmwarePanel.add(appVersionLabel, gbc);

                    String str2[] = Resource.getResourceMnemonic(Resource.getString("MENU_LOAD_BIOS", "Load BIOS"));
                    objBIOS = new JRadioButton(str2[0]);
                    if (str2.length == 2) {
                        objBIOS.setMnemonic(str2[1].charAt(0));
                    }
                    objBIOS.setSelected(false);
                    objBIOS.setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));
                    gbc.gridy = 3;
                    gbc.insets = new Insets(0, 0, 0, 0);
                    firmwarePanel.add(objBIOS, gbc);

                    objBIOS.addActionListener(
                            new ActionListener() {

                                public void actionPerformed(ActionEvent ae) {

                                    if (objBIOS.isSelected()) {
                                        objControllerFirmware.setSelected(false);
                                        objEFIBSD.setSelected(false);
                                        objFCODE.setSelected(false);
                                    }
                                }
                            });

                    sb = new StringBuffer(Resource.getString("CURRENT_VERSION_TEXT", "Current version: "));
                    sb.append(biosVersion);
                    JLabel biosVersionLabel = new JLabel(sb.toString());
                    gbc.gridy = 4;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    firmwarePanel.add(biosVersionLabel, gbc);

                    String str3[] = Resource.getResourceMnemonic(Resource.getString("EFI_BSD_TEXT", "EFI-BSD"));
                    objEFIBSD = new JRadioButton(str3[0]);
                    if (str3.length == 2) {
                        objEFIBSD.setMnemonic(str3[1].charAt(0));
                    }
                    objEFIBSD.setSelected(false);
                    objEFIBSD.setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));
                    gbc.gridy = 5;
                    gbc.insets = new Insets(0, 0, 0, 0);
                    firmwarePanel.add(objEFIBSD, gbc);

                    objEFIBSD.addActionListener(
                            new ActionListener() {

                                public void actionPerformed(ActionEvent ae) {

                                    if (objEFIBSD.isSelected()) {
                                        objControllerFirmware.setSelected(false);
                                        objBIOS.setSelected(false);
                                        objFCODE.setSelected(false);
                                    }
                                }
                            });

                    sb = new StringBuffer(Resource.getString("CURRENT_VERSION_TEXT", "Current version: "));
                    sb.append(efiBsdVersion);
                    JLabel efiBsdVersionLabel = new JLabel(sb.toString());
                    gbc.gridy = 6;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    firmwarePanel.add(efiBsdVersionLabel, gbc);

                    String str4[] = Resource.getResourceMnemonic(Resource.getString("FCODE_TEXT", "FCODE"));
                    objFCODE = new JRadioButton(str4[0]);
                    if (str4.length == 2) {
                        objFCODE.setMnemonic(str4[1].charAt(0));
                    }
                    objFCODE.setSelected(false);
                    objFCODE.setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));
                    gbc.gridy = 7;
                    gbc.insets = new Insets(0, 0, 0, 0);
                    objFCODE.addActionListener(
                            new ActionListener() {

                                public void actionPerformed(ActionEvent ae) {

                                    if (objFCODE.isSelected()) {
                                        objControllerFirmware.setSelected(false);
                                        objBIOS.setSelected(false);
                                        objEFIBSD.setSelected(false);
                                    }
                                }
                            });

                    sb = new StringBuffer(Resource.getString("CURRENT_VERSION_TEXT", "Current version: "));
                    sb.append(fcodeVersion);
                    new JLabel(sb.toString());
                    gbc.gridy = 8;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    gbc.gridy = 10;
                    gbc.insets = new Insets(0, 0, 0, 0);
                    firmwarePanel.add(fileLabel, gbc);

                    gbc.gridy = 11;
                    firmwarePanel.add(fwFileName, gbc);
                    gbc.gridx = 1;
                    firmwarePanel.add(browseButton, gbc);

                    add(firmwarePanel, BorderLayout.WEST);
                    setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 220 * MainFrame.SCREEN_SIZE.height / 768));
                }
            }
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 2) {

            // Adapter background rates. Each rate the adapter supports gets a labelled percentage
            // spinner that starts from the current controller properties.
            AdapterHelper adpHelper = (AdapterHelper) guiHelper;

            JPanel comboWrap = new JPanel();

            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            comboWrap.setLayout(gbl);

            // Spinner size scales from the 1024 by 768 reference: 60 by 20 there, 75 by about 27
            // on 1280 by 1024.
            Dimension spinnerSize = new Dimension(MainFrame.SCREEN_SIZE.width * 60 / 1024, MainFrame.SCREEN_SIZE.height * 20 / 768);

            int y = 0;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.fill = gbc.NONE;
            gbc.ipadx = 0;
            gbc.ipady = 0;
            gbc.insets = new Insets(0, 0, 0, 0);
            // Placeholder only. Each rate block replaces tf with its own spinner's editor text
            // field when that editor is a NumberEditor, and then adds the digit filter to it.
            JFormattedTextField tf = new JFormattedTextField();

            // Read once and kept in propold; it supplies the start value of every spinner and
            // later the bytes that isReady edits.
            propold = adpHelper.getAdapterProperties();

            // A row is added only when the adapter reports this rate as nonzero. y counts added
            // rows, so the visible rows stay contiguous whichever rates are missing.
            if (((AdapterHelper) guiHelper).getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getrbldRate() != 0) {

                String str[] = Resource.getResourceMnemonic(Resource.getString("LABEL_REBUILDRATE_TEXT", "Rebuild Rate"));
                JLabel label = new JLabel(str[0] + " (%)  ");
                if (str.length == 2) {
                    label.setDisplayedMnemonic(str[1].charAt(0));
                }

                label.setFont(f);
                // Range 0 to 100 in steps of 1. SpinnerNumberModel throws IllegalArgumentException
                // if the stored rate lies outside that range.
                rebuildRate = new JSpinner(new SpinnerNumberModel(propold.getrebuildRate(), 0, 100, 1));

                JComponent comp = rebuildRate.getEditor();
                if (comp instanceof JSpinner.NumberEditor) {
                    tf = ((JSpinner.NumberEditor) comp).getTextField();
                }
                // Consumes any typed character that is not a digit, so letters and signs never
                // reach the spinner's text field.
                tf.addKeyListener(new KeyAdapter() {

                    public void keyTyped(KeyEvent e) {

                        char c = e.getKeyChar();
                        if (!(Character.isDigit(c) || (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) || (e.getKeyCode() == KeyEvent.VK_DELETE))) {
                            e.consume();
                        }
                    }
                });

                label.setLabelFor(rebuildRate);
                rebuildRate.setPreferredSize(spinnerSize);
                rebuildRate.setToolTipText(Resource.getString("PROPERTY_REBUILDRATE_TEXT", "Rebuild Rate"));
                gbc.gridx = 0;
                gbc.gridy = y;
                gbc.anchor = gbc.EAST;
                // The label sits right-aligned in column 0 and the spinner left-aligned in column
                // 1 of the same row; the other rate blocks repeat this layout.
                comboWrap.add(label, gbc);
                gbc.gridx = 1;
                gbc.anchor = gbc.WEST;
                comboWrap.add(rebuildRate, gbc);
                y++;
            }
            // Patrol read rate, added under the same rule: only when the adapter reports a nonzero
            // patrol rate, on the next free row y.
            if (((AdapterHelper) guiHelper).getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getpatrolRate() != 0) {
                String str[] = Resource.getResourceMnemonic(Resource.getString("LABEL_PATROLREADRATE_TEXT", "Patrol Rate"));
                JLabel label = new JLabel(str[0] + " (%)   ");
                if (str.length == 2) {
                    label.setDisplayedMnemonic(str[1].charAt(0));
                }
                label.setFont(f);
                prRate = new JSpinner(new SpinnerNumberModel(propold.getpatrolReadRate(), 0, 100, 1));

                JComponent comp = prRate.getEditor();
                if (comp instanceof JSpinner.NumberEditor) {
                    tf = ((JSpinner.NumberEditor) comp).getTextField();
                }
                tf.addKeyListener(new KeyAdapter() {

                    public void keyTyped(KeyEvent e) {

                        char c = e.getKeyChar();
                        if (!(Character.isDigit(c) || (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) || (e.getKeyCode() == KeyEvent.VK_DELETE))) {
                            e.consume();
                        }
                    }
                });
                label.setLabelFor(prRate);
                prRate.setPreferredSize(spinnerSize);
                prRate.setToolTipText(Resource.getString("PATROL_READRATE_DSC", "Patrol Rate"));
                gbc.gridx = 0;
                gbc.gridy = y;
                gbc.anchor = gbc.EAST;
                comboWrap.add(label, gbc);
                gbc.gridx = 1;
                gbc.anchor = gbc.WEST;
                comboWrap.add(prRate, gbc);
                y++;
            }
            // Background initialization rate, built like the rows above.
            if (((AdapterHelper) guiHelper).getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbgiRate() != 0) {
                String str[] = Resource.getResourceMnemonic(Resource.getString("LABEL_BGIRATE_TEXT", "BGI Rate"));
                JLabel label = new JLabel(str[0] + " (%)   ");
                if (str.length == 2) {
                    label.setDisplayedMnemonic(str[1].charAt(0));
                }

                label.setFont(f);
                bgiRate = new JSpinner(new SpinnerNumberModel(propold.getbgiRate(), 0, 100, 1));

                JComponent comp = bgiRate.getEditor();
                if (comp instanceof JSpinner.NumberEditor) {
                    tf = ((JSpinner.NumberEditor) comp).getTextField();
                }
                tf.addKeyListener(new KeyAdapter() {

                    public void keyTyped(KeyEvent e) {

                        char c = e.getKeyChar();
                        if (!(Character.isDigit(c) || (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) || (e.getKeyCode() == KeyEvent.VK_DELETE))) {
                            e.consume();
                        }
                    }
                });
                label.setLabelFor(bgiRate);
                bgiRate.setPreferredSize(spinnerSize);
                bgiRate.setToolTipText(Resource.getString("PROPERTY_BGIRATE_TEXT", "BGI Rate"));
                gbc.gridx = 0;
                gbc.gridy = y;
                gbc.anchor = gbc.EAST;
                comboWrap.add(label, gbc);
                gbc.gridx = 1;
                gbc.anchor = gbc.WEST;
                comboWrap.add(bgiRate, gbc);
                y++;
            }
            // Consistency check rate, built like the rows above.
            if (((AdapterHelper) guiHelper).getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getccRate() != 0) {
                String str[] = Resource.getResourceMnemonic(Resource.getString("LABEL_CCRATE_TEXT", "Check Consistency Rate"));
                JLabel label = new JLabel(str[0] + " (%)   ");
                if (str.length == 2) {
                    label.setDisplayedMnemonic(str[1].charAt(0));
                }
                label.setFont(f);
                ccRate = new JSpinner(new SpinnerNumberModel(propold.getccRate(), 0, 100, 1));

                JComponent comp = ccRate.getEditor();
                if (comp instanceof JSpinner.NumberEditor) {
                    tf = ((JSpinner.NumberEditor) comp).getTextField();
                }
                tf.addKeyListener(new KeyAdapter() {

                    public void keyTyped(KeyEvent e) {

                        char c = e.getKeyChar();
                        if (!(Character.isDigit(c) || (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) || (e.getKeyCode() == KeyEvent.VK_DELETE))) {
                            e.consume();
                        }
                    }
                });

                label.setLabelFor(ccRate);
                ccRate.setPreferredSize(spinnerSize);
                ccRate.setToolTipText(Resource.getString("CC_RATE_DSC", "Check Consistency Rate"));
                gbc.gridx = 0;
                gbc.gridy = y;
                gbc.anchor = gbc.EAST;
                comboWrap.add(label, gbc);
                gbc.gridx = 1;
                gbc.anchor = gbc.WEST;
                comboWrap.add(ccRate, gbc);
                y++;
            }
            // Reconstruction rate, the last optional row.
            if (((AdapterHelper) guiHelper).getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getreconRate() != 0) {
                String str[] = Resource.getResourceMnemonic(Resource.getString("LABEL_RECONRATE_TEXT", "Reconstruction Rate"));
                JLabel label = new JLabel(str[0] + " (%)   ");
                if (str.length == 2) {
                    label.setDisplayedMnemonic(str[1].charAt(0));
                }
                label.setFont(f);
                reconRate = new JSpinner(new SpinnerNumberModel(propold.getreconRate(), 0, 100, 1));

                JComponent comp = reconRate.getEditor();
                if (comp instanceof JSpinner.NumberEditor) {
                    tf = ((JSpinner.NumberEditor) comp).getTextField();
                }
                tf.addKeyListener(new KeyAdapter() {

                    public void keyTyped(KeyEvent e) {

                        char c = e.getKeyChar();
                        if (!(Character.isDigit(c) || (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) || (e.getKeyCode() == KeyEvent.VK_DELETE))) {
                            e.consume();
                        }
                    }
                });

                label.setLabelFor(reconRate);
                reconRate.setPreferredSize(spinnerSize);
                reconRate.setToolTipText(Resource.getString("PROPERTY_RECONRATE_TEXT", "Reconstruction Rate"));
                gbc.gridx = 0;
                gbc.gridy = y;
                gbc.anchor = gbc.EAST;
                comboWrap.add(label, gbc);
                gbc.gridx = 1;
                gbc.anchor = gbc.WEST;
                comboWrap.add(reconRate, gbc);
                y++;
            }
            setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 200 * MainFrame.SCREEN_SIZE.height / 768));
            comboWrap.setOpaque(false);
            add(comboWrap, BorderLayout.CENTER);

        } else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 11) {

            // Get a list of drive groups that this physical drive can become a dedicated hsp for.
            AdapterHelper parentAdapter = (AdapterHelper) this.guiHelper.getParent();
            // Keeps only the parent adapter's drive groups that accept this drive as a dedicated
            // hot spare, in the adapter's order.
            ArrayHelper drivegroups[] = parentAdapter.getArrays();

            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < drivegroups.length; i++) {
                if (drivegroups[i].isPDEligibleforDHSP((PhysicalDriveHelper) guiHelper)) {
                    arrayList.add(drivegroups[i]);
                }
            }
            // Copied into a typed array so the JList holds ArrayHelper items, which the renderer
            // and isReady cast back.
            ArrayHelper[] eligibleDriveGrps = new ArrayHelper[arrayList.size()];
            arrayList.toArray(eligibleDriveGrps);

            m_driveGroupsList = new JList(eligibleDriveGrps);
            // Five visible rows and multiple intervals. isReady accepts between 1 and 16
            // selections.
            m_driveGroupsList.setVisibleRowCount(5);
            m_driveGroupsList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            // Renders each group as its text and total capacity. Groups with a span depth above 1
            // are prefixed with the spanned group label and the parent span ID, for example
            // "Spanned Drive Group 2, <text>: <capacity>". The super call keeps the normal
            // selection colours.
            class ArrayListRenderer extends DefaultListCellRenderer {

                public Component getListCellRendererComponent(JList list,
                        Object value,
                        int index,
                        boolean isSelected,
                        boolean cellHasFocus) {
                    ArrayHelper arrayHandle = (ArrayHelper) value;

                    // 1. get the text of the listElement
                    StringBuffer buf = new StringBuffer();
                    if (arrayHandle.getSpanDepth() > 1) {
                        buf.append(Resource.getString("SPANNED_DRIVE_GROUP_TEXT", "Spanned Drive Group"));
                        buf.append(" ");
                        buf.append(arrayHandle.getParentIDForSpan());
                        buf.append(", ");
                        buf.append(arrayHandle.getText());
                        buf.append(": " + arrayHandle.getTotalCapacity());
                    } else {
                        buf.append(arrayHandle.getText());
                        buf.append(": " + arrayHandle.getTotalCapacity());
                    }
                    // 2. setText()
                    JLabel listComponent = (JLabel) super.getListCellRendererComponent(list,
                            value,
                            index,
                            isSelected,
                            cellHasFocus);
                    listComponent.setText(buf.toString());

                    return listComponent;
                }
            }
            m_driveGroupsList.setCellRenderer(new ArrayListRenderer());

            String str[] = Resource.getResourceMnemonic(Resource.getString("SELECT_DRIVE_GROUP_DEDHSP_TEXT", "(S)elect drive groups") + ":");
            JLabel label = new JLabel(str[0]);
            if (str.length == 2) {
                label.setDisplayedMnemonic(str[1].charAt(0));
            }
            label.setLabelFor(m_driveGroupsList);

            JPanel comboWrap = new JPanel(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(5, 0, 1, 0);
            gbc.anchor = gbc.WEST;
            gbc.fill = gbc.BOTH;

            comboWrap.add(new JLabel(Resource.getString("DEDICATED_HSP_DESC", "<html>A dedicated hot spare will only replace problematic drives on selected drive groups.<br><br></html>")), gbc);

            gbc.gridy = 1;
            comboWrap.add(label, gbc);

            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.insets.bottom = 10;
            gbc.gridy = 2;
            // The list scrolls vertically only; long entries are cut rather than scrolled
            // sideways.
            comboWrap.add(new JScrollPane(m_driveGroupsList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), gbc);

            comboWrap.setOpaque(false);
            add(comboWrap, BorderLayout.CENTER);
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 16) {

            // Patrol read settings. The opcode is switched to 15 and issued so the operation's
            // parameter holds the current properties, then restored to 16 at the end of this
            // branch. Whether the plain or the extended property object is read afterwards depends
            // on supportMaxExtLDs().
            opDetails.setOpcode(15);
            guiHelper.issueOperation(opDetails);
            MR_PR_PROPERTIES param = (MR_PR_PROPERTIES) opDetails.getParam();
            MR_PR_PROPERTIES_EXT param1 = (MR_PR_PROPERTIES_EXT) opDetails.getParam();

            JPanel comboWrap = new JPanel();
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            comboWrap.setLayout(gbl);

            int y = 0;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.fill = gbc.NONE;
            gbc.ipadx = 0;
            gbc.ipady = 0;
            gbc.insets = new Insets(0, 0, 0, 0);

            String str[] = Resource.getResourceMnemonic(Resource.getString("OPERATION_MODE_TEXT", "Operation Mode :"));
            JLabel label = new JLabel(str[0]);
            if (str.length == 2) {
                label.setDisplayedMnemonic(str[1].charAt(0));
            }
            label.setFont(f);
            // The order matters: the selected index is used directly as the mode value, with 2
            // meaning Disabled.
            String modes[] = {Resource.getString("OPMODE_AUTO", "Auto"),
                Resource.getString("OPMODE_MANUAL", "Manual"), Resource.getString("DISABLED", "Disabled")};
            opMode = new CustomComboBox(modes);
            opMode.setToolTipText(Resource.getString("OPMODE_DSC", "Operation Mode"));
            if (!supportMaxExtLDs()) {
                opMode.setSelectedIndex(param.getopMode());
            } else {
                opMode.setSelectedIndex(param1.getOpMode());
            }

            // Choosing Disabled turns off the drive count and frequency controls and clears every
            // exclusion. Choosing Auto or Manual turns them back on and selects every logical
            // drive in the exclusion list. A -1 index, with nothing selected, is ignored.
            opMode.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (opMode.getSelectedIndex() != -1) {
                        // index 2 is "Disabled"
                        if (opMode.getSelectedIndex() == 2) {

                            maxPD.setEnabled(false);
                            for (int i = 0; i < listPanel.getListCount(); i++) {
                                listPanel.setSelection(false, i);
                            }
                            freqContinuous.setEnabled(false);
                            freqHour.setEnabled(false);
                            freqMin.setEnabled(false);
                            freqSec.setEnabled(false);
                        } else {
                            maxPD.setEnabled(true);
                            listPanel.setEnabled(true);
                            for (int i = 0; i < listPanel.getListCount(); i++) {
                                listPanel.setSelection(true, i);
                            }
                            freqContinuous.setEnabled(true);
                            freqHour.setEnabled(true);
                            freqMin.setEnabled(true);
                            freqSec.setEnabled(true);
                        }
                    }
                }
            });

            label.setLabelFor(opMode);
            gbc.gridx = 0;
            gbc.gridy = y;
            gbc.anchor = gbc.EAST;
            comboWrap.add(label, gbc);
            gbc.gridx = 1;
            gbc.anchor = gbc.WEST;
            comboWrap.add(opMode, gbc);

            String str1[] = Resource.getResourceMnemonic(Resource.getString("MAXPD_COUNT_TEXT", "Maximum PD Count for patrolling :"));
            JLabel label1 = new JLabel(str1[0]);
            if (str1.length == 2) {
                label1.setDisplayedMnemonic(str1[1].charAt(0));
            }
            label1.setFont(f);

            if (!supportMaxExtLDs()) {
                // The stored count is an unsigned byte. The spinner runs from 0 to the adapter's
                // maximum minus one, so with 32 maximum PDs it accepts 0 to 31, and a stored value
                // above that makes the model constructor throw.
                int maxPDValue = NetworkToJavaConverter.unsignedCharToInt(param.getmaxPD());

                int count = ((AdapterHelper) guiHelper).getAdapterInfo().getMaxPDs();
                maxPD = new JSpinner(new SpinnerNumberModel(maxPDValue, 0, count - 1, 1));
                label1.setLabelFor(maxPD);
                gbc.gridx = 0;
                gbc.gridy = 1;
                gbc.anchor = gbc.EAST;
                comboWrap.add(label1, gbc);
                gbc.gridx = 1;
                gbc.anchor = gbc.WEST;
                comboWrap.add(maxPD, gbc);
                maxPD.setToolTipText(Resource.getString("MAXPD_COUNT_DSC", "Maximum PD Count for patrolling"));

                LogicalDriveHelper[] ldhelper = ((AdapterHelper) this.guiHelper).getLogicalDrives();

                // A logical drive is pre-selected when its ID is among the first excludeLdCount
                // entries of the excluded list; entries beyond that count are ignored.
                short[] exld = param.getexcludedLD();

                listPanel = new MultiSelectList(ldhelper);
                for (int i = 0; i < ldhelper.length; i++) {
                    for (int j = 0; j < param.getexcludeLdCount(); j++) {
                        if (ldhelper[i].getDeviceObject().getID() == exld[j]) {
                            listPanel.setSelectedIndex(i, true);
                        }
                    }
                }
            } else {
                int maxPDValue = NetworkToJavaConverter.unsignedCharToInt(param.getmaxPD());

                int count = ((AdapterHelper) guiHelper).getAdapterInfo().getMaxPDs();
                maxPD = new JSpinner(new SpinnerNumberModel(maxPDValue, 0, count - 1, 1));
                label1.setLabelFor(maxPD);
                gbc.gridx = 0;
                gbc.gridy = 1;
                gbc.anchor = gbc.EAST;
                comboWrap.add(label1, gbc);
                gbc.gridx = 1;
                gbc.anchor = gbc.WEST;
                comboWrap.add(maxPD, gbc);
                maxPD.setToolTipText(Resource.getString("MAXPD_COUNT_DSC", "Maximum PD Count for patrolling"));

                LogicalDriveHelper[] ldhelper = ((AdapterHelper) this.guiHelper).getLogicalDrives();

                // The same map is kept in ldBitmapExt so isReady can write the new exclusions into
                // it.
                MR_LD_BITMAP bitMap = ldBitmapExt = param1.getExcludedLdMap();

                listPanel = new MultiSelectList(ldhelper);
                // The map's bytes are read as a list of drive IDs: a drive is pre-selected when
                // its ID equals one of the first ExcludeLdCount bytes.
                for (int i = 0; i < ldhelper.length; i++) {
                    for (int j = 0; j < param1.getExcludeLdCount(); j++) {
                        if (ldhelper[i].getDeviceObject().getID() == bitMap.getByteValue()[j]) {
                            listPanel.setSelectedIndex(i, true);
                        }
                    }
                }
            }

            listPanel.setTitle(Resource.getString("LABEL_SELECTLD_TEXT", "Select Excluded Virtual Disks :"));
            JScrollPane listPane = new JScrollPane(listPanel);
            // The list pane gets fixed preferred, minimum and maximum sizes scaled from 250 by 150
            // at 1024 by 768, so the grid does not stretch or shrink it.
            listPane.setPreferredSize(new Dimension(250 * MainFrame.SCREEN_SIZE.width / 1024, 150 * MainFrame.SCREEN_SIZE.height / 768));
            listPane.setMaximumSize(listPane.getPreferredSize());
            listPane.setMinimumSize(listPane.getPreferredSize());

            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.gridwidth = 3;
            gbc.anchor = gbc.CENTER;

            comboWrap.add(listPane, gbc);

            listPanel.setToolTipText(Resource.getString("LABEL_SELECTLD_DSC", "Select Excluded Virtual Disks"));

            str1 = Resource.getResourceMnemonic(Resource.getString("LABEL_PATROL_CONTINUOUS", "Continuous Patrolling"));
            freqContinuous = new JCheckBox(str1[0]);
            if (str1.length == 2) {
                freqContinuous.setMnemonic(str1[1].charAt(0));
            }
            freqContinuous.setToolTipText(Resource.getString("CHECKBOX_PATROL_CONTINUOUS_DCS", "Continuous Patrolling"));
            freqContinuous.setOpaque(false);
            gbc.gridx = 0;
            gbc.gridy = 3;
            gbc.gridwidth = 3;
            gbc.anchor = gbc.CENTER;
            comboWrap.add(freqContinuous, gbc);

            str1 = Resource.getResourceMnemonic(Resource.getString("FREQUENCY_TEXT", "Execution Frequency :"));
            JLabel label3 = new JLabel(str1[0]);
            if (str1.length == 2) {
                label3.setDisplayedMnemonic(str1[1].charAt(0));
            }
            label3.setFont(f);

            // Hours start at 0 up to EXE_FREQ_HOUR_MAX_VAL, minutes and seconds at 0 up to 59.
            // Seconds start at 1, so an untouched form means one second rather than the zero that
            // isReady rejects.
            freqHour = new JSpinner(new SpinnerNumberModel(0, 0, EXE_FREQ_HOUR_MAX_VAL, 1));
            label3.setLabelFor(freqHour);
            freqMin = new JSpinner(new SpinnerNumberModel(0, 0, EXE_FREQ_MIN_MAX_VAL, 1));
            freqSec = new JSpinner(new SpinnerNumberModel(1, 0, EXE_FREQ_SEC_MAX_VAL, 1));
            freqHour.setToolTipText(Resource.getString("FREQUENCY_HOUR_DSC", "Execution Frequency Hours"));
            freqMin.setToolTipText(Resource.getString("FREQUENCY_MIN_DSC", "Execution Frequency Minutes"));
            freqSec.setToolTipText(Resource.getString("FREQUENCY_SEC_DSC", "Execution Frequency Seconds"));
            // These listeners sit on the spinners themselves and let only digits and backspace
            // through.
            freqHour.addKeyListener(new KeyAdapter() {

                public void keyTyped(KeyEvent e) {
                    char c = e.getKeyChar();
                    if ((c < '0') || (c > '9')) {
                        if (!(c == KeyEvent.VK_BACK_SPACE)) {
                            e.consume();
                        }
                    }
                }
            });
            freqMin.addKeyListener(new KeyAdapter() {

                public void keyTyped(KeyEvent e) {
                    char c = e.getKeyChar();
                    if ((c < '0') || (c > '9')) {
                        if (!(c == KeyEvent.VK_BACK_SPACE)) {
                            e.consume();
                        }
                    }
                }
            });
            freqSec.addKeyListener(new KeyAdapter() {

                public void keyTyped(KeyEvent e) {
                    char c = e.getKeyChar();
                    if ((c < '0') || (c > '9')) {
                        if (!(c == KeyEvent.VK_BACK_SPACE)) {
                            e.consume();
                        }
                    }
                }
            });

            // Continuous patrolling makes the interval meaningless, so the three spinners follow
            // the inverse of the checkbox.
            freqContinuous.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    freqHour.setEnabled(!freqContinuous.isSelected());
                    freqMin.setEnabled(!freqContinuous.isSelected());
                    freqSec.setEnabled(!freqContinuous.isSelected());
                }
            });
            if (!supportMaxExtLDs()) {
                // A positive stored interval is split into hours, minutes and seconds. For 3725
                // seconds: 3725 / 3600 = 1 hour, remainder 125; 125 / 60 = 2 minutes, remainder 5;
                // 5 seconds. The value -1 means continuous. Zero or other negative values keep the
                // defaults of 0, 0 and 1.
                if (param.getexecFreq() > 0) {
                    int execFre = param.getexecFreq();
                    if (execFre >= 3600) {
                        freqHour.setValue(new Integer(execFre / 3600));
                        execFre = execFre % 3600;
                    }
                    if (execFre >= 60) {
                        freqMin.setValue(new Integer(execFre / 60));
                        execFre = execFre % 60;
                    }
                    freqSec.setValue(new Integer(execFre));
                } else if (param.getexecFreq() == -1) {
                    freqContinuous.setSelected(true);
                    freqHour.setEnabled(false);
                    freqMin.setEnabled(false);
                    freqSec.setEnabled(false);
                }
            } else {
                if (param1.getExecFreq() > 0) {
                    int execFre = param1.getExecFreq();
                    if (execFre >= 3600) {
                        freqHour.setValue(new Integer(execFre / 3600));
                        execFre = execFre % 3600;
                    }
                    if (execFre >= 60) {
                        freqMin.setValue(new Integer(execFre / 60));
                        execFre = execFre % 60;
                    }
                    freqSec.setValue(new Integer(execFre));
                } else if (param1.getExecFreq() == -1) {
                    freqContinuous.setSelected(true);
                    freqHour.setEnabled(false);
                    freqMin.setEnabled(false);
                    freqSec.setEnabled(false);
                }
            }

            gbc.gridwidth = 1;
            gbc.gridx = 0;
            gbc.gridy = 4;
            gbc.anchor = gbc.EAST;
            comboWrap.add(label3, gbc);
            gbc.gridx = 1;
            gbc.anchor = gbc.WEST;

            JPanel tempWrap = new JPanel();
            tempWrap.setLayout(new FlowLayout());
            tempWrap.setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));
            tempWrap.add(freqHour);
            tempWrap.add(new JLabel(Resource.getString("FREQUENCY_TEXT_HOUR", "Hour")));
            tempWrap.add(freqMin);
            tempWrap.add(new JLabel(Resource.getString("MINUTE_TEXT", "Minute")));
            tempWrap.add(freqSec);
            tempWrap.add(new JLabel(Resource.getString("SECOND_TEXT", "Second")));

            comboWrap.add(tempWrap, gbc);
            setPreferredSize(new Dimension(700 * MainFrame.SCREEN_SIZE.width / 1024, 400 * MainFrame.SCREEN_SIZE.height / 768));
            comboWrap.setOpaque(false);
            add(comboWrap, BorderLayout.CENTER);

            // A stored mode of Disabled also disables the exclusion list itself and clears its
            // selections; the combo's listener does not fire for this initial selection.
            if (!supportMaxExtLDs()) {
                if (param.getopMode() == 2) {
                    maxPD.setEnabled(false);
                    listPanel.setEnabled(false);
                    for (int i = 0; i < listPanel.getListCount(); i++) {
                        listPanel.setSelection(false, i);
                    }
                }
            } else if (param1.getOpMode() == 2) {
                maxPD.setEnabled(false);
                listPanel.setEnabled(false);
                for (int i = 0; i < listPanel.getListCount(); i++) {
                    listPanel.setSelection(false, i);
                }
            }
            // Checked on the combo rather than the stored mode, so both plain and extended
            // properties end up with the frequency controls disabled.
            if (opMode.getSelectedIndex() == 2) {
                freqContinuous.setEnabled(false);
                freqHour.setEnabled(false);
                freqMin.setEnabled(false);
                freqSec.setEnabled(false);
            }
            // Restores the panel's own opcode after the read issued above.
            opDetails.setOpcode(16);
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 18088704) {
            // Consistency check schedule. The schedule is read from the adapter first, and the
            // adapter object then returns both the plain and the extended schedule properties.
            opDetails.setOpcode(SASAdapter.CC_SCHEDULE_GET);
            guiHelper.issueOperation(opDetails);

            MR_CC_SCHEDULE_PROPERTIES param = ((SASAdapter) guiHelper.getDeviceObject()).getCCSchProperties();
            MR_CC_SCHEDULE_PROPERTIES_EXT param1 = ((SASAdapter) guiHelper.getDeviceObject()).getCCSchPropertiesExt();

            JPanel comboWrap = new JPanel();

            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            comboWrap.setLayout(gbl);

            // Option, month and time combos share spinnerSize; day and year combos are narrower.
            Dimension spinnerSize = new Dimension(MainFrame.SCREEN_SIZE.width * 100 / 1024, MainFrame.SCREEN_SIZE.height * 20 / 768);
            Dimension daySize = new Dimension(MainFrame.SCREEN_SIZE.width * 50 / 1024, MainFrame.SCREEN_SIZE.height * 20 / 768);
            Dimension yearSize = new Dimension(MainFrame.SCREEN_SIZE.width * 70 / 1024, MainFrame.SCREEN_SIZE.height * 20 / 768);

            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.fill = gbc.NONE;
            gbc.ipadx = 0;
            gbc.ipady = 0;
            gbc.anchor = gbc.WEST;
            gbc.insets = new Insets(0, 0, 0, 0);

            String str[] = Resource.getResourceMnemonic(Resource.getString("CTRL_OP_CC_RUN_TEXT", "Run consistency check:"));
            JLabel label = new JLabel(str[0]);
            label.setFont(f);
            if (str.length == 2) {
                label.setDisplayedMnemonic(str[1].charAt(0));
            }

            String option[] = {Resource.getString("CTRL_OP_CC_OPTION_HOURLY", "Hourly"),
                Resource.getString("DAILY", "Daily"),
                Resource.getString("WEEKLY", "Weekly"),
                Resource.getString("MONTHLY", "Monthly"),
                Resource.getString("DISABLE_TEXT", "Disable")};

            ccOption = new CustomComboBox(option);

            str = Resource.getResourceMnemonic(Resource.getString("ABOUT_CC_ADVANCED_BUTTON_TEXT", "Advanced"));
            ccAdvanced = new JButton(str[0]);

            if (str.length == 2) {
                ccAdvanced.setMnemonic(str[1].charAt(0));
            }
            ccAdvanced.setToolTipText(Resource.getString("CTRL_BUTTON_CC_ADVANCED_DSC", "Consistency Check Advanced Window"));
            ccAdvanced.setPreferredSize(spinnerSize);


            // ScheduleCCAdvanced is seeded through static setters with the current mode and
            // exclusions. The advanced window and isReady both work on that shared static state.
            if (!supportMaxExtLDs()) {
                ScheduleCCAdvanced.setMode(param.getopMode());
                ScheduleCCAdvanced.setexcludeCount(param.getexcludeLdCount());
                ScheduleCCAdvanced.setexclude(param.getexcludedLD());
            } else {
                ScheduleCCAdvanced.setMode(param1.getOpMode());
                ScheduleCCAdvanced.setexcludeCount(param1.getExcludeLdCount());
                ScheduleCCAdvanced.setexcludeExt(param1.getExcludedLdMap());
            }

            // Each click opens a new advanced window on the same helper and operation.
            ccAdvancedListener = new ActionListener() {

                public void actionPerformed(ActionEvent ae) {

                    scheduleAdvanced = new ScheduleCCAdvanced(OperationDetailPanel.this.guiHelper, OperationDetailPanel.this.opDetails);
                }
            };
            ccAdvanced.addActionListener(ccAdvancedListener);

            ccOption.setPreferredSize(spinnerSize);
            ccOption.setToolTipText(Resource.getString("CTRL_OP_CC_OPTION_DSC", "Consistency Check Opertaion Mode"));
            label.setLabelFor(ccOption);

            // Disable turns off and unticks the continuous box and disables the date, time and
            // Advanced controls while keeping the option combo usable. Any other choice re-enables
            // them. Any exception, such as a null control if the event fires before the later
            // controls exist, is swallowed.
            ccOptionListener = new ItemListener() {

                public void itemStateChanged(ItemEvent ie) {

                    try {
                        if (ccOption.getSelectedIndex() == 4) {
                            ccContinuous.setEnabled(false);
                            ccMonth.setEnabled(false);
                            ccDay.setEnabled(false);
                            ccYear.setEnabled(false);
                            ccTime.setEnabled(false);
                            ccAdvanced.setEnabled(false);
                            ccOption.setEnabled(true);
                            ccContinuous.setSelected(false);
                        } else {
                            ccContinuous.setEnabled(true);
                            ccMonth.setEnabled(true);
                            ccDay.setEnabled(true);
                            ccYear.setEnabled(true);
                            ccTime.setEnabled(true);
                            ccAdvanced.setEnabled(true);
                        }
                    } catch (Exception e) {
                    }
                }
            };
            gbc.gridx = 0;
            gbc.gridy = 0;
            comboWrap.add(label, gbc);
            gbc.gridy = 1;
            ccOption.addItemListener(ccOptionListener);
            JPanel tempWrap = new JPanel();
            ccAdvanced.setBounds(20, 20, 50, 50);
            tempWrap.add(ccOption);
            tempWrap.add(Box.createRigidArea(new Dimension(5, 0)));
            tempWrap.add(ccAdvanced);

            tempWrap.setOpaque(false);
            comboWrap.add(tempWrap, gbc);

            str = Resource.getResourceMnemonic(Resource.getString("CTRL_OP_CC_RUN_CONTINUOUS_TEXT", "Run consistency check continuously"));
            ccContinuous = new JCheckBox(str[0]);
            if (str.length == 2) {
                ccContinuous.setMnemonic(str[1].charAt(0));
            }
            ccContinuous.setToolTipText(Resource.getString("CHECKBOX_CC_RUN_CONTINUOUS_DSC", "consistency check continuously"));
            // Running continuously makes the interval choice irrelevant, so the option combo is
            // disabled while the box is ticked.
            ccContinuousListener = new ItemListener() {

                public void itemStateChanged(ItemEvent ie) {

                    try {
                        if (ccContinuous.isSelected()) {
                            ccOption.setEnabled(false);
                        } else {
                            ccOption.setEnabled(true);
                        }
                    } catch (Exception e) {
                    }
                }
            };
            ccContinuous.addItemListener(ccContinuousListener);
            gbc.gridx = 0;
            gbc.gridy = 2;
            comboWrap.add(ccContinuous, gbc);

            str = Resource.getResourceMnemonic(Resource.getString("CTRL_OP_CC_START_DATE_TEXT", "Start on:"));
            JLabel label1 = new JLabel(str[0]);
            label1.setFont(f);
            if (str.length == 2) {
                label1.setDisplayedMnemonic(str[1].charAt(0));
            }
            gbc.gridy = 3;
            gbc.insets = new Insets(0, 0, 0, 60);
            comboWrap.add(label1, gbc);

            String months[] = {Resource.getString("MONTH_JANUARY_TEXT", "January"),
                Resource.getString("MONTH_FEBRUARY_TEXT", "February"),
                Resource.getString("MONTH_MARCH_TEXT", "March"),
                Resource.getString("MONTH_APRIL_TEXT", "April"),
                Resource.getString("MONTH_MAY_TEXT", "May"),
                Resource.getString("MONTH_JUNE_TEXT", "June"),
                Resource.getString("MONTH_JULY_TEXT", "July"),
                Resource.getString("MONTH_AUGUST_TEXT", "August"),
                Resource.getString("MONTH_SEPTEMBER_TEXT", "September"),
                Resource.getString("MONTH_OCTOBER_TEXT", "October"),
                Resource.getString("MONTH_NOVEMBER_TEXT", "November"),
                Resource.getString("MONTH_DECEMBER_TEXT", "December")
            };

            ccMonth = new JComboBox(months);
            label1.setLabelFor(ccMonth);
            ccMonth.setPreferredSize(spinnerSize);
            // Refills the day list for the chosen month of the chosen year, so February 2024 gives
            // 1 to 29 and February 2025 gives 1 to 28. Exceptions are printed and the days are
            // left as they were.
            ccMonthListener = new ItemListener() {

                public void itemStateChanged(ItemEvent ie) {

                    try {
                        int month = ccMonth.getSelectedIndex();
                        GregorianCalendar currentcal = new GregorianCalendar();
                        currentcal.set(((Integer) ccYear.getSelectedItem()).intValue(), month, 1);
                        int dayCount = currentcal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        ccDay.removeAllItems();
                        for (int i = 1; i <= dayCount; i++) {
                            ccDay.addItem(new Integer(i).toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            ccMonth.addItemListener(ccMonthListener);
            gbc.gridy = 4;
            gbc.insets = new Insets(0, 0, 0, 0);
            ccDay = new JComboBox();
            ccDay.setPreferredSize(daySize);
            gbc.fill = gbc.NONE;

            ccYear = new JComboBox();
            ccYear.setPreferredSize(yearSize);
            // Eleven Integer entries, from the current year to ten years ahead. setSelectedItem
            // later matches a stored year only inside this range.
            int currentYear = new GregorianCalendar().get(Calendar.YEAR);
            ccYear.addItem(currentYear);
            for (int i = 1; i <= 10; i++) {
                ccYear.addItem(currentYear + i);
            }
            tempWrap = new JPanel();
            tempWrap.add(ccMonth);
            tempWrap.add(ccDay);
            tempWrap.add(ccYear);
            tempWrap.setOpaque(false);
            comboWrap.add(tempWrap, gbc);
            str = Resource.getResourceMnemonic(Resource.getString("CTRL_OP_CC_START_TIME_TEXT", "Start time:"));
            JLabel label2 = new JLabel(str[0]);
            label2.setFont(f);
            if (str.length == 2) {
                label2.setDisplayedMnemonic(str[1].charAt(0));
            }
            gbc.gridx = 0;
            gbc.gridy = 5;
            gbc.anchor = gbc.WEST;
            gbc.insets = new Insets(0, 0, 0, 50);

            comboWrap.add(label2, gbc);

            ccTime = new JComboBox();
            // Twelve AM entries then twelve PM entries, each starting at "12:00". Index 0 is
            // midnight, index 12 is noon, and isReady treats any index above 11 as PM.
            String time[] = {"12:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00"};
            for (int i = 0; i < time.length; i++) {
                ccTime.addItem(time[i] + " "
                        + Resource.getString("TIME_AM_TEXT", "AM"));
            }
            for (int i = 0; i < time.length; i++) {
                ccTime.addItem(time[i] + " "
                        + Resource.getString("TIME_PM_TEXT", "PM"));
            }
            ccTime.setPreferredSize(spinnerSize);
            label2.setLabelFor(ccTime);
            gbc.gridy = 6;
            gbc.insets = new Insets(0, 0, 0, 0);

            comboWrap.add(ccTime, gbc);
            setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 350 * MainFrame.SCREEN_SIZE.height / 768));
            comboWrap.setOpaque(false);
            add(comboWrap, BorderLayout.CENTER);

            // Selecting index 1 and then 0 makes the month combo fire item events, so its listener
            // fills ccDay for January before any day is selected. Selecting 0 alone would fire
            // nothing, because a new combo is already at index 0.
            ccMonth.setSelectedIndex(1);
            ccMonth.setSelectedIndex(0);
            int temp = 0;

            if (!supportMaxExtLDs()) {
                temp = param.getexecFreq();
            } else {
                temp = param1.getExecFreq();
            }
            // Interval in seconds to option index: 3600 Hourly, 86400 Daily, 604800 Weekly, and
            // anything from 28 to 31 days (2419200 to 2678400) Monthly. -1 ticks Continuous. Any
            // other value leaves the combo at index 0.
            if (temp == 3600) {
                ccOption.setSelectedIndex(0);
            } else if (temp == 86400) {
                ccOption.setSelectedIndex(1);
            } else if (temp == 86400 * 7) {
                ccOption.setSelectedIndex(2);
            } else if (temp >= 86400 * 28 && temp <= 86400 * 31) {
                ccOption.setSelectedIndex(3);
            } else if (temp == -1) {
                ccContinuous.setSelected(true);
            }
            // next execution time is stored as seconds since 2000-01-01 00:00
            GregorianCalendar c = new GregorianCalendar(2000, 0, 1, 0, 0, 0);
            // The stored seconds are widened to long before multiplying by 1000, because a value
            // such as 800000000 seconds would overflow an int once in milliseconds.
            long minSecMS = c.getTimeInMillis();
            long temp2;
            if (!supportMaxExtLDs()) {
                temp2 = (((long) param.getnextExec()) * 1000);
            } else {
                temp2 = (((long) param1.getNextExec()) * 1000);
            }
            TimeZone zone = TimeZone.getDefault();

            c.setTimeInMillis(minSecMS + temp2);
            // Month and year select their combos by value; the day of month becomes a zero-based
            // index into ccDay, so the 15th selects index 14.
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DATE) - 1;
            int year = c.get(Calendar.YEAR);
            ccYear.setSelectedItem(year);
            ccMonth.setSelectedIndex(month);
            ccDay.setSelectedIndex(day);

            // When the instant falls in daylight time, the DST savings are taken off before
            // reading the hour. This undoes isReady, which adds them when saving: 14:00 saved in
            // summer is read back as 15:00, less one hour, giving 14:00.
            if (zone.inDaylightTime(c.getTime())) {
                c.setTimeInMillis(minSecMS + temp2 - zone.getDSTSavings());
            } else {
                c.setTimeInMillis(minSecMS + temp2);
            }
            // Calendar.HOUR runs 0 to 11 and is zero-padded, with AM_PM choosing the suffix, so
            // 14:35 becomes "02:00 PM". Minutes are always shown as 00.
            String time1 = ((c.get(Calendar.HOUR) < 10) ? "0"
                    : "") + new Integer(c.get(Calendar.HOUR)).toString() + ":00"
                    + " "
                    + ((c.get(Calendar.AM_PM) == 0) ? Resource.getString("TIME_AM_TEXT", "AM")
                    : Resource.getString("TIME_PM_TEXT", "PM"));

            // hour 0 is listed as 12 in the time combo
            if (time1.startsWith("00:")) {
                // "00:00 AM" becomes "12:00 AM", matching the first entry of ccTime.
                time1 = "12" + time1.substring(2);
            }
            // Selection happens by exact text, so the AM and PM resource strings must match those
            // used to fill the combo; a string with no match leaves the selection unchanged.
            ccTime.setSelectedItem(time1);

            // Runs after the date and time are filled, so the option listener disables those
            // controls only after they hold the stored schedule. Mode 0 is shown as Disable.
            if (!supportMaxExtLDs()) {
                if (param.getopMode() == 0) {
                    ccOption.setSelectedIndex(4);
                }
            } else {
                if (param1.getOpMode() == 0) {
                    ccOption.setSelectedIndex(4);
                }
            }

            // Restores the panel's opcode after the schedule read above.
            opDetails.setOpcode(18088704);
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 16908800) {
            // Consistency check error handling. AbortCCOnError 1 selects stop, 0 selects
            // fix-and-continue, and any other value leaves both buttons unselected.
            JPanel comboWrap = new JPanel(new GridLayout(2, 1));
            comboWrap.setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));
            ButtonGroup bg = new ButtonGroup();

            ccOnError = new JRadioButton(Resource.getString("MSG_CC_ON_ERROR", "Stop Consistency Check on Error"), false);
            ccFixError = new JRadioButton(Resource.getString("MSG_CC_FIX_ERROR", "Continue Consistency Check and Fix Errors"), false);
            ccOnError.setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));
            ccFixError.setBackground(ColorHash.getColor("PROPERTY_VIEW_COLOR1"));
            ccFixError.setToolTipText(Resource.getString("MSG_CC_FIX_ERROR", "Continue Consistency Check and Fix Errors"));
            ccOnError.setToolTipText(Resource.getString("MSG_CC_ON_ERROR", "Stop Consistency Check on Error"));

            if (((AdapterHelper) guiHelper).getAdapterProperties().getAbortCCOnError() == 1) {
                ccOnError.setSelected(true);
            } else if (((AdapterHelper) guiHelper).getAdapterProperties().getAbortCCOnError() == 0) {
                ccFixError.setSelected(true);
            }

            JPanel centerWrap = new JPanel();
            centerWrap.setOpaque(false);
            GridBagLayout gbl1 = new GridBagLayout();
            GridBagConstraints gbc1 = new GridBagConstraints();
            centerWrap.setLayout(gbl1);
            gbc1.gridx = 0;
            gbc1.gridy = 0;
            gbc1.gridwidth = 1;
            gbc1.gridheight = 1;
            gbc1.weightx = 1.0;
            gbc1.weighty = 1.0;
            gbc1.fill = gbc1.NONE;
            gbc1.ipadx = 0;
            gbc1.ipady = 0;
            gbc1.insets = new Insets(0, 0, 0, 0);
            gbc1.anchor = gbc1.CENTER;

            bg.add(ccOnError);
            bg.add(ccFixError);
            comboWrap.add(ccOnError);
            comboWrap.add(ccFixError);
            // The option panel is made as wide as the longer label in the panel's font plus 60
            // pixels, and keeps its own preferred height.
            FontMetrics fm = getFontMetrics(getFont());
            int FMwidth = fm.stringWidth(Resource.getString("MSG_CC_FIX_ERROR", "Continue Consistency Check and Fix Errors"));

            comboWrap.setPreferredSize(new Dimension(FMwidth + 60, (int) comboWrap.getPreferredSize().getHeight()));

            centerWrap.add(comboWrap, gbc1);

            // Preferred height is two text lines plus 200 pixels; the width is kept at 450 pixels
            // or more.
            int panelHeight = fm.getHeight() * 2;
            panelHeight += 200;
            add(centerWrap, BorderLayout.CENTER);

            int panelWidth = getPreferredSize().width;
            if (panelWidth < 450) {
                panelWidth = 450;
            }
            setPreferredSize(new Dimension(panelWidth, panelHeight));

        } else if (this.guiHelper.getType() == 1 && this.opDetails.getOpcode() == 117506048) {

            // Per-phy link speed. A table lists every phy with its SAS address, phy number and an
            // editable speed combo.
            AdapterHelper adpHelper = (AdapterHelper) this.guiHelper;

            opDetails.setOpcode(117506048);
            MR_SAS_PHY_CONNECTIONS connectors = ((SASAdapter) this.guiHelper.getDeviceObject()).getPhyConnections();
            MR_SAS_PHY_CONNECTION[] phyConnections = connectors.getphy();
            int phyArrayCount = connectors.getcount();

            // One row per reported phy, with columns for address, phy number and speed label.
            Object[][] rowData = new Object[phyArrayCount][3];

            JPanel connectorPanel = new JPanel();
            connectorPanel.setOpaque(false);
            connectorPanel.setLayout(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            JLabel label = new JLabel(Resource.getString("PHY_DETAILS", "Phy Details:"));
            c.anchor = c.FIRST_LINE_START;
            c.gridx = 0;
            c.gridy = 0;
            c.gridwidth = 2;
            c.insets = new Insets(5, 10, 10, 0);
            connectorPanel.add(label, c);

            String[] colNames = {Resource.getString("SAS_ADDRESS", "SAS Address"),
                Resource.getString("PHY_TEXT", "Phy"),
                Resource.getString("SELECT_LINK_TEXT", "Select Link Speed")};

            // The speed list follows the fastest supported interface: 12G gives Auto, 3.0, 6.0 and
            // 12.0 Gbps; 6G gives Auto, 1.5, 3.0 and 6.0; 3G gives Auto, 1.5 and 3.0; 1.5G gives
            // Auto and 1.5; otherwise only Auto.
            String[] linkSpeed = null;
            if (adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSAS_12G() == 1) {
                linkSpeed = new String[4];
                linkSpeed[0] = Resource.getString("OPMODE_AUTO", "Auto");
                linkSpeed[1] = "3.0Gbps";
                linkSpeed[2] = "6.0Gbps";
                linkSpeed[3] = "12.0Gbps";

            } else if (adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSAS_6G() == 1 || adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSATA_6G() == 1) {
                linkSpeed = new String[4];
                linkSpeed[0] = Resource.getString("OPMODE_AUTO", "Auto");
                linkSpeed[1] = "1.5Gbps";
                linkSpeed[2] = "3.0Gbps";
                linkSpeed[3] = "6.0Gbps";

            } else if (adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSAS_3G() == 1 || adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSATA_3G() == 1) {
                linkSpeed = new String[3];
                linkSpeed[0] = Resource.getString("OPMODE_AUTO", "Auto");
                linkSpeed[1] = "1.5Gbps";
                linkSpeed[2] = "3.0Gbps";
            } else if (adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSATA_1_5G() == 1) {
                linkSpeed = new String[2];
                linkSpeed[0] = Resource.getString("OPMODE_AUTO", "Auto");
                linkSpeed[1] = "1.5Gbps";
            } else {
                linkSpeed = new String[1];
                linkSpeed[0] = Resource.getString("OPMODE_AUTO", "Auto");
            }

            // The address is shown in hex and the row index as the phy number. The raw speed
            // control value is saved in phySpeed[count][0], and isReady writes the chosen value
            // into phySpeed[i][1].
            for (int count = 0; count < phyArrayCount; count++) {
                long sasAdd = phyConnections[count].getsasAddr();
                rowData[count][0] = Long.toHexString(sasAdd);
                rowData[count][1] = count;

                int deviceLinkSpeed = phyConnections[count].getlinkSpeedControl();
                adpHelper.phySpeed[count][0] = deviceLinkSpeed;

                // Control values map to labels by adapter class. 0 gives Auto and 1 gives the
                // second label. 2 gives the second label on 12G adapters and the third on 6G or 3G
                // ones. 4 gives the third label on 12G and the fourth on 6G. 8 gives the fourth
                // label. On a 6G adapter, for example, 2 shows "3.0Gbps".
                if (0 == deviceLinkSpeed) {
                    rowData[count][2] = linkSpeed[0];

                } else if (1 == deviceLinkSpeed) {
                    rowData[count][2] = linkSpeed[1];

                } else if (0x02 == deviceLinkSpeed) {
                    if (adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSAS_12G() == 1) {
                        rowData[count][2] = linkSpeed[1];
                    } else if (adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSAS_6G() == 1
                            || adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSATA_6G() == 1
                            || adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSAS_3G() == 1
                            || adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSATA_3G() == 1) {
                        rowData[count][2] = linkSpeed[2];
                    }

                } else if (0x04 == deviceLinkSpeed) {
                    if (adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSAS_12G() == 1) {
                        rowData[count][2] = linkSpeed[2];
                    } else if (adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSAS_6G() == 1
                            || adpHelper.getAdapterInfo().getdeviceInterface_MR_CTRL_INFO().getSATA_6G() == 1) {
                        rowData[count][2] = linkSpeed[3];
                    }
                } else if (0x08 == deviceLinkSpeed) {
                    rowData[count][2] = linkSpeed[3];
                }
            }

            DefaultTableModel phyDetailsmodel = new DefaultTableModel(rowData, colNames);
            // Rows alternate light gray and white with black text. Only the speed column can be
            // edited.
            phyTable = new JTable(phyDetailsmodel) {

                public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                    Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                    if (rowIndex % 2 == 0) {
                        c.setBackground(Color.lightGray);
                        c.setForeground(Color.black);
                    } else {
                        c.setBackground(Color.white);
                        c.setForeground(Color.black);
                    }
                    return c;
                }

                public boolean isCellEditable(int row, int column) {
                    if (column == 0 || column == 1) {
                        return false;
                    } else {
                        return true;
                    }

                }
            };

            phyTable.setShowGrid(false);
            phyTable.setShowVerticalLines(true);
            phyTable.setCellSelectionEnabled(true);
            phyTable.setSurrendersFocusOnKeystroke(true);
            phyTable.setShowHorizontalLines(true);

            // One more pixel of row margin than the default.
            phyTable.setRowMargin(phyTable.getRowMargin() + 1);

            // Column 2 shows each value as a combo through ComboRenderer.
            TableColumn speedColumn = phyTable.getColumnModel().getColumn(2);
            speedColumn.setCellRenderer(new ComboRenderer(linkSpeed));
            speedColumn.setCellEditor(new ComboEditor(linkSpeed));
            // One listener watches both row and column selection, so clicking a speed cell in any
            // direction starts editing it and opens its popup.
            SelectionListener listener = new SelectionListener(phyTable);
            phyTable.getSelectionModel().addListSelectionListener(listener);
            phyTable.getColumnModel().getSelectionModel().addListSelectionListener(listener);

            TableColumn phyColumn = null;

            // Fixed widths for the address and phy columns; the speed column takes the remaining
            // width.
            for (int phyIndex = 0; phyIndex < 3; phyIndex++) {

                phyColumn = phyTable.getColumnModel().getColumn(phyIndex);
                if (phyIndex == 0) {
                    phyColumn.setPreferredWidth(175);
                } else if (phyIndex == 1) {
                    phyColumn.setPreferredWidth(30);
                }

            }
            phyTable.setRowHeight(18);
            phyColumn = phyTable.getColumnModel().getColumn(2);

            // This DefaultCellEditor replaces the ComboEditor installed on the same column above,
            // so edits go through comboBoxPhyColumn.
            final JComboBox comboBoxPhyColumn = new JComboBox(linkSpeed);
            phyColumn.setCellEditor(new DefaultCellEditor(comboBoxPhyColumn));
            JScrollPane phySpeedPane = new JScrollPane(phyTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

            // Fixed scroll pane sizes: 400 by 110 on Windows, 600 by 130 elsewhere.
            if (VivaldiStartupDialog.isWindows) {
                phySpeedPane.setPreferredSize(new Dimension(400, 110));
            } else {
                phySpeedPane.setPreferredSize(new Dimension(600, 130));
            }
            phySpeedPane.setBackground(ColorHash.getColor("GRAPHICAL_VIEW_UNUSED"));

            c.anchor = c.FIRST_LINE_START;
            c.gridx = 0;
            c.gridy = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 15, 10, 0);
            connectorPanel.add(phySpeedPane, c);
            add(connectorPanel, BorderLayout.CENTER);

        } else if (guiHelper.getType() == 3 && opDetails.getOpcode() == 2) {

            JPanel comboWrap = new JPanel();
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();

            comboWrap.setLayout(gbl);
            comboWrap.setOpaque(false);
            int y = 0;
            gbc.gridx = 0;
            gbc.gridy = y;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.fill = gbc.NONE;
            gbc.ipadx = 0;
            gbc.ipady = 0;
            gbc.insets = new Insets(0, 0, 0, 0);

            SASLogicalDrive deviceObjectld = (SASLogicalDrive) guiHelper.getDeviceObject();

            // Write Back is offered to isSSCD drives only when the parent adapter supports it.
            boolean isSSCWriteBack = ((AdapterHelper) guiHelper.getParent()).getAdapterInfo().getldOperations_MR_CTRL_INFO().isSupportSSCWriteBack();
            MR_LD_PROPERTIES param = deviceObjectld.getInformation().getldConfig().getproperties();

            // isSSCD drives take this shorter form. The preferred size is fixed at 500 by 200
            // unless this is a rename.
            if (deviceObjectld.getInformation().getldConfig().getparams().isSSCD()) //CacheCade Condition check
            {
                setPreferredSize(new Dimension(500, 200));
                byte adapterType = ((SASAdapter) deviceObjectld.parent()).getAdapterType();

                // On adapter types 2, 3 and 4 no controls are added for such a drive, and the form
                // stays empty.
                if (adapterType != 2 && adapterType != 3 && adapterType != 4) {
                    String str2[] = Resource.getResourceMnemonic(Resource.getString("LABEL_LDNAME_TEXT", "Name : "));
                    JLabel label = new JLabel(str2[0]);
                    if (str2.length == 2) {
                        label.setDisplayedMnemonic(str2[1].charAt(0));
                    }
                    label.setFont(f);
                    ldName = new JTextField(15);
                    ldName.setToolTipText(Resource.getString("LD_NAME_DSC", "Logical Drive Name"));

                    label.setLabelFor(ldName);
                    ldName.setFont(f);

                    // When the locale is not supported, the name field is disabled and blank;
                    // otherwise it starts with the drive's trimmed name.
                    if (!Resource.isLocaleSupportedForOEM()) {
                        ldName.setEnabled(false);
                        ldName.setText("");
                    } else {
                        // Blocks typing once the text reaches 15 characters; backspace always
                        // passes so the name can still be shortened.
                        ldName.addKeyListener(new KeyAdapter() {

                            public void keyTyped(KeyEvent e) {
                                char c = e.getKeyChar();
                                if (c == KeyEvent.VK_BACK_SPACE) {
                                    return;
                                }
                                if (ldName.getText().length() >= MAX_LDNAME_LENGTH) {
                                    e.consume();
                                }
                            }
                        });
                        if (deviceObjectld.getName() != null) {
                            ldName.setText(deviceObjectld.getName().trim());
                        }
                    }

                    gbc.gridx = 0;
                    gbc.gridy = y;
                    gbc.anchor = gbc.EAST;
                    comboWrap.add(label, gbc);
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    comboWrap.add(ldName, gbc);

                    int x = y + 1;

                    String[] str4 = Resource.getResourceMnemonic(Resource.getString("LABEL_DEFWRITEPOLICY_TEXT", "Default Write Policy : "));
                    JLabel defaultWritePolicyLabel = new JLabel(str4[0]);
                    if (str4.length == 2) {
                        defaultWritePolicyLabel.setDisplayedMnemonic(str4[1].charAt(0));
                    }
                    defaultWritePolicyLabel.setFont(f);

                    // Without write back support only Write Through (flag 0) is offered. With it,
                    // Write Back (1) comes first and Write Through (0) second.
                    Object[] policy = null;
                    if (!isSSCWriteBack) {
                        policy = new Object[]{
                                    new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0)
                                };
                    } else {
                        policy = new Object[]{
                                    new GUIData(Resource.getString("WRITEPOLICY_WRITE_BACK", "Write Back"), 1),
                                    new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0)
                                };
                    }
                    writePolicy = new JComboBox(policy);
                    // Shows a description for the chosen policy. For Write Back, the text also
                    // depends on the helper's CSA check and on whether the drive's PRL is 0.
                    writePolicy.addActionListener(new ActionListener() {

                        public void actionPerformed(ActionEvent ae) {

                            int val = ((GUIData) writePolicy.getSelectedItem()).flag;
                            String desc = null;
                            LogicalDriveHelper lDHelper = (LogicalDriveHelper) OperationDetailPanel.this.guiHelper;
                            if (val == 0) {
                                if (lDHelper.isCSACacheCade()) {
                                    desc = Resource.getString("CSA_CACHECADE_WRITE_THROUGH_SELECTED_DESC");
                                } else {
                                    desc = Resource.getString("CACHECADE_WRITE_THROUGH_SELECTED_DESC", "<html>Write Through means that the cache can only be used for<br>reads. It will not support any writes.</html>");
                                }
                            } else if (val == 1) {
                                if (lDHelper.isCSACacheCade()) {
                                    desc = Resource.getString("CSA_CACHECADE_WRITE_BACK_SELECTED_DESC");
                                } else if (((SASLogicalDrive) OperationDetailPanel.this.guiHelper.getDeviceObject()).getInformation().getldConfig().getparams().getPRL() == 0) {
                                    desc = Resource.getString("CACHECADE_WRITE_BACK_SELECTED_R0_DESC", "<html>Write Back means that the cache can be used for both<br>read and write I/O.</html>");
                                } else {
                                    desc = Resource.getString("CACHECADE_WRITE_BACK_SELECTED_DESC", "<html>Write Back means that the cache can be used for both<br>read and write I/O.<br><br>Important: If the CacheCade\u2122 Virtual Drive becomes degraded,<br>the policy may temporarily change to read-only.</html>");
                                }
                            }
                            m_cmbBxWritePolicyDesc.setText(desc);
                        }
                    });

                    byte wrPol = deviceObjectld.getDefaultWritePolicy();

                    writePolicy.setEnabled(isSSCWriteBack);

                    // Index 0 is Write Back when supported. A stored 1 selects index 0 and a
                    // stored 0 selects index 1; without support the single Write Through item is
                    // selected and the combo is disabled.
                    if (!isSSCWriteBack) {
                        writePolicy.setSelectedIndex(0);
                    } else if (wrPol == 1) //Write Back Enabled
                    {
                        writePolicy.setSelectedIndex(0);
                    } else if (wrPol == 0) //Write Through Enabled
                    {
                        writePolicy.setSelectedIndex(1);
                    }
                    writePolicy.setFont(f);
                    writePolicy.setToolTipText(Resource.getString("DEFWRITE_POLICY_DSC", "Default Write Policy"));
                    defaultWritePolicyLabel.setLabelFor(writePolicy);
                    gbc.gridx = 0;
                    gbc.gridy = x;
                    gbc.anchor = gbc.EAST;
                    // A rename is recognized by the operation's name matching one of three
                    // localized rename titles, ignoring case. Policy rows are then left out so the
                    // form shows only the name; the same test gates every row below.
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(defaultWritePolicyLabel, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(writePolicy, gbc);
                    }
                    // y + 2 puts the description on the row after the write policy, spanning both
                    // columns.
                    y = y + 2;
                    gbc.gridx = 0;
                    gbc.gridy = y;
                    gbc.anchor = gbc.WEST;
                    gbc.gridwidth = 2;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(this.m_cmbBxWritePolicyDesc, gbc);
                    }
                }
                add(comboWrap, BorderLayout.CENTER);

                // Set preferred size
                if (opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) || opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) || opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                    // A rename form is shorter: on a 768-pixel-high screen the height is
                    // 400*768/1368 = 224 instead of 400.
                    setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 400 * MainFrame.SCREEN_SIZE.height / 1368));
                }
            } else {

                // Full property form for other logical drives.
                setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 400 * MainFrame.SCREEN_SIZE.height / 768));

                byte adapterType = ((SASAdapter) deviceObjectld.parent()).getAdapterType();
                AdapterHelper adpHelper = (AdapterHelper) this.guiHelper.getParent();
                boolean isSwr = false;
                // No cache memory on the adapter restricts the read and IO policy choices; an SWR
                // controller still gets both read choices.
                if (((SASAdapter) deviceObjectld.parent()).getInformation().gethwPresent_MR_CTRL_INFO().getmemory() == 0) {
                    memoryAbsent = true;
                }

                if (((AdapterHelper) this.guiHelper.getParent()).isSWRController()) {
                    isSwr = true;
                }

                // Name, read, write, IO and access rows exist only for adapter types other than 2,
                // 3 and 4. Those types go straight to the disk cache row.
                if (adapterType != 2 && adapterType != 3 && adapterType != 4) {
                    String str2[] = Resource.getResourceMnemonic(Resource.getString("LABEL_LDNAME_TEXT", "Name : "));
                    JLabel label = new JLabel(str2[0]);
                    if (str2.length == 2) {
                        label.setDisplayedMnemonic(str2[1].charAt(0));
                    }
                    label.setFont(f);
                    ldName = new JTextField(15);
                    ldName.setToolTipText(Resource.getString("LD_NAME_DSC", "Logical Drive Name"));

                    label.setLabelFor(ldName);
                    ldName.setFont(f);

                    if (!Resource.isLocaleSupportedForOEM()) {
                        ldName.setEnabled(false);
                        ldName.setText("");
                    } else {
                        ldName.addKeyListener(new KeyAdapter() {

                            public void keyTyped(KeyEvent e) {
                                char c = e.getKeyChar();
                                if (c == KeyEvent.VK_BACK_SPACE) {
                                    return;
                                }
                                if (ldName.getText().length() >= MAX_LDNAME_LENGTH) {
                                    e.consume();
                                }
                            }
                        });
                        if (deviceObjectld.getName() != null) {
                            ldName.setText(deviceObjectld.getName().trim());
                        }
                    }

                    gbc.gridx = 0;
                    gbc.gridy = y;
                    gbc.anchor = gbc.EAST;
                    comboWrap.add(label, gbc);
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    comboWrap.add(ldName, gbc);

                    int x = y + 1;
                    String[] str = Resource.getResourceMnemonic(Resource.getString("LABEL_READPOLICY_TEXT", "Read Policy : "));
                    JLabel readPolicyLabel = new JLabel(str[0]);
                    if (str.length == 2) {
                        readPolicyLabel.setDisplayedMnemonic(str[1].charAt(0));
                    }
                    readPolicyLabel.setFont(f);

                    // With cache memory, or on an SWR controller, the choices are No Read Ahead
                    // (0) and Always Read Ahead (0x04). The drive's read policy selects the
                    // matching flag; with no match the first item stays selected.
                    if (!memoryAbsent || isSwr) {
                        Object[] str1 = new Object[]{
                            new GUIData(Resource.getString("READ_AHEAD_NONE", "No Read Ahead"), 0),
                            new GUIData(Resource.getString("READ_AHEAD_ALWAYS", "Always Read Ahead"), 0x04)
                        };

                        readPolicy = new CustomComboBox(str1);
                        byte temp = deviceObjectld.getReadPolicy();

                        for (int i = 0; i < readPolicy.getItemCount(); i++) {
                            if ((((GUIData) readPolicy.getItemAt(i)).flag) == temp) {
                                readPolicy.setSelectedIndex(i);
                                break;
                            }

                        }
                    } else {
                        Object[] str1 = new Object[]{
                            new GUIData(Resource.getString("READ_AHEAD_NONE", "No Read Ahead"), 0)
                        };
                        readPolicy = new CustomComboBox(str1);
                        readPolicy.setSelectedIndex(0);
                    }

                    readPolicyLabel.setLabelFor(readPolicy);
                    readPolicy.setFont(f);
                    readPolicy.setToolTipText(Resource.getString("PROPERTY_READPOLICY_TEXT", "Read Policy"));

                    gbc.gridx = 0;
                    gbc.gridy = x;
                    gbc.anchor = gbc.EAST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(readPolicyLabel, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(readPolicy, gbc);
                    }
                    x++;

                    // Any exception while getting the BBU's device object, such as a missing BBU
                    // helper, leaves bbuPresent false.
                    bbuPresent = false;
                    try {
                        ((AdapterHelper) this.guiHelper.getParent()).getBBU().getDeviceObject();
                        bbuPresent = true;
                    } catch (Exception exception) {
                    }

                    String[] str4 = Resource.getResourceMnemonic(Resource.getString("LABEL_DEFWRITEPOLICY_TEXT", "Default Write Policy : "));
                    JLabel defaultWritePolicyLabel = new JLabel(str4[0]);
                    if (str4.length == 2) {
                        defaultWritePolicyLabel.setDisplayedMnemonic(str4[1].charAt(0));
                    }
                    defaultWritePolicyLabel.setFont(f);

                    // The write policy choices depend on the adapter's LD write policy flag, the
                    // MFC writeBack and cacheWhenBBUBad defaults, and the bbu flag. For example,
                    // with the policy flag nonzero, MFC write through and a BBU present, the
                    // choices are Write Through, Always Write Back and Write Back, and a stored 1
                    // selects Write Back at index 2.
                    if (adpHelper.getAdapterInfo().getldOperations_MR_CTRL_INFO().getwritePolicy() != 0) {

                        if (adpHelper.getMFCDefaults().getwriteBack() == 0) //MFC setting is write through
                        {
                            if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 0) //BBU not present
                            {
                                writePolicy = new JComboBox(new Object[]{
                                            new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0),
                                            new GUIData(Resource.getString("WRITEPOLICY_ALWAYS_WRITE_BACK", "Always Write Back"), 0x11)
                                        });

                                // Without a BBU only two choices exist, so any stored policy other
                                // than 0 selects Always Write Back.
                                if (deviceObjectld.getDefaultWritePolicy() == 0) {
                                    writePolicy.setSelectedIndex(0);
                                } else {
                                    writePolicy.setSelectedIndex(1);
                                }
                            } else if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 1) //BBU present
                            {
                                writePolicy = new JComboBox(new Object[]{
                                            new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0),
                                            new GUIData(Resource.getString("WRITEPOLICY_ALWAYS_WRITE_BACK", "Always Write Back"), 0x11),
                                            new GUIData(Resource.getString("WRITEPOLICY_WRITE_BACK", "Write Back"), 1)});
                                // With three choices, 0 selects index 0, 1 selects Write Back at
                                // index 2, and anything else, such as 0x11, selects Always Write
                                // Back at index 1.
                                byte temp = deviceObjectld.getDefaultWritePolicy();

                                if (temp == 0) {
                                    writePolicy.setSelectedIndex(0);
                                } else if (temp == 1) {
                                    writePolicy.setSelectedIndex(2);
                                } else {
                                    writePolicy.setSelectedIndex(1);
                                }
                            }
                        } else if (adpHelper.getMFCDefaults().getwriteBack() == 1) //MFC setting is write back
                        {
                            if (adpHelper.getMFCDefaults().getcacheWhenBBUBad() == 0) {
                                if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 0) //BBU not present
                                {
                                    writePolicy = new JComboBox(new Object[]{
                                                new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0)
                                            });
                                    writePolicy.setSelectedIndex(0);
                                } else if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 1) {
                                    writePolicy = new JComboBox(new Object[]{
                                                new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0),
                                                new GUIData(Resource.getString("WRITEPOLICY_ALWAYS_WRITE_BACK", "Always Write Back"), 0x11),
                                                new GUIData(Resource.getString("WRITEPOLICY_WRITE_BACK", "Write Back"), 1)});
                                    byte temp = deviceObjectld.getDefaultWritePolicy();

                                    if (temp == 0) {
                                        writePolicy.setSelectedIndex(0);
                                    } else if (temp == 1) {
                                        writePolicy.setSelectedIndex(2);
                                    } else {
                                        writePolicy.setSelectedIndex(1);
                                    }
                                }

                            } else if (adpHelper.getMFCDefaults().getcacheWhenBBUBad() == 1) {
                                if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 0) //BBU not present
                                {
                                    writePolicy = new JComboBox(new Object[]{
                                                new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0),
                                                new GUIData(Resource.getString("WRITEPOLICY_ALWAYS_WRITE_BACK", "Always Write Back"), 0x11)
                                            });

                                    if (deviceObjectld.getDefaultWritePolicy() == 0) {
                                        writePolicy.setSelectedIndex(0);
                                    } else {
                                        writePolicy.setSelectedIndex(1);
                                    }
                                } else if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 1) //BBU present
                                {
                                    writePolicy = new JComboBox(new Object[]{
                                                new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0),
                                                new GUIData(Resource.getString("WRITEPOLICY_ALWAYS_WRITE_BACK", "Always Write Back"), 0x11),
                                                new GUIData(Resource.getString("WRITEPOLICY_WRITE_BACK", "Write Back"), 1)});
                                    byte temp = deviceObjectld.getDefaultWritePolicy();

                                    if (temp == 0) {
                                        writePolicy.setSelectedIndex(0);
                                    } else if (temp == 1) {
                                        writePolicy.setSelectedIndex(2);
                                    } else {
                                        writePolicy.setSelectedIndex(1);
                                    }
                                }
                            }
                        }
                    } else if (adpHelper.getAdapterInfo().getldOperations_MR_CTRL_INFO().getwritePolicy() == 0) {
                        // When the adapter reports the LD write policy flag as 0, every
                        // combination offers a single fixed choice, so nothing is matched against
                        // the drive's own policy.
                        if (adpHelper.getMFCDefaults().getwriteBack() == 0) //MFC setting is write through
                        {
                            writePolicy = new JComboBox(new Object[]{
                                        new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0)
                                    });
                            writePolicy.setSelectedIndex(0);
                        } else if (adpHelper.getMFCDefaults().getwriteBack() == 1) {
                            if (adpHelper.getMFCDefaults().getcacheWhenBBUBad() == 0) {
                                if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 0) //BBU not present
                                {
                                    writePolicy = new JComboBox(new Object[]{
                                                new GUIData(Resource.getString("WRITEPOLICY_WRITE_THROUGH", "Write Through"), 0)
                                            });
                                    writePolicy.setSelectedIndex(0);
                                } else if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 1) {
                                    writePolicy = new JComboBox(new Object[]{
                                                new GUIData(Resource.getString("WRITEPOLICY_WRITE_BACK", "Write Back"), 1)
                                            });
                                    writePolicy.setSelectedIndex(0);
                                }

                            } else if (adpHelper.getMFCDefaults().getcacheWhenBBUBad() == 1) {
                                if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 0) //BBU not present
                                {
                                    writePolicy = new JComboBox(new Object[]{
                                                new GUIData(Resource.getString("WRITEPOLICY_ALWAYS_WRITE_BACK", "Always Write Back"), 0x11)
                                            });
                                    writePolicy.setSelectedIndex(0);
                                } else if (adpHelper.getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getbbu() == 1) //BBU present
                                {
                                    writePolicy = new JComboBox(new Object[]{
                                                new GUIData(Resource.getString("WRITEPOLICY_ALWAYS_WRITE_BACK", "Always Write Back"), 0x11)
                                            });
                                    writePolicy.setSelectedIndex(0);
                                }
                            }
                        }
                    }
                    writePolicy.setFont(f);
                    writePolicy.setToolTipText(Resource.getString("DEFWRITE_POLICY_DSC", "Default Write Policy"));
                    defaultWritePolicyLabel.setLabelFor(writePolicy);
                    gbc.gridx = 0;
                    gbc.gridy = x;
                    gbc.anchor = gbc.EAST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(defaultWritePolicyLabel, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(writePolicy, gbc);
                    }
                    x++;

                    // The read policy row is added again here, which moves it below the write policy
                    gbc.gridx = 0;
                    // x advances after the write row, so the read label and combo are added again
                    // one row lower; GridBagLayout keeps a component's last constraints.
                    gbc.gridy = x;
                    gbc.anchor = gbc.EAST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(readPolicyLabel, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(readPolicy, gbc);
                    }
                    // x + 2 leaves one empty grid row before the IO policy.
                    x = x + 2;
                    gbc.gridwidth = 1;

                    String[] str3 = Resource.getResourceMnemonic(Resource.getString("PROPERTY_IOPOLICY_TEXT", "IO Policy"));
                    JLabel ioPolicyLabel = new JLabel(str3[0] + " : ");
                    if (str3.length == 2) {
                        ioPolicyLabel.setDisplayedMnemonic(str3[1].charAt(0));
                    }
                    ioPolicyLabel.setFont(f);

                    // With cache memory the choices are Direct IO (0) and Cached IO (96, hex
                    // 0x60), selected by the drive's IO policy; without it only Direct IO.
                    if (!memoryAbsent) {
                        Object[] str1 = new Object[]{
                            new GUIData(Resource.getString("DIRECT_IO", "Direct IO"), 0),
                            new GUIData(Resource.getString("CACHED_IO", "Cached IO"), 96)
                        };
                        cachePolicy = new CustomComboBox(str1);
                        byte temp = deviceObjectld.getIOCachePolicy();
                        for (int i = 0; i < cachePolicy.getItemCount(); i++) {
                            if ((((GUIData) cachePolicy.getItemAt(i)).flag) == temp) {
                                cachePolicy.setSelectedIndex(i);
                                break;
                            }
                        }
                    } else {
                        Object[] str1 = new Object[]{
                            new GUIData(Resource.getString("DIRECT_IO", "Direct IO"), 0)
                        };
                        cachePolicy = new CustomComboBox(str1);
                        cachePolicy.setSelectedIndex(0);
                    }
                    ioPolicyLabel.setLabelFor(cachePolicy);
                    cachePolicy.setFont(f);
                    cachePolicy.setToolTipText(Resource.getString("RECON_PROPERTY_IOPOLICY_TEXT", "IO Policy"));
                    gbc.gridx = 0;
                    gbc.gridy = x;
                    gbc.anchor = gbc.EAST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(ioPolicyLabel, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(cachePolicy, gbc);
                    }
                    y = x + 1;

                    String[] str5 = Resource.getResourceMnemonic(Resource.getString("LABEL_ACCESSPOLICY_TEXT", "Access Policy : "));
                    JLabel accessPolicyLabel = new JLabel(str5[0]);
                    if (str5.length == 2) {
                        accessPolicyLabel.setDisplayedMnemonic(str5[1].charAt(0));
                    }
                    accessPolicyLabel.setFont(f);
                    // Stored access 15 offers only Hidden and 14 only Transport Ready. Any other
                    // value offers Read Write (0), Read Only (2) and Blocked (3), and selects the
                    // matching flag or stays at Read Write.
                    char accessPol = param.getaccessPolicy();
                    if (accessPol == 15) {
                        accessPolicy = new CustomComboBox(new Object[]{
                            new GUIData(Resource.getString("LD_ACCESS_HIDDEN", "Hidden"), 15)
                        });
                    } else if (accessPol == 14) {
                        accessPolicy = new CustomComboBox(new Object[]{
                            new GUIData(Resource.getString("LD_ACCESS_TRANSPORT_READY", "Transport Ready"), 14)
                        });
                    } else {
                        accessPolicy = new CustomComboBox(new Object[]{
                            new GUIData(Resource.getString("ACCESS_READ_WRITE", "Read Write"), 0),
                            new GUIData(Resource.getString("ACCESS_READ_ONLY", "Read Only"), 2),
                            new GUIData(Resource.getString("LD_ACCESS_BLOCKED", "Blocked"), 3)
                        });
                    }
                    accessPolicyLabel.setLabelFor(accessPolicy);
                    accessPolicy.setFont(f);
                    accessPolicy.setToolTipText(Resource.getString("ACCESS_POLICY_DSC", "Access Policy"));
                    for (int i = 0; i < accessPolicy.getItemCount(); i++) {
                        if ((((GUIData) accessPolicy.getItemAt(i)).flag) == accessPol) {
                            accessPolicy.setSelectedIndex(i);
                            break;
                        }
                    }
                    gbc.gridx = 0;
                    gbc.gridy = y;
                    gbc.anchor = gbc.EAST;
                    // The access row is left out only when both blocked flags are true, and y
                    // advances only when the row is shown.
                    boolean blockedDueToSSCDOffline = ((LogicalDriveHelper) guiHelper).isBlockedDueToSSCDOffline();
                    boolean blockedDueToPeerUnavailability = ((LogicalDriveHelper) guiHelper).isBlockedDueToPeerUnavailability();
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))
                            && (!blockedDueToSSCDOffline || !blockedDueToPeerUnavailability)) {
                        comboWrap.add(accessPolicyLabel, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))
                            && (!blockedDueToSSCDOffline || !blockedDueToPeerUnavailability)) {
                        comboWrap.add(accessPolicy, gbc);
                    }
                    if (!blockedDueToSSCDOffline || !blockedDueToPeerUnavailability) {
                        y++;
                    }
                }

                // Added only when the parent adapter reports disk cache policy support. Adapter
                // types 2 to 4 offer Enabled and Disabled; other types also offer Unchanged, with
                // flags 0, 1 and 2.
                if (((AdapterHelper) this.guiHelper.getParent()).getAdapterInfo().getldOperations_MR_CTRL_INFO().getdiskCachePolicy() != 0) {
                    String[] str5 = Resource.getResourceMnemonic(Resource.getString("LABEL_DISKCACHEPOLICY_TEXT", "Disk Cache Policy : "));
                    JLabel diskCachePolicyLabel = new JLabel(str5[0]);
                    if (str5.length == 2) {
                        diskCachePolicyLabel.setDisplayedMnemonic(str5[1].charAt(0));
                    }
                    diskCachePolicyLabel.setFont(f);

                    if (adapterType != 2 && adapterType != 3 && adapterType != 4) {
                        Object[] str1 = new Object[]{
                                    new GUIData(Resource.getString("UNCHANGED_TEXT", "Unchanged"), 0),
                                    new GUIData(Resource.getString("ENABLED", "Enabled"), 1),
                                    new GUIData(Resource.getString("DISABLED", "Disabled"), 2)
                                };
                        diskCachePolicy = new CustomComboBox(str1);
                    } else {
                        Object[] str1 = new Object[]{
                                    new GUIData(Resource.getString("ENABLED", "Enabled"), 1),
                                    new GUIData(Resource.getString("DISABLED", "Disabled"), 2)
                                };
                        diskCachePolicy = new CustomComboBox(str1);
                    }
                    diskCachePolicyLabel.setLabelFor(diskCachePolicy);
                    diskCachePolicy.setFont(f);
                    diskCachePolicy.setToolTipText(Resource.getString("PROPERTY_DISKCACHEPOLICY_TEXT", "Disk Cache Policy") + ": ");
                    char temp = param.getdiskCachePolicy();

                    for (int i = 0; i < diskCachePolicy.getItemCount(); i++) {
                        if ((((GUIData) diskCachePolicy.getItemAt(i)).flag) == temp) {
                            diskCachePolicy.setSelectedIndex(i);
                            break;
                        }
                    }
                    gbc.gridx = 0;
                    gbc.gridy = y;
                    gbc.anchor = gbc.EAST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(diskCachePolicyLabel, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(diskCachePolicy, gbc);
                    }
                    // When the drive contains a media type 1 drive and the adapter blocks that
                    // cache change, the combo is fixed at index 0 and disabled. That is Unchanged
                    // for most adapter types and Enabled for types 2 to 4.
                    if (isVDCompriseOfSSDDrives(deviceObjectld) && ((AdapterHelper) this.guiHelper.getParent()).getAdapterInfo().getadapterOperationsEx_MR_CTRL_INFO().getBlockSSDWriteCacheChange() == 1) {
                        diskCachePolicy.setSelectedIndex(0);
                        diskCachePolicy.setEnabled(false);
                    }
                    y++;
                }

                if (adapterType != 2 && adapterType != 3 && adapterType != 4) {
                    String str3[] = Resource.getResourceMnemonic(Resource.getString("LABEL_BACKGROUNDINIT_TEXT", "Background Initialization :"));
                    JLabel label1 = new JLabel(str3[0]);
                    if (str3.length == 2) {
                        label1.setDisplayedMnemonic(str3[1].charAt(0));
                    }
                    label1.setFont(f);

                    // Because the flag stores noBGI, Disabled carries 1 and Enabled carries 0. An
                    // SWR controller whose drive PRL is not 5 is offered Disabled only.
                    byte PRL = deviceObjectld.getInformation().getldConfig().getparams().getPRL();

                    if (isSwr && PRL != 5) {
                        Object[] str1 = new Object[]{
                                    new GUIData(Resource.getString("DISABLED", "Disabled"), 1)
                                };
                        bgInit = new CustomComboBox(str1);
                    } else {
                        Object[] str1 = new Object[]{
                                    new GUIData(Resource.getString("DISABLED", "Disabled"), 1),
                                    new GUIData(Resource.getString("ENABLED", "Enabled"), 0)
                                };
                        bgInit = new CustomComboBox(str1);
                    }
                    label1.setLabelFor(bgInit);
                    bgInit.setFont(f);
                    bgInit.setToolTipText(Resource.getString("BACK_GROUNDINIT_DSC", "Background Initialization"));
                    char temp = param.getnoBGI();
                    for (int i = 0; i < bgInit.getItemCount(); i++) {
                        if ((((GUIData) bgInit.getItemAt(i)).flag) == temp) {
                            bgInit.setSelectedIndex(i);
                            break;
                        }
                    }

                    gbc.gridx = 0;
                    gbc.gridy = y;
                    gbc.anchor = gbc.EAST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(label1, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(bgInit, gbc);
                    }
                    // Moves to the row below background initialization for the optional shared
                    // access checkbox.
                    gbc.gridx = 0;
                    gbc.gridy++;
                    gbc.anchor = gbc.EAST;

                    SASLogicalDriveOperationsAllowed allowedOps = ((SASLogicalDrive) guiHelper.getDeviceObject()).getLDAllowedOps();

                    // Check box for shared access of this VD
                    if (((SASAdapter) deviceObjectld.parent()).getInformation().getmaxHANodes() > 1 && allowedOps.isEnableHAShare()) {
                        // A stored nonShared of 1 leaves the box unticked. The box is assigned
                        // even when rename or sshaSupport keeps it off the form, and isReady still
                        // reads it.
                        m_exposetoOS = new JCheckBox();
                        byte nonShared = param.getnonShared();
                        boolean isChecked;
                        if (nonShared == 1) {
                            isChecked = false;
                        } else {
                            isChecked = true;
                        }

                        m_exposetoOS.setSelected(isChecked);
                        String[] str4 = Resource.getResourceMnemonic(Resource.getString("LABEL_EXPOSE_VD_TO_OS", "Provide (S)hared Access"));
                        m_exposetoOS.setText(str4[0]);
                        if (str4.length == 2) {
                            m_exposetoOS.setMnemonic(str4[1].charAt(0));
                        }

                        if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD")) && !adpHelper.sshaSupport()) {
                            comboWrap.add(m_exposetoOS, gbc);
                        }
                    }
                }
                add(comboWrap, BorderLayout.CENTER);

                // Set preferred size
                if (opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) || opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) || opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                    setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 400 * MainFrame.SCREEN_SIZE.height / 1368));
                }
            }
        } else if (guiHelper.getType() == 3 && opDetails.getOpcode() == 9) {
            // Initialization. When the drive disallows full initialization, fast init is ticked
            // and locked. An exception while checking is printed, and full initialization stays
            // allowed.
            String str1[] = Resource.getResourceMnemonic(Resource.getString("CHECKBOX_FASTINIT_TEXT", "Fast Initialization"));
            boolean isFullFGAllowed = true;
            try {
                if (((SASLogicalDrive) guiHelper.getDeviceObject()).getAllAllowedOperations().canfullFGDisallow()) {
                    isFullFGAllowed = false;
                }
            } catch (Exception e) {
                System.out.println("Exception in isfullFGDisallowed");
            }
            quickInit = new JCheckBox(str1[0]);
            if (str1.length == 2) {
                quickInit.setMnemonic(str1[1].charAt(0));
            }
            quickInit.setFont(f);
            quickInit.setToolTipText(Resource.getString("QUICK_INIT_TEXT", "Fast Initialization"));
            quickInit.setOpaque(false);

            if (isFullFGAllowed == false) {
                quickInit.setSelected(true);
                quickInit.setEnabled(false);
                quickInit.setForeground(Color.BLACK);
            }

            JPanel comboWrap = new JPanel();
            comboWrap.add(quickInit);
            comboWrap.setOpaque(false);
            add(comboWrap);

            setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 120 * MainFrame.SCREEN_SIZE.height / 768));
        } else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 3) {
            // Replacing a missing drive. Only groups this drive could rejoin are listed, and for
            // each one the rows of its missing members.
            PhysicalDriveHelper pdHelper = (PhysicalDriveHelper) this.guiHelper;
            SASPhysicalDrive deviceObjectpd = (SASPhysicalDrive) pdHelper.getDeviceObject();
            int allowMixSSDHDDInLD = ((SASAdapter) deviceObjectpd.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowMixSSDHDDInLD();
            int allowMixInLD = ((SASAdapter) deviceObjectpd.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowMixInLD();
            int allowSSDMixInLD = ((SASAdapter) deviceObjectpd.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowSSDMixInLD();
            ArrayHelper[] drivegroups = ((AdapterHelper) this.guiHelper.getParent()).getArrays();

            // Drive groups with a missing drive that this drive can replace
            List eligibleArrays = new ArrayList();
            // A group qualifies when it reports a missing drive and this drive is at least as
            // large as the group. An encrypted FDE-only group also needs an FDE-capable drive.
            // Every member must match this drive's user data block size.
            for (short s = 0; s < drivegroups.length; s++) {
                if (((SASArray) drivegroups[s].getDeviceObject()).checkForMissingPhysicalDrive()
                        && deviceObjectpd.getSize() >= drivegroups[s].getDeviceObject().getSize()) {
                    boolean eligible = true;
                    if (drivegroups[s].isArrayEncrypted() && drivegroups[s].isFDEOnlyDriveGroup() && !pdHelper.isFDECapable()) {
                        eligible = false;
                    }
                    if (eligible) {
                        PhysicalDriveHelper[] physicalDrives = drivegroups[s].getPhysicalDrives();
                        for (short j = 0; j < physicalDrives.length; j++) {
                            SASPhysicalDrive memberDrive = (SASPhysicalDrive) physicalDrives[j].getDeviceObject();
                            if (memberDrive.getInformation().getUserDataBlockSize()
                                    != deviceObjectpd.getInformation().getUserDataBlockSize()) {
                                eligible = false;
                                break;
                            }
                            // Media and drive type rules. Two media type 0 drives may differ in
                            // drive type only if allowMixInLD is set. Mixed media types need
                            // allowMixSSDHDDInLD. Two media type 1 drives need allowSSDMixInLD to
                            // differ in drive type and are refused for an isSSCD group the drive
                            // is ineligible for.
                            if (memberDrive.getMediatype() == 0 && deviceObjectpd.getMediatype() == 0) {
                                if (allowMixInLD == 0 && memberDrive.getDriveType() != deviceObjectpd.getDriveType()) {
                                    eligible = false;
                                    break;
                                }
                            } else if (memberDrive.getMediatype() == 0 && deviceObjectpd.getMediatype() == 1) {
                                if (allowMixSSDHDDInLD == 0) {
                                    eligible = false;
                                    break;
                                }
                            } else if (memberDrive.getMediatype() == 1 && deviceObjectpd.getMediatype() == 0) {
                                if (allowMixSSDHDDInLD == 0) {
                                    eligible = false;
                                    break;
                                }
                            } else if (memberDrive.getMediatype() == 1 && deviceObjectpd.getMediatype() == 1) {
                                if (drivegroups[s].isSSCD() && pdHelper.isIneligibleForSSCD()) {
                                    eligible = false;
                                    break;
                                }
                                if (allowSSDMixInLD == 0
                                        && memberDrive.getDriveType() != deviceObjectpd.getDriveType()) {
                                    eligible = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (eligible) {
                        eligibleArrays.add(drivegroups[s]);
                    }
                }
            }
            arrayCmb = new JComboBox(eligibleArrays.toArray());

            // Prints a trace line on every render call, then shows the group's text; spanned
            // groups get the spanned label and parent span ID first.
            class ComplexCellRenderer implements ListCellRenderer {

                protected DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();

                public Component getListCellRendererComponent(JList list,
                        Object value,
                        int index,
                        boolean isSelected,
                        boolean cellHasFocus) {
                    System.out.println("Inside getListCellRendererComponent");
                    ArrayHelper arrayHandle = (ArrayHelper) value;
                    StringBuffer buf = new StringBuffer();
                    if (arrayHandle.getSpanDepth() > 1) {
                        buf.append(Resource.getString("SPANNED_DRIVE_GROUP_TEXT", "Spanned Drive Group"));
                        buf.append(" ");
                        buf.append(arrayHandle.getParentIDForSpan());
                        buf.append(", ");
                        buf.append(arrayHandle.getText());
                    } else {
                        buf.append(arrayHandle.getText());
                    }
                    JLabel listComponent = (JLabel) defaultRenderer.getListCellRendererComponent(list,
                            value,
                            index,
                            isSelected,
                            cellHasFocus);
                    listComponent.setText(buf.toString());
                    return listComponent;
                }
            }
            ComplexCellRenderer renderer = new ComplexCellRenderer();
            arrayCmb.setFont(f);
            arrayCmb.setToolTipText(Resource.getString("ARRAY_LIST_DSC", "Array List"));
            arrayCmb.setRenderer(renderer);
            phDriveCmb = new CustomComboBox();
            phDriveCmb.setFont(f);
            phDriveCmb.setToolTipText(Resource.getString("PHYSICAL_DRIVE_DSC", "PHYSICAL DRIVE"));
            // The group combo starts with nothing selected so the later setSelectedIndex(0) fires
            // an item event that fills phDriveCmb. With no eligible groups both combos stay empty,
            // and isReady reports that no array is selected.
            arrayCmb.setSelectedIndex(-1);
            arrayCmb.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent ie) {
                    ArrayHelper selectedArray = (ArrayHelper) arrayCmb.getSelectedItem();
                    phDriveCmb.removeAllItems();
                    // Each null entry in the group's missing drive array becomes one choice whose
                    // flag is its row index, so [drive, null, drive] gives one item, "Row Index
                    // 1", with flag 1. The list is rebuilt on both the deselect and select events
                    // of a change.
                    PhysicalDriveHelper[] missingDrives = selectedArray.getPhysicalDrivesforMissingDrives();
                    for (int i = 0; i < missingDrives.length; i++) {
                        if (missingDrives[i] == null) {
                            phDriveCmb.addItem(new GUIData(Resource.getString("TEXT_ARRAY_ROW", "Row Index ") + i, i));
                        }
                    }
                    if (phDriveCmb.getItemCount() > 0) {
                        phDriveCmb.setSelectedIndex(0);
                    }
                }
            });
            if (arrayCmb.getItemCount() > 0) {
                arrayCmb.setSelectedIndex(0);
            }
            JPanel comboWrap = new JPanel();
            comboWrap.setOpaque(false);
            comboWrap.add(arrayCmb);
            comboWrap.add(phDriveCmb);
            setPreferredSize(new Dimension(500 * MainFrame.SCREEN_SIZE.width / 1024, 150 * MainFrame.SCREEN_SIZE.height / 768));
            add(comboWrap, BorderLayout.CENTER);
        } else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 21) {
            // Dedicated hot spare assignment. The candidate groups come from the operation's
            // parameter as a Vector, not from the adapter.
            m_driveGroupsList = new JList((Vector) opDetails.getParam());
            m_driveGroupsList.setVisibleRowCount(5);
            m_driveGroupsList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            // Spanned groups show the parent span ID and their non-verbose text; other groups show
            // "Drive Group:" and their device ID.
            class ArrayListRenderer extends DefaultListCellRenderer {

                public Component getListCellRendererComponent(JList list,
                        Object value,
                        int index,
                        boolean isSelected,
                        boolean cellHasFocus) {
                    ArrayHelper arrayHandle = (ArrayHelper) value;

                    StringBuffer buf = new StringBuffer();
                    if (arrayHandle.getSpanDepth() > 1) {
                        buf.append(Resource.getString("SPANNED_DRIVE_GROUP_TEXT", "Spanned Drive Group"));
                        buf.append(" ");
                        buf.append(arrayHandle.getParentIDForSpan());
                        buf.append(": ");
                        buf.append(arrayHandle.getText(false));
                    } else {
                        buf.append(Resource.getString("LABEL_DRIVE_GROUP", "Drive Group:"));
                        buf.append(" " + arrayHandle.getDeviceObject().getID());
                    }
                    JLabel listComponent = (JLabel) super.getListCellRendererComponent(list,
                            value,
                            index,
                            isSelected,
                            cellHasFocus);
                    listComponent.setText(buf.toString());
                    return listComponent;
                }
            }
            m_driveGroupsList.setCellRenderer(new ArrayListRenderer());

            String str[] = Resource.getResourceMnemonic(Resource.getString("SELECT_DRIVE_GROUP_DEDHSP_TEXT", "(S)elect drive groups") + ":");
            JLabel label = new JLabel(str[0]);
            if (str.length == 2) {
                label.setDisplayedMnemonic(str[1].charAt(0));
            }
            label.setLabelFor(m_driveGroupsList);

            JPanel comboWrap = new JPanel(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(5, 0, 1, 0);
            gbc.anchor = gbc.WEST;
            gbc.fill = gbc.BOTH;

            comboWrap.add(new JLabel(Resource.getString("DEDICATED_HSP_DESC", "<html>A dedicated hot spare will only replace problematic drives on selected drive groups.<br><br></html>")), gbc);

            gbc.gridy = 1;
            comboWrap.add(label, gbc);

            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.insets.bottom = 10;
            gbc.gridy = 2;
            comboWrap.add(new JScrollPane(m_driveGroupsList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), gbc);

            comboWrap.setOpaque(false);
            add(comboWrap, BorderLayout.CENTER);
        } else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 34275584) {
            PhysicalDriveHelper pdHelper = (PhysicalDriveHelper) guiHelper;
            JPanel comboWrap = new JPanel();
            comboWrap.setOpaque(false);
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            comboWrap.setLayout(gbl);
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.fill = gbc.BOTH;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.insets = new Insets(5, 5, 5, 5);
            gbc.anchor = gbc.WEST;
            comboWrap.add(new JLabel(Resource.getString("SELECT_REPLACE", "Select Replacement:")), gbc);
            gbc.gridy = 1;
            vecPhysicalDrives = pdHelper.getEligibleCopyBackDrives();
            if (vecPhysicalDrives != null && vecPhysicalDrives.size() > 0) {
                Vector driveTexts = new Vector();
                for (int i = 0; i < vecPhysicalDrives.size(); i++) {
                    driveTexts.add(((PhysicalDriveHelper) vecPhysicalDrives.get(i)).getCopyBackPDText());
                }
                physicalDrivesList = new JList(driveTexts);
                physicalDrivesList.setSelectedIndex(0);
                physicalDrivesList.setVisibleRowCount(10);
                physicalDrivesList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                comboWrap.add(new JScrollPane(physicalDrivesList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), gbc);
                add(comboWrap, BorderLayout.WEST);
            }
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 18153472) {
            // Encryption settings are built entirely by ChangeEncyptionSettingsPanel, which
            // isReady later asks to launch its chosen dialog.
            m_changeEncypSettingsPanel = new ChangeEncyptionSettingsPanel((AdapterHelper) guiHelper);
            add(m_changeEncypSettingsPanel, BorderLayout.WEST);
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 40) {
            // Power settings start from the current controller properties. The adapter's flag for
            // power state on configured drives decides which control the sub-panel offers.
            propold = ((AdapterHelper) guiHelper).getAdapterProperties();
            m_managePowerSettingsPanel = new ManagePowerSettingsPanel(propold,
                    ((AdapterHelper) guiHelper).getAdapterInfo().getpdOperations_MR_CTRL_INFO().isPowerStateForConfig());
            add(m_managePowerSettingsPanel, BorderLayout.WEST);
        }
    }

    /**
     * Checks the form built for the current helper type and opcode and stores its parameter.
     * Returns false to report invalid or declined input, or true once the parameter is set.
     * Combinations without a branch, and branches that fall through, return true without changing
     * anything.
     */
    public boolean isReady()
    {
        if (guiHelper.getType() == 1 && opDetails.getOpcode() == 3)
        {
            // Flow: a missing file reports not found. Otherwise error starts true and only the
            // adapter rules below clear it, so a directory or an unknown adapter type is reported
            // as an invalid file. Finally files of 16 MB or more are refused.
            File file = new File(fwFileName.getText());
            boolean error = true;
            if (file.exists())
            {
                String type = Resource.getString("CONTOLLER_FIRMWARE", "controller firmware");

                // image type prefix passed along with the file path
                String imageTypePrefix = "0";
                    
                if (file.isFile())
                {
                    SASAdapter adapter = (SASAdapter) guiHelper.getDeviceObject();
                    // Adapter type 1 takes only .ROM files. Types 2 to 4 with isWarhawk take any
                    // file; the others take any file for controller firmware and only .ROM files
                    // for BIOS, EFI-BSD and FCODE.
                    if (adapter.getAdapterType() == 1)
                    {
                        if (file.getPath().toUpperCase().endsWith(".ROM"))
                        {
                            error = false;
                        }
                    }
                    else if ((adapter.getAdapterType() == 2) || (adapter.getAdapterType() == 3)
                            || (adapter.getAdapterType() == 4))
                    {
                        if (adapter.isWarhawk())
                        {
                            error = false;
                        }
                        else
                        {
                            if (objControllerFirmware.isSelected())
                            {
                                error = false;
                            }
                            else if (objBIOS.isSelected())
                            {
                                type = Resource.getString("BIOS_TEXT","BIOS");
                                imageTypePrefix = "1";
                                if (file.getPath().toUpperCase().endsWith(".ROM"))
                                {
                                    error = false;
                                }
                            }
                            else if (objEFIBSD.isSelected())
                            {
                                type = Resource.getString("EFI_BSD_TEXT","EFI-BSD");
                                imageTypePrefix = "3";
                                if (file.getPath().toUpperCase().endsWith(".ROM"))
                                {
                                    error = false;
                                }
                            }
                            else if (objFCODE.isSelected())
                            {
                                type = Resource.getString("FCODE_TEXT","FCODE");
                                imageTypePrefix = "2";
                                if (file.getPath().toUpperCase().endsWith(".ROM"))
                                {
                                    error = false;
                                }
                            }
                        }
                    }
                }
                if (error)
                {
                    new CustomMsgBox(this, Resource.getString("NO_FIRMWARE_FILE1",
                                     "The specified file is not a valid ")
                                     + type + Resource.getString("NO_FIRMWARE_FILE2",
                                                                 "file. Please check the file path and try again."));
                    return false;
                }
                else
                {
                    // The size is in whole kilobytes and 16384 KB or more is refused. 16777216
                    // bytes gives 16384 and fails; 16777215 bytes gives 16383 and passes.
                    long size = (file.length() / 1024);
                    if (size >= 16 * 1024)
                    {
                        new CustomMsgBox(Resource.getString("16MB_FLASH_IMAGE_CAPACITY_EXCEEDED",
                                "<html>This file exceeds the 16 MB size limit. " +
                                "<br><br>Please select a firmware image with size less than 16 MB." +
                                "<br><br></html>"));
                        return false;
                    }
                    else
                    {
                        opDetails.setParameter(imageTypePrefix + fwFileName.getText());
                        return true;
                    }
                }
            }
            else
            {
                new CustomMsgBox(this, Resource.getString("FIRMWARE_FILE_NOT_FOUND",
                                 "The specified file could not be found. \n Please check the file path and try again."));
                return false;
            }
        }
        else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 2)
        {
                try
                {

                    // Rates are written onto a new property object built from the bytes loaded in
                    // the constructor; spinners that were never created leave their rate as
                    // loaded. Any exception reports invalid input, and success falls through to
                    // the final return true.
                    MR_CTRL_PROP  prop = new MR_CTRL_PROP(propold.getByteArray(),0);

                    if (rebuildRate != null)
                    {
                        prop.setrebuildRate((char) ((Integer) rebuildRate.getValue()).intValue());
                    }
                    if (bgiRate != null)
                    {
                        prop.setbgiRate((char) ((Integer) bgiRate.getValue()).intValue());
                    }
                    if (ccRate != null)
                    {
                        prop.setccRate((char) ((Integer) ccRate.getValue()).intValue());
                    }
                    if (prRate != null)
                    {
                        prop.setpatrolReadRate((char) ((Integer) prRate.getValue()).intValue());
                    }
                    if (reconRate != null)
                    {
                        prop.setreconRate((char) ((Integer) reconRate.getValue()).intValue());
                    }
                    opDetails.setParameter(prop);
                    // Marks the operation as a batch operation; nothing else in this branch
                    // depends on it.
                    opDetails.setBatchOperation(true);

                }
                catch (Exception ex)
                {
                    new CustomMsgBox(Resource.getString("MSG_INVALID_INPUT",
                                     "Invalid input specified !"));

                    return false;
                }
        }
        else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 117506048)
        {
            // Copies the chosen speed code of rows 0 to 7 into phySpeed[i][1]; phySpeed[i][0]
            // still holds the value read in the constructor.
            AdapterHelper adapterhelper = (AdapterHelper)guiHelper;
            for (int i=0; i < 8; i++ )
               {
                   adapterhelper.phySpeed[i][1] = getSelectedSpeedFromJtable(i);
               }
            return true;
        }
        else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 16)
        {
            // Patrol read. Only when opcode 15 is allowed are the current properties read again
            // and edited with the form values; otherwise it returns true without setting a
            // parameter. Any exception returns false.
            try
            {
               if (guiHelper.isOperationAllowed(15))
                 {
                    opDetails.setOpcode(15);
                    guiHelper.issueOperation(opDetails);
               if(!((SASAdapter)guiHelper.getDeviceObject()).supportMaxExtLDs()){
                 MR_PR_PROPERTIES prprops = (MR_PR_PROPERTIES) opDetails.getParam();

                 opDetails.setOpcode(16);
                 prprops.setopMode((char) opMode.getSelectedIndex());
                 prprops.setmaxPD((char) ((Integer) maxPD.getValue()).byteValue());

                 if (listPanel != null)
                 {
                     // The exclusion count is the number of selected drives, and the IDs follow in
                     // selection order.
                     Object selectedLDs[] = listPanel.getSelectedObjects();
                     prprops.setexcludeLdCount((char) selectedLDs.length);

                     short excludeIds[] = new short[selectedLDs.length];
                     for (int i = 0; i < excludeIds.length; i++)
                     {
                         excludeIds[i] = ((LogicalDriveHelper) selectedLDs[i]).getDeviceObject().getID();
                     }

                     prprops.setexcludedLD(excludeIds);
                 }

                 // Continuous is stored as -1. Otherwise the total must not be zero: 1 hour, 2
                 // minutes and 5 seconds gives 3600 + 120 + 5 = 3725.
                 if (freqContinuous.isSelected())
                     prprops.setexecFreq(-1);
                 else
                 {
                     if (((Integer) freqHour.getValue()).intValue() == 0 &&
                         ((Integer) freqMin.getValue()).intValue() == 0 &&
                         ((Integer) freqSec.getValue()).intValue() == 0)
                     {
                         new CustomMsgBox(VivaldiStartupDialog.mainScreen, Resource.getString("MSG_EXECUTION_FRE_NOZERO_VAL",
                                                                                              "Execution frequency can't be zero second!"));
                         return false;
                     }

                     prprops.setexecFreq(((Integer) freqHour.getValue()).intValue() * 3600 +
                                         ((Integer) freqMin.getValue()).intValue() * 60 +
                                         ((Integer) freqSec.getValue()).intValue());
                 }

                 opDetails.setParameter(prprops);
               } else {
                 MR_PR_PROPERTIES_EXT prprops = (MR_PR_PROPERTIES_EXT) opDetails.getParam();

                 opDetails.setOpcode(16);
                 prprops.setOpMode((byte)opMode.getSelectedIndex());
                 prprops.setMaxPD((char) ((Integer) maxPD.getValue()).byteValue());

                 if (listPanel != null)
                 {
                     Object selectedLDs[] = listPanel.getSelectedObjects();
                     prprops.setExcludeLdCount((byte) selectedLDs.length);

                     for(int i=0; i < selectedLDs.length; i++) {
                         // Writes each selected drive ID as a byte from index 0 of the map, the
                         // same list layout the constructor reads.
                         ldBitmapExt.getByteValue()[i] = (byte)((LogicalDriveHelper) selectedLDs[i]).getDeviceObject().getID();
                     }

                     prprops.setExcludedLdMap(ldBitmapExt);
                 }


                 if (freqContinuous.isSelected())
                     prprops.setExecFreq(-1);
                 else
                 {
                     if (((Integer) freqHour.getValue()).intValue() == 0 &&
                         ((Integer) freqMin.getValue()).intValue() == 0 &&
                         ((Integer) freqSec.getValue()).intValue() == 0)
                     {
                         new CustomMsgBox(VivaldiStartupDialog.mainScreen, Resource.getString("MSG_EXECUTION_FRE_NOZERO_VAL",
                                                                                              "Execution frequency can't be zero second!"));
                         return false;
                     }

                     prprops.setExecFreq(((Integer) freqHour.getValue()).intValue() * 3600 +
                                         ((Integer) freqMin.getValue()).intValue() * 60 +
                                         ((Integer) freqSec.getValue()).intValue());
                 }

                 opDetails.setParameter(prprops);
               }
                 }
                return true;
            }
            catch (Exception ex)
            {
                return false;
            }
        }
        else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 18088704)
        {
            // Consistency check schedule. mode turns true when Disable is chosen; then the date
            // checks and the next run calculation are skipped, and no parameter is set here.
            boolean mode = false;

            try
            {
                SASAdapter adapter = (SASAdapter) guiHelper.getDeviceObject();
                MR_CC_SCHEDULE_PROPERTIES ccProperties = adapter.getCCSchProperties();
                MR_CC_SCHEDULE_PROPERTIES_EXT ccPropertiesExt = adapter.getCCSchPropertiesExt();
                opDetails.setOpcode(18088704);
                if(!adapter.supportMaxExtLDs()){
                if (ccContinuous.isSelected())
                    ccProperties.setexecFreq(-1);
                else
                {
                    // Index to interval: 3600, 86400, 604800, and 2592000 for Monthly (30 days,
                    // inside the 28 to 31 day range the constructor reads as Monthly). Disable
                    // sets mode 0 on the plain properties or interval 0 on the extended ones.
                    switch (ccOption.getSelectedIndex())
                    {
                        case 0: // Hourly
                            ccProperties.setexecFreq(3600);
                            break;
                        case 1: // Daily
                            ccProperties.setexecFreq(86400);
                            break;
                        case 2: // Weekly
                            ccProperties.setexecFreq(604800);
                            break;
                        case 3: // Monthly
                            ccProperties.setexecFreq(2592000);
                            break;
                        case 4: // Advance
                            ccProperties.setopMode((byte)0);
                            mode = true;
                            ScheduleCCAdvanced.setMode(ccProperties.getopMode());
                            // Don't consume Execution Time Value
                            break;
                    }
                }
                } else {
                    if (ccContinuous.isSelected())
                        ccPropertiesExt.setExecFreq(-1);
                    else
                    {
                        switch (ccOption.getSelectedIndex())
                        {
                            case 0: // Hourly
                                ccPropertiesExt.setExecFreq(3600);
                                break;
                            case 1: // Daily
                                ccPropertiesExt.setExecFreq(86400);
                                break;
                            case 2: // Weekly
                                ccPropertiesExt.setExecFreq(604800);
                                break;
                            case 3: // Monthly
                                ccPropertiesExt.setExecFreq(2592000);
                                break;
                            case 4: // Advance
                                ccPropertiesExt.setExecFreq(0);
                                mode = true;
                                ScheduleCCAdvanced.setMode(ccPropertiesExt.getOpMode());
                                // Don't consume Execution Time Value
                                break;
                        }
                    }
                }

                long baseSecs = 0;
                // The day is one more than its index. The hour comes from the first two characters
                // of the time text and is moved to a 24-hour clock: "02:00 PM" at index 14 gives
                // 14, "12:00 AM" at index 0 gives 0, and "12:00 PM" at index 12 stays 12.
                int month = ccMonth.getSelectedIndex();   // 0 = January
                int day = ccDay.getSelectedIndex() + 1;   // 1st
                String temp;
                temp = ccYear.getSelectedItem().toString();
                int year = new Integer(temp);
                temp = ccTime.getSelectedItem().toString();
                int hour = new Integer(temp.substring(0, 2));
                boolean pm = (ccTime.getSelectedIndex() > 11);
                if (pm && hour != 12)
                    hour += 12;

                if (!pm && hour == 12)
                    hour -= 12;

                Calendar cal = new GregorianCalendar();
                if (!mode)
                {

                    // Past dates can only occur in the current year, since the year list starts
                    // there. A start within the current hour is also refused, because minutes are
                    // saved as 0.
                    if (cal.get(Calendar.YEAR) == year)
                    {
                        if (month < cal.get(Calendar.MONTH))
                        {
                            new CustomMsgBox(this, Resource.getString("MSG_CCSCHEDULE_DATE",
                                                                      "The specified date occurs in the past"), 1);
                            return false;
                        }

                        if ((month == cal.get(Calendar.MONTH)) && (day < cal.get(Calendar.DATE)))
                        {
                            new CustomMsgBox(this, Resource.getString("MSG_CCSCHEDULE_DATE",
                                                                      "The specified date occurs in the past"), 1);
                            return false;
                        }

                        if ((month == cal.get(Calendar.MONTH)) && (day == cal.get(Calendar.DATE)) && (hour <= cal.get(Calendar.HOUR_OF_DAY)))
                        {
                            new CustomMsgBox(this, Resource.getString("MSG_CCSCHEDULE_DATE_TIME",
                                                                      "The specified time occurs in the past"), 1);
                            return false;
                        }
                    }

                    // The chosen local date and hour, with minutes and seconds set to zero.
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DATE, day);
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    // next execution is given in seconds since 2000-01-01 00:00:00
                    if(!adapter.supportMaxExtLDs()){
                    // Both times are local, so the difference counts local seconds; in daylight
                    // time the DST savings are added on top. A start of 2000-01-02 00:00 outside
                    // daylight time is stored as 86400.
                    Calendar baseDate = new GregorianCalendar(2000, 0, 1, 0, 0, 0);
                    TimeZone timeZone = TimeZone.getDefault();
                    Date date = cal.getTime();

                    baseSecs = baseDate.getTimeInMillis();
                    baseSecs /= 1000;

                    long startSecs = cal.getTimeInMillis();
                    startSecs /= 1000;

                    boolean gi_fIsDaylightOn = timeZone.inDaylightTime(date);
                    if (gi_fIsDaylightOn)
                    {
                        ccProperties.setnextExec((int) (startSecs - baseSecs + (timeZone.getDSTSavings() / 1000)));
                    }
                    else
                    {

                        ccProperties.setnextExec((int) (startSecs - baseSecs));
                    }
                    ccProperties.setexcludeLdCount(ScheduleCCAdvanced.getexcludedLDCount());
                    ccProperties.setexcludedLD(ScheduleCCAdvanced.getexcluded());

                    // A mode of 0 from the advanced state is replaced by 2 before saving, so a
                    // schedule saved through this path never has the mode the constructor shows as
                    // Disable.
                    if (ScheduleCCAdvanced.getOpMode() == 0x0)
                        ScheduleCCAdvanced.setMode((byte) 0x2);
                    ccProperties.setopMode(ScheduleCCAdvanced.getOpMode());


                    opDetails.setParameter(ccProperties);
            }
                else
                {
                            // Same calculation for the extended properties; the exclusions come
                            // from the extended static map instead of the ID list.
                            Calendar baseDate = new GregorianCalendar(2000, 0, 1, 0, 0, 0);
                            TimeZone timeZone = TimeZone.getDefault();
                            Date date = cal.getTime();

                            baseSecs = baseDate.getTimeInMillis();
                            baseSecs /= 1000;

                            long startSecs = cal.getTimeInMillis();
                            startSecs /= 1000;

                            boolean gi_fIsDaylightOn = timeZone.inDaylightTime(date);
                            if (gi_fIsDaylightOn)
                            {
                                ccPropertiesExt.setNextExec((int) (startSecs - baseSecs + (timeZone.getDSTSavings() / 1000)));
                            }
                            else
                            {

                                ccPropertiesExt.setNextExec((int) (startSecs - baseSecs));
                            }
                            ccPropertiesExt.setExcludeLdCount(ScheduleCCAdvanced.getexcludedLDCount());
                            ccPropertiesExt.setExcludedLdMap(ScheduleCCAdvanced.getexcludedExt());

                            if (ScheduleCCAdvanced.getOpMode() == 0x0)
                                ScheduleCCAdvanced.setMode((byte) 0x2);
                            ccPropertiesExt.setOpMode(ScheduleCCAdvanced.getOpMode());


                            opDetails.setParameter(ccPropertiesExt);

                        }
            }
            }
            catch (Exception ex)
            {
                return false;
            }

        }
        else if (guiHelper.getType() == 3 && opDetails.getOpcode() == 2)
        {
            // Logical drive properties in three paths: an isSSCD drive on a CSA adapter, any other
            // isSSCD drive, and ordinary drives, where adapter types 2 to 4 only change the disk
            // cache policy.
            SASLogicalDrive ld = (SASLogicalDrive) guiHelper.getDeviceObject();
            MR_LD_PARAMETERS params = ld.getInformation().getldConfig().getparams();

            MR_LD_PROPERTIES properties = ld.getInformation().getldConfig().getproperties();
            // Names longer than MAX_LDNAME_LENGTH are refused. The name is stored with the
            // platform default charset of String.getBytes().
            if (((AdapterHelper)(guiHelper.getParent())).isCSA() && params.isSSCD()) {
                if (ldName.getText().length() > MAX_LDNAME_LENGTH)
                {
                    new CustomMsgBox(this, Resource.getString("CSA_MSG_BIG_LD_NAME"));
                    return false;
                }
                properties.setname(ldName.getText().getBytes());

                // The confirmation appears only when the write policy actually changes, and never
                // for a rename.
                int writePolicyType = ((GUIData) writePolicy.getSelectedItem()).flag;
                if (((SASLogicalDrive) guiHelper.getDeviceObject()).getDefaultWritePolicy() != writePolicyType)
                {
                    String title = null;
                    String msg = null;
                    if (params.getPRL() == 0 && writePolicyType == 1) {
                        title = Resource.getString("TITLE_CACHECADE_WRITE_BACK_SELECTED", "Write Back Selected");
                        msg = Resource.getString("CSA_CACHECADE_WRITE_BACK_SELECTED_WARNING", "<html>Selecting Write Back policy for RAID 0 Nytro\u2122 Cache drive may result <br> in data loss, if any of the participating flash module drives fail.<br><br> Are you sure you want to proceed?<br><br></html>");

                        String title1 = (Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive"));
                        String title2 = (Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE"));
                        String title3 = (Resource.getString("TEXT_RENAME_VD_NYTRO_VD"));


                        if(!opDetails.getName().equalsIgnoreCase(title1) && !opDetails.getName().equalsIgnoreCase(title2) &&
                           !opDetails.getName().equalsIgnoreCase(title3))
                        {
                            int confirm = JOptionPane.showConfirmDialog(null, msg, title,
                                                                        JOptionPane.YES_NO_OPTION,
                                                                        JOptionPane.WARNING_MESSAGE);
                            if (confirm != JOptionPane.YES_OPTION)
                            {
                                return false;
                            }
                        }

                    }
                }

                // The new default cache policy ORs the drive's current read and IO policies with
                // the chosen write flag, so read 0x04 and write 0x01 with IO 0 gives 0x05.
                properties.setdefaultCachePolicy((char) (byte) (((SASLogicalDrive) guiHelper.getDeviceObject()).
                                                                getReadPolicy() | writePolicyType |
                                                                ((SASLogicalDrive) guiHelper.getDeviceObject()).getIOCachePolicy()));

                opDetails.setParameter(properties);
            } else if (params.isSSCD())
            {
                if (ldName.getText().length() > MAX_LDNAME_LENGTH)
                {
                    new CustomMsgBox(this, Resource.getString("MSG_BIG_LDNAME", "Virtual Disk Name is too big !"));
                    return false;
                }
                properties.setname(ldName.getText().getBytes());

                int writePolicyType = ((GUIData) writePolicy.getSelectedItem()).flag;
                if (((SASLogicalDrive) guiHelper.getDeviceObject()).getDefaultWritePolicy() != writePolicyType)
                {
                    String title = null;
                    String msg = null;
                    // For these drives, Always Write Back (17, hex 0x11) and Write Back on a PRL 0
                    // drive each need a confirmation when the policy changes and the operation is
                    // not a rename.
                    if (writePolicyType == 17)
                    {
                        title = Resource.getString("TITLE_ALWAYS_WRITE_BACK_SELECTED", "Always Write Back Selected");
                        msg = Resource.getString("CACHECADE_ALWAYS_WRITE_BACK_SELECTED_WARNING", "<html>Always Write Back means that the cache can be used for both read and write I/O,<br>even if the CacheCade\u2122 Virtual Drive enters into a degraded state (risking data loss).<br><br>Are you sure you want to select Always Write Back mode?<br><br></html>");

                        String title1 = (Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive"));
                        String title2 = (Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE"));
                        String title3 = (Resource.getString("TEXT_RENAME_VD_NYTRO_VD"));


                        if(!opDetails.getName().equalsIgnoreCase(title1) && !opDetails.getName().equalsIgnoreCase(title2) &&
                           !opDetails.getName().equalsIgnoreCase(title3)) {
                            int confirm = JOptionPane.showConfirmDialog(null, msg, title,
                                                                        JOptionPane.YES_NO_OPTION,
                                                                        JOptionPane.WARNING_MESSAGE);
                            if (confirm != JOptionPane.YES_OPTION)
                            {
                                return false;
                            }
                        }
                    }
                    else if (params.getPRL() == 0 && writePolicyType == 1) {
                        title = Resource.getString("TITLE_CACHECADE_WRITE_BACK_SELECTED", "Write Back Selected");
                        msg = Resource.getString("CACHECADE_WRITE_BACK_SELECTED_WARNING", "<html>Selecting Write Back policy for RAID 0 CacheCade\u2122 SSD-Caching Virtual Drive,<br>may result in data loss, if any of the participating SSD drives fail.<br><br>Are you sure you want to proceed?<br><br></html>");

                        String title1 = (Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive"));
                        String title2 = (Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE"));
                        String title3 = (Resource.getString("TEXT_RENAME_VD_NYTRO_VD"));


                        if(!opDetails.getName().equalsIgnoreCase(title1) && !opDetails.getName().equalsIgnoreCase(title2) &&
                           !opDetails.getName().equalsIgnoreCase(title3)) {
                            int confirm = JOptionPane.showConfirmDialog(null, msg, title,
                                                                        JOptionPane.YES_NO_OPTION,
                                                                        JOptionPane.WARNING_MESSAGE);
                            if (confirm != JOptionPane.YES_OPTION)
                            {
                                return false;
                            }
                        }
                    }
                }

                properties.setdefaultCachePolicy((char) (byte) (((SASLogicalDrive) guiHelper.getDeviceObject()).
                                                                getReadPolicy() | writePolicyType |
                                                                ((SASLogicalDrive) guiHelper.getDeviceObject()).getIOCachePolicy()));
                opDetails.setParameter(properties);
            }
            else
            {
                // Edits are made on a new property object built from the current properties'
                // bytes.
                SASAdapter adapter = (SASAdapter) ld.parent();
                MR_LD_PROPERTIES prevStat = new MR_LD_PROPERTIES(properties.getByteArray(), 0);

                // Adapter types 2 to 4 only change the disk cache policy. Enabling it (flag 1)
                // needs a confirmation, and the method returns before any name or policy check.
                if ((adapter.getAdapterType() == 2) || (adapter.getAdapterType() == 3)
                    || (adapter.getAdapterType() == 4))
                {
                    int cachePolicy = ((GUIData) diskCachePolicy.getSelectedItem()).flag;
                    if (cachePolicy == 1)
                    {
                        boolean confirm = CustomMsgBox.confirm(Resource.getString("MSG_WRITE_CACHE_ENABLE_WARNING",
                                                                                  "<html>You have elected to enable caching for the virtual disk. Data may" +
                                                                                  "<br>be lost or corrupted in the event of a sudden power lost when" +
                                                                                  "<br>caching is enabled on a volume with mirroring properties." +
                                                                                  "<br>Are you sure you want to enable caching?</html>"));
                        if (!confirm)
                            return false;
                    }
                    prevStat.setdiskCachePolicy((char) cachePolicy);
                    opDetails.setParameter(prevStat);
                    return true;
                }

                if (ldName.getText().length() > MAX_LDNAME_LENGTH)
                {
                    new CustomMsgBox(this, Resource.getString("MSG_BIG_LDNAME", "Virtual Disk Name is too big !"));
                    return false;
                }
                prevStat.setname(ldName.getText().getBytes());
                int readPolicyType = ((GUIData) readPolicy.getSelectedItem()).flag;
                int writePolicyType = ((GUIData) writePolicy.getSelectedItem()).flag;

                // A changed write policy picks a warning: Write Through (0), Always Write Back
                // (17) or Write Back (1). Write Back with a BBU may switch to the bad battery text
                // or refuse outright during a reconstruction; without a BBU the bad battery text
                // is always used.
                if (((SASLogicalDrive) guiHelper.getDeviceObject()).getDefaultWritePolicy() != writePolicyType)
                {
                    //show warning
                    String title = null;
                    String msg = null;
                    if (writePolicyType == 0)
                    {
                        title = Resource.getString("TITLE_WRITE_THROUGH_SELECTED", "Write Through Selected");
                        msg = Resource.getString("WRITE_THROUGH_SELECTED_DESC",
                                                 "<html>Write Through mode eliminates risk of losing cached data in case of power" +
                                                 "<br>failure. But it may result in slower performance." +
                                                 "<br><br>Are you sure you want to select Write Through mode? <br><br></html>");
                    }
                    else if (writePolicyType == 17)
                    {
                        title = Resource.getString("TITLE_ALWAYS_WRITE_BACK_SELECTED", "Always Write Back Selected");
                        msg = Resource.getString("ALWAYS_WRITE_BACK_SELECTED_DESC",
                                                 "<html>Always Write Back mode provides optimal performance, but data loss will " +
                                                 "<br>occur if there is a power failure and no cache battery installed or the battery " +
                                                 "<br>is failed or discharged." +
                                                 "<br><br>Are you sure you want to select Always Write Back mode? <br><br></html>");
                    }
                    else if (writePolicyType == 1)
                    {
                        title = Resource.getString("TITLE_WRITE_BACK_SELECTED", "Write Back Selected");
                        msg = Resource.getString("WRITE_BACK_SELECTED_DESC",
                                                 "<html>Write Back policy enables Write Back caching when BBU is " +
                                                 "<br>installed and charged. It provides optimal balance between data safety and " +
                                                 "<br>performance. " +
                                                 "<br><br>However, slower performance should be expected when BBU is not " +
                                                 "<br>installed, not fully charged, or running through re-learn cycle." +
                                                 "<br><br>Are you sure you want to select Write Back mode?<br><br></html>");

                        if (adapter.getInformation().gethwPresent_MR_CTRL_INFO().getbbu() != 0)
                        {
                            MR_BBU_FW_STATUS result = null;
                            // Kept at 5 when reading the battery fails, so the type 1 learn cycle
                            // check is skipped.
                            char batteryType = 5;
                            try
                            {
                                batteryType = adapter.getBBUObject().getInformation().getStatus().getbatteryType();
                                result = adapter.getBBUObject().getStatus().getMrbbufwStatus();

                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                            if (result != null)
                            {
                                boolean replacePack = result.getreplacePack();
                                boolean remainingCapacityLow = result.getremainingCapacityLow();
                                
                                // A pack needing replacement or low capacity switches the message
                                // to the bad battery text. For battery type 1, a requested or
                                // active learn cycle or an active discharge does the same.
                                if ((replacePack) || (remainingCapacityLow))
                                {
                                    msg = Resource.getString("WRITE_BACK_SELECTED_NO_OR_BAD_BATTERY_DESC",
                                                             "<html>You have selected Write Back.<br><br>" +
                                                             "Write policy will switch to Write Through due to one of the following reasons: <br>" +
                                                             "1. Battery is not installed<br><br>" +
                                                             "2. Battery charge is low.<br><br>" +
                                                             "3. Battery has failed.<br><br>" +
                                                             "4. Battery is undergoing re-learn cycle.<br><br>" +
                                                             "Write Through eliminates risk of losing cached data in case of power" +
                                                             "<br>failure. But it may result in slower performance." +
                                                             "<br><br>Write Back policy enables Write Back caching when BBU is " +
                                                             "<br>installed and charged. It provides optimal balance between data safety and " +
                                                             "<br>performance."+
                                                             "<br><br>Are you sure you want to select Write Back mode?"+
                                                             "<br><br></html>");
                                }
                                else if (batteryType == 1)
                                {
                                    if ((result.getlearnCycleRequested()) || (result.getlearnCycleActive()) ||
                                        (result.getdischargeActive()))
                                    {
                                        msg = Resource.getString("WRITE_BACK_SELECTED_NO_OR_BAD_BATTERY_DESC",
                                                                 "<html>You have selected Write Back.<br><br>" +
                                                                 "Write policy will switch to Write Through due to one of the following reasons: <br>" +
                                                                 "1. Battery is not installed<br><br>" +
                                                                 "2. Battery charge is low.<br><br>" +
                                                                 "3. Battery has failed.<br><br>" +
                                                                 "4. Battery is undergoing re-learn cycle.<br><br>" +
                                                                 "Write Through eliminates risk of losing cached data in case of power" +
                                                                 "<br>failure. But it may result in slower performance." +
                                                                 "<br><br>Write Back policy enables Write Back caching when BBU is " +
                                                                 "<br>installed and charged. It provides optimal balance between data safety and " +
                                                                 "<br>performance."+
                                                                 "<br><br>Are you sure you want to select Write Back mode?" +
                                                                 "<br><br></html>");
                                    }
                                }
                            }

                            // If any logical drive on the adapter has a reconstruction active, i
                            // stops below the array length, and a non-rename operation shows the
                            // warning and returns false.
                            LogicalDriveHelper[] ldHelpers = ((AdapterHelper) guiHelper.getParent()).getLogicalDrives();
                            int i;
                            for (i = 0; i < ldHelpers.length; i++)
                            {
                                SASLogicalDrive sasld = (SASLogicalDrive) ldHelpers[i].getDeviceObject();
                                if (sasld.getInformation().getprogInfo().getactive_MR_LD_PROGRESS1().getrecon())
                                {
                                    msg = Resource.getString("RECONSTRUCTION_IN_PROGRESS",
                                                             "<html>You cannot change the properties of a virtual drive. Reconstruction is" +
                                                             "<br>in progress" +
                                                             "<br><br></html>");
                                    break;
                                }
                            }
                            if ((i < ldHelpers.length))
                            {
                                String title1 = (Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive"));
                                String title2 = (Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE"));
                                String title3 = (Resource.getString("TEXT_RENAME_VD_NYTRO_VD"));

                                if(!opDetails.getName().equalsIgnoreCase(title1) && !opDetails.getName().equalsIgnoreCase(title2) &&
                                   !opDetails.getName().equalsIgnoreCase(title3))
                                {
                                JOptionPane.showMessageDialog(null, msg,
                                                              title,
                                                              JOptionPane.WARNING_MESSAGE,
                                                              UIManager.getIcon("OptionPane.warningIcon"));
                                return false;
                            }
                        }
                    }
                    else
                    {
                        msg = Resource.getString("WRITE_BACK_SELECTED_NO_OR_BAD_BATTERY_DESC",
                                                 "<html>You have selected Write Back.<br><br>" +
                                                 "Write policy will switch to Write Through due to one of the following reasons: <br>" +
                                                 "1. Battery is not installed<br><br>" +
                                                 "2. Battery charge is low.<br><br>" +
                                                 "3. Battery has failed.<br><br>" +
                                                 "4. Battery is undergoing re-learn cycle.<br><br>" +
                                                 "Write Through eliminates risk of losing cached data in case of power" +
                                                 "<br>failure. But it may result in slower performance." +
                                                 "<br><br>Write Back policy enables Write Back caching when BBU is " +
                                                 "<br>installed and charged. It provides optimal balance between data safety and " +
                                                 "<br>performance."+
                                                 "<br><br>Are you sure you want to select Write Back mode?" +
                                                 "<br><br></html>");
                    }
                }

                String title1 = (Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive"));
                String title2 = (Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE"));
                String title3 = (Resource.getString("TEXT_RENAME_VD_NYTRO_VD"));
                // The chosen title and message are shown for confirmation unless the operation is
                // a rename; anything other than Yes cancels.
                if(!opDetails.getName().equalsIgnoreCase(title1) && !opDetails.getName().equalsIgnoreCase(title2) &&
                   !opDetails.getName().equalsIgnoreCase(title3)) {
                    int confirm = JOptionPane.showConfirmDialog(null, msg, title,
                                                                JOptionPane.YES_NO_OPTION,
                                                                JOptionPane.WARNING_MESSAGE);
                    if (confirm != JOptionPane.YES_OPTION)
                    {
                        return false;
                    }
                }
            }

            // Combines the three chosen flags into one byte: Always Read Ahead 0x04, Always Write
            // Back 0x11 and Cached IO 0x60 give 0x75.
            prevStat.setdefaultCachePolicy((char) (byte) (readPolicyType | writePolicyType |
                                                          ((GUIData) cachePolicy.getSelectedItem()).flag));
            prevStat.setaccessPolicy((char) ((GUIData) accessPolicy.getSelectedItem()).flag);
            if(diskCachePolicy!=null)
                prevStat.setdiskCachePolicy((char) ((GUIData) diskCachePolicy.getSelectedItem()).flag);
            // The stored noBGI takes the background initialization flag directly: 1 for Disabled,
            // 0 for Enabled.
            prevStat.setnoBGI((char) ((GUIData) bgInit.getSelectedItem()).flag);
            opDetails.setParameter(prevStat);
            // Shared access ticked stores nonShared 0; unticked stores 1.
            if (  m_exposetoOS != null) {
                if  (m_exposetoOS.isSelected()) {

                    prevStat.setnonShared((byte) 0);
                    opDetails.setParameter(prevStat);
                } else {
                    prevStat.setnonShared((byte) 1);
                    opDetails.setParameter(prevStat);
                }
            }
            }
        }
        else if (guiHelper.getType() == 3 && opDetails.getOpcode() == 9)
        {
            // Full initialization is requested when the fast init box is clear.
            opDetails.setParameter(new Boolean(!quickInit.isSelected()));
        }
        else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 3)
        {
            // The parameter is a two-item list: the group's device ID, then the missing row index,
            // both as Byte. Group 3, row 1 gives [3, 1].
            if (arrayCmb.getSelectedIndex() < 0 || phDriveCmb.getSelectedIndex() < 0)
            {
                new CustomMsgBox(this, Resource.getString("MSG_NOARRAY_SELECTED",
                                                          "No array selected !"));
                return false;
            }
            ArrayList parameter = new ArrayList();
            Byte flag = new Byte((byte)((ArrayHelper) arrayCmb.getSelectedItem()).getDeviceObject().getID());
            parameter.add(flag);
            flag = new Byte((byte)(((GUIData) phDriveCmb.getSelectedItem()).flag));
            parameter.add(flag);
            opDetails.setParameter(parameter);
            return true;
        }
        else if ((guiHelper.getType() == 3) && (opDetails.getOpcode() == 51249152))
        {
            // Clearing bad blocks only asks for confirmation; declining returns false, and
            // accepting falls through to return true.
            String msg = Resource.getString("MSG_CLEAR_BAD_BLOCK_WARNING",
                                            "<html>This operation will be destructive to data. Make sure the" +
                                            "<br>bad blocks do not affect data before you clear them." +
                                            "<br><br>Are you sure you want to clear bad blocks?</html>");
            boolean confirm = CustomMsgBox.confirm(msg);
            if (confirm == false)
                return false;
        }
        else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 11)
        {
            // Dedicated hot spare. Between 1 and 16 groups must be selected. An encrypted drive
            // aimed at any non-FDE group, or a PI-capable drive aimed at groups without PI, needs
            // a confirmation; the parameter is a list of Short group IDs.
            if (m_driveGroupsList.getSelectedIndices().length <= 0)
            {
                new CustomMsgBox(VivaldiStartupDialog.mainScreen, Resource.getString("MSG_NOARRAY_SELECTED",
                                                                                     "No array selected !"));
                return false;
            }
            if (m_driveGroupsList.getSelectedIndices().length > 16)
            {
                new CustomMsgBox(VivaldiStartupDialog.mainScreen, Resource.getString("MSG_MAX_SELECTED_ARRAYS",
                                                                                     "Dedicated Hotspare can't be created for more than 16 arrays !"));
                return false;
            }

            Object[] selectedDriveGroups = m_driveGroupsList.getSelectedValues();
            
            // warn when a secured drive is assigned to drive groups that are not FDE encrypted
            PhysicalDriveHelper phyDriveHelper = (PhysicalDriveHelper)guiHelper;
            if(phyDriveHelper.isEncrypted())
            {
                boolean b_NonFDEGrpSelected = false;
                
                for(int i=0; i<selectedDriveGroups.length; i++)
                {
                    if(!((ArrayHelper)selectedDriveGroups[i]).isFDEEncrypted())
                    {
                        b_NonFDEGrpSelected = true;
                    }
                }
                if(b_NonFDEGrpSelected)
                {
                    int returnValue = JOptionPane.showConfirmDialog(null,Resource.getString("WARN_REPROVISIONING_ON_SECURED_FDE_DISK","<html>One or more secured FDE drives are chosen for this operation.<br>Any data on the drives will be permanently lost.<br><br>Are your sure you want to proceed?<br><br></html>"),
                                                                    Resource.getString("TITLE_WARN_REPROVISIONING_ON_SECURED_FDE_DISK", "Confirm instant secure erase"),
                                                                    JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                    if(returnValue != JOptionPane.YES_OPTION)
                    {
                        return false;
                    }
                    
                }
            
            }
            
            
            if(phyDriveHelper.isPDPICapable())
            {
                Vector piUnSupportedGroupNames = getPIDisabledDriveGroupsList(selectedDriveGroups);
                if(piUnSupportedGroupNames.size() > 0)
                {
                    Object arg[] = new Object[4];
                    arg[0] = phyDriveHelper.getDescription();
                    StringBuffer unSupportedGroups = new StringBuffer();
                    String str = "";
                    for (int i = 0; i < piUnSupportedGroupNames.size() ; i++ )
                    {
                        if (i > 0)
                            unSupportedGroups.append(", ");
                        // str holds the growing comma-separated list, so two groups "DG 0" and "DG
                        // 2" give "DG 0, DG 2".
                        str = unSupportedGroups.append(piUnSupportedGroupNames.get(i)).toString();
                        
                    }
                    arg[1] = str;
                    System.out.println("size =="+piUnSupportedGroupNames.size()+ phyDriveHelper.getDescription());
                    arg[2] = phyDriveHelper.getDescription();
                    arg[3] = phyDriveHelper.getDescription();
                    // The message takes four arguments: the drive description as {0}, {2} and {3},
                    // and the joined group names as {1}.
                    int choice = JOptionPane.showConfirmDialog(null,MessageFormat.format(Resource.getString(
                                                                                                          "WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION", 
                                                                                                          "<html> If you assign {0} as a hot spare for {1} <br> you will permanently lose the data protection features on {2}<br>because the drive group is/are not capable of data protection.<br> <br> Are you sure you want to assign {3} <br >as hot spare?</html>"),
                                                                                                                 arg),
                                                               Resource.getString(
                                                                                                          "TITLE_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION",
                                                                                                          "Assign Dedicated Hot Spare - Confirmation"),
                                                               JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                    if(choice != JOptionPane.YES_OPTION)
                        return false;
                }
            
            }

            ArrayList arrayList = new ArrayList();
            Object[] arrayHelperObj = m_driveGroupsList.getSelectedValues();
            for (int i = 0; i < arrayHelperObj.length; i++)
            {
                ArrayHelper tempHelper = (ArrayHelper) arrayHelperObj[i];
                Short refId = new Short(tempHelper.getDeviceObject().getID());
                arrayList.add(refId);
                // The list is stored on each pass, so after the loop the parameter holds the IDs
                // of every selected group.
                opDetails.setParameter(arrayList);
            }
        }
        else if (guiHelper.getType() == 2 && (opDetails.getOpcode() == 20 ||
                 opDetails.getOpcode() == 21))
        {
            // Global (20) or dedicated (21) hot spare. Both end by building an MR_SPARE; for 21
            // the selected groups are checked like opcode 11 and their IDs become the spare's
            // array references.
            Object arrayHelperObj[] = null;
            short[] refs = null;
            if (opDetails.getOpcode() == 21) {
                if (m_driveGroupsList.getSelectedIndices().length <= 0)
                {
                    new CustomMsgBox(VivaldiStartupDialog.mainScreen, Resource.getString("MSG_NOARRAY_SELECTED",
                                                                                         "No array selected !"));
                    return false;
                }
                if (m_driveGroupsList.getSelectedIndices().length > 16)
                {
                    new CustomMsgBox(VivaldiStartupDialog.mainScreen, Resource.getString("MSG_MAX_SELECTED_ARRAYS",
                                                                                         "Dedicated Hotspare can't be created for more than 16 arrays !"));
                    return false;
                }
                arrayHelperObj = m_driveGroupsList.getSelectedValues();
                // warn when a secured drive is assigned to drive groups that are not FDE encrypted
                PhysicalDriveHelper phyDriveHelper2 = (PhysicalDriveHelper)guiHelper;
                if(phyDriveHelper2.isEncrypted())
                {
                    boolean b_NonFDEGrpSelected = false;
                    
                    for(int i=0; i<arrayHelperObj.length; i++)
                    {
                        if(!((ArrayHelper)arrayHelperObj[i]).isFDEEncrypted())
                        {
                            b_NonFDEGrpSelected = true;
                        }
                    }
                    if(b_NonFDEGrpSelected)
                    {
                        int returnValue = JOptionPane.showConfirmDialog(null,Resource.getString("WARN_REPROVISIONING_ON_SECURED_FDE_DISK","<html>One or more secured FDE drives are chosen for this operation.<br>Any data on the drives will be permanently lost.<br><br>Are your sure you want to proceed?<br><br></html>"),
                                                                        Resource.getString("TITLE_WARN_REPROVISIONING_ON_SECURED_FDE_DISK", "Confirm instant secure erase"),
                                                                        JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                        if(returnValue != JOptionPane.YES_OPTION)
                        {
                            return false;
                        }
                    }
                }

                Vector piDisabledDriveGroupList = null;
                if(((PhysicalDriveHelper)guiHelper).isPDPICapable())
                {
                    piDisabledDriveGroupList = getPIDisabledDriveGroupsList(arrayHelperObj);
                    if(piDisabledDriveGroupList.size() > 0)
                    {
                        StringBuffer str = new StringBuffer(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION1","<html> If you assign"));
                        str.append(" ").append(((PhysicalDriveHelper)guiHelper).getDescription()).append(" ");
                        str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION2","<br> as a hot spare for "));
                        // The warning is built piece by piece, with an extra break before a list
                        // of several groups and singular or plural wording chosen by the count of
                        // groups without PI.
                        if(piDisabledDriveGroupList.size() > 1)
                        {
                            str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION3", "<br>"));
                        }
                        for (int i = 0; i < piDisabledDriveGroupList.size() ; i++ )
                        {
                            str.append(piDisabledDriveGroupList.get(i));
                            str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION3", "<br>"));
                        }
                        str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION4", "you will permanently lose the data protection features on <br>"));
                        str.append(((PhysicalDriveHelper)guiHelper).getDescription());
                        str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION3", "<br>"));
                        if(piDisabledDriveGroupList.size() == 1)
                        {
                            str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION5", "because the drive group is"));
                        }
                        else
                        {
                            str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION6", "because the drive groups are"));
                        }
                        str.append(" ").append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION7", "not capable of data protection.<br> <br> Are you sure you want to assign"));
                        str.append(" ").append(((PhysicalDriveHelper) guiHelper).getDescription()).append(" ");
                        str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION3", "<br>"));
                        str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION8", "as hot spare? </html>"));
                        
                        int confirmation = JOptionPane.showConfirmDialog(null, str.toString(),
                                                                         Resource.getString(
                                                                                                            "TITLE_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION",
                                                                                                            "Assign Dedicated Hot Spare - Confirmation"),
                                                                         JOptionPane.YES_NO_OPTION,
                                                                         JOptionPane.WARNING_MESSAGE);
                        if (confirmation != JOptionPane.YES_OPTION) {
                            return false;
                        }
                    }
                }

                refs = new short[arrayHelperObj.length];
                for (int i = 0; i < arrayHelperObj.length; i++) {
                    refs[i] = ((ArrayHelper) arrayHelperObj[i]).getDeviceObject().getID();
                }
            }
            // For a global spare two notices may appear: a list of FDE-encrypted groups when the
            // drive is not FDE capable, and a dialog of groups it cannot protect. Neither cancels
            // the operation.
            if (opDetails.getOpcode() == 20) {

                PhysicalDriveHelper phyDriveHelper3 = (PhysicalDriveHelper)guiHelper;
                Vector vecFDEDrvGrpNames = ((AdapterHelper)phyDriveHelper3.getParent()).getFDEEncryptedDriveGroups();
                if(!vecFDEDrvGrpNames.isEmpty() && !phyDriveHelper3.isFDECapable())
                {
                    String title = (Resource.getString("NON_FDE_GLOBAL_HS_TITLE", "Non-FDE Global Hot Spare"));
                    JPanel messagePanel = new JPanel(new GridBagLayout());
                    GridBagConstraints mPgbc = new GridBagConstraints();
                    mPgbc.gridx = 0;
                    mPgbc.gridy = 0;
                    mPgbc.insets = new Insets(5, 10, 5, 10);
                    mPgbc.fill = GridBagConstraints.BOTH;
                    JLabel msg = new JLabel(Resource.getString("NON_FDE_GLOBAL_HS_DESC","<html>This global hot spare will not protect the following drive<br>groups because it is not capable of full disk encryption<br>(FDE). <br><br>Only hot spares capable of FDE can protect drive groups<br>secured using FDE.<br><br></html>"));
                    messagePanel.add(msg, mPgbc);
                
                    String keyString[] = Resource.getResourceMnemonic(Resource.getString("FDE_DRIVE_GRP_LABEL", 
                                                                                          "FDE Drive Groups: "));
                    JLabel fdeGRPLbl = new JLabel(keyString[0]);
                    if(keyString.length == 2)
                    {
                        fdeGRPLbl.setDisplayedMnemonic(keyString[1].charAt(0));
                    }
                    mPgbc.gridy = 1;
                
                    messagePanel.add(fdeGRPLbl, mPgbc);
                    JList fdeDriveGroupList = new JList(vecFDEDrvGrpNames);
                    fdeDriveGroupList.setVisibleRowCount(5);
                    fdeDriveGroupList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                    JScrollPane scroller = new JScrollPane(fdeDriveGroupList, ScrollPaneConstants.
                                                                   VERTICAL_SCROLLBAR_AS_NEEDED,
                                                           ScrollPaneConstants.
                                                                   HORIZONTAL_SCROLLBAR_NEVER);
                    mPgbc.gridy = 2;
                
                    messagePanel.add(scroller, mPgbc);
                    VivaldiBaseOptionDialog msgBox = new VivaldiBaseOptionDialog(VivaldiStartupDialog.mainScreen, 
                                                                                      title, messagePanel, JOptionPane.
                                                                                                       DEFAULT_OPTION, JOptionPane.
                                                                                                                       WARNING_MESSAGE);
                    msgBox.buildUI();
                }

                // collect redundant drive groups this spare cannot protect because of drive mixing rules
                Vector vecProtectionFailedGroups = new Vector();
                // A group is checked only when its first logical drive has a PRL other than 0. It
                // is listed once, at the first member that breaks the same media and drive type
                // rules used for replacing a missing drive.
                PhysicalDriveHelper phyDrvHelpr = (PhysicalDriveHelper)guiHelper;
                SASPhysicalDrive phyDrv = (SASPhysicalDrive)phyDrvHelpr.getDeviceObject();
                ArrayHelper[] arryHelpers = ((AdapterHelper)phyDrvHelpr.getParent()).getArrays();
                int allowMixSSDHDDInLD = ((SASAdapter)phyDrv.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowMixSSDHDDInLD();
                int allowMixInLD = ((SASAdapter)phyDrv.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowMixInLD();
                int allowSSDMixInLD = ((SASAdapter)phyDrv.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowSSDMixInLD();
                for (int i = 0 ; i < arryHelpers.length; i++ )
                {
                    if(((SASLogicalDrive)arryHelpers[i].getLogicalDriveHelpers()[0].getDeviceObject()).getInformation().getldConfig().getparams().getPRL() != 0)
                    {
                        PhysicalDriveHelper[] phyDriveHlps = arryHelpers[i].getPhysicalDrives();
                        for(int j = 0 ; j < phyDriveHlps.length; j++ )
                        {
                            SASPhysicalDrive currentPhyDrv = (SASPhysicalDrive) phyDriveHlps[j].getDeviceObject();
                            if(phyDriveHlps[j].getmediaType() == 0 && phyDrv.getMediatype() == 0)
                            {
                                if(allowMixInLD == 0)
                                {
                                    if(currentPhyDrv.getDriveType() != phyDrv.getDriveType())
                                    {
                                        vecProtectionFailedGroups.add(arryHelpers[i].getDescription());
                                        break;
                                    }

                                }

                            }
                            else if(phyDriveHlps[j].getmediaType() == 0 && phyDrv.getMediatype() == 1)
                            {
                                if(allowMixSSDHDDInLD == 0)
                                {
                                    vecProtectionFailedGroups.add(arryHelpers[i].getDescription());
                                    break;
                                }

                            }
                            else if(phyDriveHlps[j].getmediaType() == 1 && phyDrv.getMediatype() == 0)
                            {
                                if(allowMixSSDHDDInLD == 0)
                                {
                                    vecProtectionFailedGroups.add(arryHelpers[i].getDescription());
                                    break;
                                }

                            }
                            else if(phyDriveHlps[j].getmediaType() == 1 && phyDrv.getMediatype() == 1)
                            {
                                if(allowSSDMixInLD == 0)
                                {
                                    if(currentPhyDrv.getDriveType() != phyDrv.getDriveType())
                                    {
                                        vecProtectionFailedGroups.add(arryHelpers[i].getDescription());
                                        break;
                                    }

                                }

                            }
                        }
                    }
                }
                if(!vecProtectionFailedGroups.isEmpty())
                {

                    UnprotectedDriveGroupsDialog protectionDialog = new UnprotectedDriveGroupsDialog(vecProtectionFailedGroups,
                                                                                                     phyDrvHelpr.getmediaType(), phyDrvHelpr.getPDDriveType());
                    
                }
            }
            // isDedicated is 0 for opcode 20 and 1 for 21. Array references are set only when
            // group IDs were collected, and enclosure affinity is read and written back unchanged.
            char isDedicated = (char) (opDetails.getOpcode() == 20 ? 0 : 1);
            MR_SPARE newSpare = new MR_SPARE(new MR_PD_REF(((SASPhysicalDrive) guiHelper.
                                                           getDeviceObject()).getDeviceId(),
                                                           ((SASPhysicalDrive) guiHelper.getDeviceObject()).getSeqNum()));
            if (refs != null)
                if (arrayHelperObj != null)
                    newSpare.setarrayRef(refs, (byte)arrayHelperObj.length);
            spareType_MR_SPARE spareSpareType = newSpare.getspareType_MR_SPARE1();
            char enclAffinity = spareSpareType.getisEnclAffinity();
            spareSpareType.setisDedicated(isDedicated);
            spareSpareType.setisEnclAffinity(enclAffinity);

            // The opcode becomes 67371008 before the spare is stored, so the caller sees that
            // opcode instead of 20 or 21.
            opDetails.setOpcode(67371008);

            opDetails.setParameter(newSpare);
        }
        else if (guiHelper.getType() == 1 && opDetails.getOpcode() ==
                 16908800)
        {
            // The opcode is switched to CTRL_GET_PROPERTIES only so getCtrlProperties fetches the
            // current controller properties. It must be restored to 16908800 before the parameter is
            // set, or the wrong operation would be issued.
            opDetails.setOpcode(SASAdapter.CTRL_GET_PROPERTIES);
            // getCtrlProperties works from opDetails while it carries the read opcode.
            MR_CTRL_PROP ctrlProp = ((AdapterHelper) guiHelper).getCtrlProperties(opDetails);
            opDetails.setOpcode(16908800);
            // The fix-and-continue choice stores 0; the stop choice stores 1.
            ctrlProp.setAbortCCOnError((byte)(ccFixError.isSelected() ? 0 : 1));
            opDetails.setParameter(ctrlProp);
        }
        else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 34275584)
        {
            // The selected index points into vecPhysicalDrives. The parameter lists the
            // destination drive, the source drive and the destination helper, in that order.
            int index = physicalDrivesList.getSelectedIndex();
            if (index == -1)
            {
                new CustomMsgBox(this, Resource.getString("MSG_SELECT_DESTINATION_COPYBACK_DRIVE",
                                                          "Please select atleast one destination drive to Replace."));
                return false;
            }
            PhysicalDriveHelper destPd = (PhysicalDriveHelper) vecPhysicalDrives.get(index);
            SASPhysicalDrive srcPhysicalDrive = (SASPhysicalDrive) guiHelper.getDeviceObject();
            SASPhysicalDrive destPhysicalDrive = (SASPhysicalDrive) destPd.getDeviceObject();

            ArrayList driveList = new ArrayList();
            driveList.add(destPhysicalDrive);
            driveList.add(srcPhysicalDrive);
            driveList.add(destPd);

            opDetails.setParameter(driveList);
        }

        else if (guiHelper.getType() == 1 && opDetails.getOpcode() ==
                 18153472)
        {
            // The encryption sub-panel opens its own dialog; this method still returns true.
            m_changeEncypSettingsPanel.launchSelectedOpDialog();

        }

        else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 40)
        {
            // Power settings are written onto a new property object built from the bytes loaded in
            // the constructor.
            MR_CTRL_PROP  prop = new MR_CTRL_PROP(propold.getByteArray(),0);

            // controllers with a power state for configured drives use the spin-down flag in onOffProperties
            SASAdapter adapter  = (SASAdapter) guiHelper.getDeviceObject();
            // Adapters with a power state for configured drives store the power save choice as 1
            // or 0 in the spin-down flag; others store the spin-down delay time.
            if(adapter.getInformation().getpdOperations_MR_CTRL_INFO().isPowerStateForConfig())
            {
                prop.getOnOffProperties_MR_CTRL_PROP().setEnableSpinDownUnconfigured(m_managePowerSettingsPanel.getSelectedPowerSaveMode()?1:0);


            }
            else
            {
                prop.setspinDownTime((short)m_managePowerSettingsPanel.getSpinDownDelayTime());
            }

            opDetails.setParameter(prop);
        }
        else if (guiHelper.getType() == 3 && opDetails.getOpcode() ==
                 12 )
        {
            // A reconstruction request for this drive: its ldRef with operation 0.
            SASLogicalDrive refLD = (SASLogicalDrive)guiHelper.getDeviceObject();
            MR_RECON recon =new MR_RECON();
            recon.setldRef(refLD.getInformation().getldConfig().getproperties().getldRef());
            recon.setoperation((byte)0x00);
            opDetails.setParameter(recon);

        }
        return true;
    }

    /**
     * Returns the descriptions of the given drive groups that report themselves FDE-only, in input
     * order; the result is empty when none do.
     */
    private Vector getFDEOnlyDriveGroupsList(Object[] driveGroups) {
        Vector fdeOnlyDriveGroupList = new Vector();
        for (int i=0; i < driveGroups.length; i++) {
            ArrayHelper driveGroup = (ArrayHelper)driveGroups[i];
            if (driveGroup.isFDEOnlyDriveGroup()) {
                fdeOnlyDriveGroupList.add(driveGroup.getDescription());
            }
        }
        return fdeOnlyDriveGroupList;
    }

    /**
     * Returns the descriptions of the given drive groups whose PI is not enabled, in input order.
     * Callers warn only when the result is not empty.
     */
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
    
	/**
	 * Returns the value at the given row and column of the table's model.
	 */
	public Object GetData( JTable table, int row, int col ) {
	      TableModel model = table.getModel();
	    	return model.getValueAt(row, col);	
	  }
	
    /**
     * Turns the speed label in column 2 of a row back into a speed code: Auto 0, 1.5Gbps 1,
     * 3.0Gbps 2, 6.0Gbps 4, and any other text, including 12.0Gbps, 8. A row showing "6.0Gbps"
     * gives 4.
     */
    public int getSelectedSpeedFromJtable(int row)
    {
	int retVal = 0;       
    	String [] speedStr = new String[5];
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
	// Finds the adapter's logical drive with the same ID and returns true at its first member of
	// media type 1. It returns false when the drive is not found or has no such member.
	boolean isSSDDrive = false;
        for (LogicalDriveHelper helper : ((AdapterHelper)guiHelper.getParent()).getLogicalDrives()) {
	  SASLogicalDrive tmpLd  = (SASLogicalDrive)helper.getDeviceObject();
	  if(ld.getID() == tmpLd.getID())
	  {
	    PhysicalDriveHelper[] pdList = helper.getPDListInLd();
	    for(PhysicalDriveHelper helper1 : pdList)
	    {
		if(helper1.getmediaType() == 1)
		{
		    return true;
		}
	    }
	  }
        }
	    
	return isSSDDrive;
    }
    
    /**
     * True when the adapter supports the extended LD range. The device object is cast to
     * SASAdapter, so this is valid only for adapter helpers, which are the only callers here.
     */
    public boolean supportMaxExtLDs(){
        boolean retVal = false;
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

        /**
         * Once a selection settles on the speed column, it fetches the column's editor component
         * for that cell, starts editing it and opens its popup. With the DefaultCellEditor
         * installed, that component is comboBoxPhyColumn.
         */
        public void valueChanged(ListSelectionEvent e) {
            if (!e.getValueIsAdjusting()) {
                int activeColumn = table.getSelectedColumn();
                int activeRow = table.getSelectedRow();
                if(activeColumn == 2){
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

    /**
     * Combo editor for column 2. It selects the cell's value and returns the combo; for other
     * columns it returns the last component it returned, which is null before the first edit.
     */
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
            if(column == 2){
                editor.setSelectedItem(value);
                returnComponent = editor;
            }
            return returnComponent;
        }

        /**
         * The edited value is the combo's selected label, which getSelectedSpeedFromJtable later
         * maps to a code.
         */
        public Object getCellEditorValue() {
            return editor.getSelectedItem();
        }
    }

    /**
     * Shows the speed column as a combo with the cell's value selected and other columns as
     * labels, in the table's selection or normal colours.
     */
    class ComboRenderer implements TableCellRenderer {

        JComboBox combo;
        JLabel label;


        /**
         * Both components use the platform's table font, so the combo matches the text in the
         * other columns.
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
                // On a focused label cell the focus border is shown, and focus colours apply only
                // when the cell is unselected and editable. Columns 0 and 1 of the phy table are
                // not editable, so there they only get the border.
                if (hasFocus) {
                    returnComponent.setRequestFocusEnabled(true);
                    label.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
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
                    label.setBorder(noFocusBorder);
                }
            }

            return returnComponent;
        }
    }
}
