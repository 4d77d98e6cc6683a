package GUI;

import GUI.security.ChangeEncyptionSettingsPanel;
import GUIHelper.GUIHelperInterface;

import SASKernel.LibraryAPI.StoreLib.Constants.MR_LD_BITMAP;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import SASKernel.Operations.OperationDetails;
import Utils.MultiSelectList;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Silences deprecation warnings for the whole class.
 */
@SuppressWarnings("deprecation")
public class OperationDetailPanel extends JPanel {
	
	private OperationDetails opDetails;
	private GUIHelperInterface guiHelper;
	
	private JTextField fwFileName;
	
	private JCheckBox quickInit;
	private JComboBox arrayCmb;
	private JComboBox phDriveCmb;
	private JSpinner maxPD;
	
	private JSpinner rebuildRate;
	private JSpinner prRate; 
	private JSpinner bgiRate;
	private JSpinner ccRate;
	private JSpinner reconRate;
	
	private JSpinner freqHour;
	private JSpinner freqMin;
	private JSpinner freqSec;
	private JCheckBox freqContinuous;
	private JComboBox opMode;
	
	private MultiSelectList listPanel;
	
	private JList m_driveGroupsList = null;
	
	private JTextField ldName;
	private JComboBox readPolicy;
	
	private JComboBox writePolicy;
	
	private JComboBox accessPolicy;
	
	private JComboBox diskCachePolicy;
	private JComboBox cachePolicy;
	private JComboBox bgInit;
	
	private JCheckBox bbucheck;
	
	
	/**
	 * Static, so one checkbox is shared by every instance of this panel, and assigning it in one
	 * instance replaces it for all others.
	 */
	private static JCheckBox m_exposetoOS;
	boolean bbuPresent = false;
	/**
	 * At these limits, 596522 h 59 min 59 s totals 2,147,482,799 seconds, which still fits in an
	 * int.
	 */
	private int EXE_FREQ_HOUR_MAX_VAL = 596522;
	private int EXE_FREQ_MIN_MAX_VAL = 59;
	private int EXE_FREQ_SEC_MAX_VAL = 59;
	
	private JRadioButton ccFixError;
	private JRadioButton ccOnError;
	private JComboBox ccOption;
	private JCheckBox ccContinuous;
	private JComboBox ccMonth;
	private JComboBox ccDay;
	private JComboBox ccTime;
	private JButton ccAdvanced;
	private JComboBox ccYear;
	
	private ScheduleCCAdvanced scheduleAdvanced;
	
	private ItemListener ccMonthListener = null;
	private ItemListener ccContinuousListener = null;
	private ItemListener ccOptionListener = null;
	private ActionListener ccAdvancedListener = null;
	
	private JList physicalDrivesList = null;
	private Vector vecPhysicalDrives = null;
	
	private MR_CTRL_PROP propold;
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

	private JRadioButton objControllerFirmware;
	private JRadioButton objBIOS;
	private JRadioButton objEFIBSD;
	private JRadioButton objFCODE;
	
	private JTable phyTable; // the table of all associated phys
	
	private ChangeEncyptionSettingsPanel m_changeEncypSettingsPanel = null;
	private ManagePowerSettingsPanel m_managePowerSettingsPanel = null;
	
	/**
	 * Built by the field initializer, so it exists before any constructor code runs, unlike the
	 * other components.
	 */
	private JLabel m_cmbBxWritePolicyDesc = new JLabel();
	public JPanel firmwarePanel;
	
	private boolean memoryAbsent = false;
	
	/**
	 * One shared border with zero insets on every side, so it draws nothing and takes no space.
	 */
	protected final static Border noFocusBorder = new EmptyBorder(0, 0, 0, 0);

}
