package GUI;

import GUI.security.ChangeEncyptionSettingsPanel;

import GUIHelper.AdapterHelper;
import GUIHelper.ArrayHelper;
import GUIHelper.GUIHelperInterface;
import GUIHelper.LogicalDriveHelper;
import GUIHelper.PhysicalDriveHelper;

import SASKernel.LibraryAPI.StoreLib.Constants.MR_LD_BITMAP;
import SASKernel.LibraryAPI.StoreLib.MR_CC_SCHEDULE_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_CC_SCHEDULE_PROPERTIES_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import SASKernel.LibraryAPI.StoreLib.MR_FLASH_COMP_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_LD_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_SAS_PHY_CONNECTION;
import SASKernel.LibraryAPI.StoreLib.MR_SAS_PHY_CONNECTIONS;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import SASKernel.SASLogical.SASArray;
import SASKernel.SASLogical.SASLogicalDrive;
import SASKernel.SASLogical.SASLogicalDriveOperationsAllowed;
import SASKernel.SASPhysical.SASPhysicalDrive;

import Services.NetworkToJavaConverter;

import Utils.ColorHash;
import Utils.CustomComboBox;
import Utils.GUIUtils;
import Utils.MultiSelectList;
import Utils.Resource;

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
import java.util.ArrayList;
import java.util.Calendar;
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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class OperationDetailPanel extends JPanel {

    class ComboEditor extends AbstractCellEditor implements TableCellEditor {

        JComboBox comboBox;
        Component component;

        public ComboEditor(String[] items) {
            comboBox = new JComboBox(items);
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            if (column == 2) {
                comboBox.setSelectedItem(value);
                component = comboBox;
            }
            return component;
        }

        public Object getCellEditorValue() {
            return comboBox.getSelectedItem();
        }
    }

    class SelectionListener implements ListSelectionListener {

        JTable table;

        public SelectionListener(JTable table) {
            this.table = table;
        }

        public void valueChanged(ListSelectionEvent e) {
            if (!e.getValueIsAdjusting()) {
                int colIndex = table.getSelectedColumn();
                int rowIndex = table.getSelectedRow();
                if (colIndex == 2) {
                    JComboBox combo = (JComboBox) table.getCellEditor(rowIndex, colIndex).getTableCellEditorComponent(
                            table, table.getValueAt(rowIndex, colIndex), true, rowIndex, colIndex);
                    table.editCellAt(rowIndex, colIndex);
                    combo.setPopupVisible(true);
                }
            }
        }
    }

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
    private static JCheckBox m_exposetoOS;
    boolean bbuPresent = false;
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
    private JRadioButton objControllerFirmware;
    private JRadioButton objBIOS;
    private JRadioButton objEFIBSD;
    private JRadioButton objFCODE;
    private JTable phyTable;

    private ChangeEncyptionSettingsPanel m_changeEncypSettingsPanel = null;

    private JLabel m_cmbBxWritePolicyDesc = new JLabel();

    public JPanel firmwarePanel;
    private boolean memoryAbsent = false;

    public OperationDetailPanel(OperationDetails opDetails, GUIHelperInterface guiHelper) {
        this.opDetails = opDetails;
        this.guiHelper = guiHelper;
        Font f = getFont();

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

        if (opDetails == null) {
            JPanel descPanel = new JPanel(new GridLayout(2, 1, 0, 5));
            descPanel.setOpaque(false);
            JLabel label = new JLabel(Resource.getString("OPERATION_INSTRUCTION_TEXT", "<html>Select an operation from the left and press go to<br>invoke the selected Operation !</html>"), JLabel.CENTER);
            label.setFont(f);
            descPanel.add(label);
            add(descPanel, BorderLayout.NORTH);
            return;
        }

        GridLayout g = new GridLayout(2, 1, 5, 5);

        g.setHgap(10);
        g.setVgap(0);

        JPanel descPanel = new JPanel(g);
        descPanel.setOpaque(false);
        JTextArea descTA;

        String desc = Resource.getString("LOGGERHEADER_DESCRIPTION_TEXT", "Description") + " : " + this.opDetails.getDescription();
        descTA = new JTextArea(desc);
        descTA.setFont(f);
        descTA.setWrapStyleWord(true);
        descTA.setLineWrap(true);
        descTA.setOpaque(false);
        descTA.setBorder(BorderFactory.createEmptyBorder());
        descTA.setEditable(false);
        descPanel.add(descTA);
        add(descPanel, BorderLayout.NORTH);

        if (guiHelper.getType() == 1 && opDetails.getOpcode() == 3) {

            String str[] = Resource.getResourceMnemonic(Resource.getString("BUTTON_BROWSE_TEXT", "Browse"));
            JButton browseCombo = new JButton(str[0]);
            browseCombo.setToolTipText(Resource.getString("BUTTON_BROWSE_TEXT_DSC", "Browse"));
            if (str.length == 2) {
                browseCombo.setMnemonic(str[1].charAt(0));
            }
            fwFileName = new JTextField(20);
            fwFileName.setToolTipText(Resource.getString("FILE_NAME_DSC", "Enter Or Select File Name"));

            browseCombo.addActionListener(
                    new ActionListener() {

                        public void actionPerformed(ActionEvent ae) {

                            JFileChooser fc = new JFileChooser();
                            fc.setFileFilter(new FileFilter() {

                                public boolean accept(File file) {

                                    return (file.isDirectory() || file.getPath().toUpperCase().endsWith(".ROM")
                                            || file.getPath().toUpperCase().endsWith(".FW") || file.getPath().toUpperCase().endsWith(".BIN"));
                                }

                                public String getDescription() {

                                    return Resource.getString("LABEL_FILETYPE_FWFLASH", "Firmware Flash Files(*.rom,*.fw,*.bin)");
                                }
                            });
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

            int adapterType = ((SASAdapter) guiHelper.getDeviceObject()).getAdapterType();

            if (adapterType != 2 && adapterType != 3 && adapterType != 4) {
                firmwarePanel.add(fileLabel);
                firmwarePanel.add(fwFileName);
                firmwarePanel.add(browseCombo);
                add(firmwarePanel, BorderLayout.CENTER);
                setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 150 * MainFrame.SCREEN_SIZE.height / 768));
            } else {

                MR_CTRL_INFO adapterInfo = (adpHelper).getAdapterInfo();
                String appVersion = "", biosVersion = "";
                MR_FLASH_COMP_INFO[] compInfo = adapterInfo.getimageComponent_MR_CTRL_INFO();
                int count = adapterInfo.getimageComponentCount();

                int flashCount = Math.min(compInfo.length, count);
                for (int i = 0; i < flashCount; i++) {
                    if (Resource.zeroTrim(compInfo[i].getname()).equals("APP")) {
                        appVersion = Resource.zeroTrim(compInfo[i].getversion());
                    } else if (Resource.zeroTrim(compInfo[i].getname()).equals("BIOS")) {
                        biosVersion = Resource.zeroTrim(compInfo[i].getversion());
                    } else if (Resource.zeroTrim(compInfo[i].getname()).equals("EFI-BSD")) {
                        Resource.zeroTrim(compInfo[i].getversion());
                    } else if (Resource.zeroTrim(compInfo[i].getname()).equals("FCODE")) {
                        Resource.zeroTrim(compInfo[i].getversion());
                    }
                }

                String efiBsdVersion = "NA";
                String fcodeVersion = "NA";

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

                if (((SASAdapter) guiHelper.getDeviceObject()).isWarhawk()) {

                    StringBuffer sb = new StringBuffer(Resource.getString("CURRENT_FW_PKG_VERSION_TEXT", "Current Firmware Package Version: "));
                    sb.append(Resource.zeroTrim(adapterInfo.getfwPackageVersion()));
                    JLabel fwPkgVersionLlabel = new JLabel(sb.toString());
                    gbc.gridy = 1;
                    gbc.insets = new Insets(0, 10, 0, 0);
                    firmwarePanel.add(fwPkgVersionLlabel, gbc);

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

                    gbc.gridy = 5;
                    firmwarePanel.add(fwFileName, gbc);
                    gbc.gridx = 1;
                    firmwarePanel.add(browseCombo, gbc);
                    add(firmwarePanel, BorderLayout.WEST);
                    setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 220 * MainFrame.SCREEN_SIZE.height / 768));
                } else {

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
                    firmwarePanel.add(browseCombo, gbc);

                    add(firmwarePanel, BorderLayout.WEST);
                    setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 220 * MainFrame.SCREEN_SIZE.height / 768));
                }
            }
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 2) {

            AdapterHelper adpHelper = (AdapterHelper) guiHelper;

            JPanel comboWrap = new JPanel();

            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            comboWrap.setLayout(gbl);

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
            JFormattedTextField tf = new JFormattedTextField();

            propold = adpHelper.getAdapterProperties();

            if (((AdapterHelper) guiHelper).getAdapterInfo().getadapterOperations_MR_CTRL_INFO().getrbldRate() != 0) {

                String str[] = Resource.getResourceMnemonic(Resource.getString("LABEL_REBUILDRATE_TEXT", "Rebuild Rate"));
                JLabel label = new JLabel(str[0] + " (%)  ");
                if (str.length == 2) {
                    label.setDisplayedMnemonic(str[1].charAt(0));
                }

                label.setFont(f);
                rebuildRate = new JSpinner(new SpinnerNumberModel(propold.getrebuildRate(), 0, 100, 1));

                JComponent comp = rebuildRate.getEditor();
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

                label.setLabelFor(rebuildRate);
                rebuildRate.setPreferredSize(spinnerSize);
                rebuildRate.setToolTipText(Resource.getString("PROPERTY_REBUILDRATE_TEXT", "Rebuild Rate"));
                gbc.gridx = 0;
                gbc.gridy = y;
                gbc.anchor = gbc.EAST;
                comboWrap.add(label, gbc);
                gbc.gridx = 1;
                gbc.anchor = gbc.WEST;
                comboWrap.add(rebuildRate, gbc);
                y++;
            }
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
            ArrayHelper drivegroups[] = parentAdapter.getArrays();

            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < drivegroups.length; i++) {
                if (drivegroups[i].isPDEligibleforDHSP((PhysicalDriveHelper) guiHelper)) {
                    arrayList.add(drivegroups[i]);
                }
            }
            ArrayHelper[] eligibleDriveGrps = new ArrayHelper[arrayList.size()];
            arrayList.toArray(eligibleDriveGrps);

            m_driveGroupsList = new JList(eligibleDriveGrps);
            m_driveGroupsList.setVisibleRowCount(5);
            m_driveGroupsList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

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
            comboWrap.add(new JScrollPane(m_driveGroupsList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), gbc);

            comboWrap.setOpaque(false);
            add(comboWrap, BorderLayout.CENTER);
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 16) {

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
            String modes[] = {Resource.getString("OPMODE_AUTO", "Auto"),
                Resource.getString("OPMODE_MANUAL", "Manual"), Resource.getString("DISABLED", "Disabled")};
            opMode = new CustomComboBox(modes);
            opMode.setToolTipText(Resource.getString("OPMODE_DSC", "Operation Mode"));
            if (!supportMaxExtLDs()) {
                opMode.setSelectedIndex(param.getopMode());
            } else {
                opMode.setSelectedIndex(param1.getOpMode());
            }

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

                MR_LD_BITMAP bitMap = param1.getExcludedLdMap();

                listPanel = new MultiSelectList(ldhelper);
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

            freqHour = new JSpinner(new SpinnerNumberModel(0, 0, EXE_FREQ_HOUR_MAX_VAL, 1));
            label3.setLabelFor(freqHour);
            freqMin = new JSpinner(new SpinnerNumberModel(0, 0, EXE_FREQ_MIN_MAX_VAL, 1));
            freqSec = new JSpinner(new SpinnerNumberModel(1, 0, EXE_FREQ_SEC_MAX_VAL, 1));
            freqHour.setToolTipText(Resource.getString("FREQUENCY_HOUR_DSC", "Execution Frequency Hours"));
            freqMin.setToolTipText(Resource.getString("FREQUENCY_MIN_DSC", "Execution Frequency Minutes"));
            freqSec.setToolTipText(Resource.getString("FREQUENCY_SEC_DSC", "Execution Frequency Seconds"));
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

            freqContinuous.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    freqHour.setEnabled(!freqContinuous.isSelected());
                    freqMin.setEnabled(!freqContinuous.isSelected());
                    freqSec.setEnabled(!freqContinuous.isSelected());
                }
            });
            if (!supportMaxExtLDs()) {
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

            if (!supportMaxExtLDs()) {
                if (param.getopMode() == 2) {
                    maxPD.setEnabled(false);
                    listPanel.setEnabled(false);
                    for (int i = 0; i < listPanel.getListCount(); i++) {
                        listPanel.setSelection(false, i);
                    }
                } else if (param1.getOpMode() == 2) {
                    maxPD.setEnabled(false);
                    listPanel.setEnabled(false);
                    for (int i = 0; i < listPanel.getListCount(); i++) {
                        listPanel.setSelection(false, i);
                    }
                }
                freqContinuous.setEnabled(false);
                freqHour.setEnabled(false);
                freqMin.setEnabled(false);
                freqSec.setEnabled(false);
            }
            opDetails.setOpcode(16);
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 18088704) {
            opDetails.setOpcode(18088448);
            guiHelper.issueOperation(opDetails);

            MR_CC_SCHEDULE_PROPERTIES param = ((SASAdapter) guiHelper.getDeviceObject()).getCCSchProperties();
            MR_CC_SCHEDULE_PROPERTIES_EXT param1 = ((SASAdapter) guiHelper.getDeviceObject()).getCCSchPropertiesExt();

            JPanel comboWrap = new JPanel();

            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            comboWrap.setLayout(gbl);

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
            ccAdvanced = new JButton((String) str[0]);

            if (str.length == 2) {
                ccAdvanced.setMnemonic(str[1].charAt(0));
            }
            ccAdvanced.setToolTipText(Resource.getString("CTRL_BUTTON_CC_ADVANCED_DSC", "Consistency Check Advanced Window"));
            ccAdvanced.setPreferredSize(spinnerSize);

            ((AdapterHelper) guiHelper).getLogicalDrives();

            if (!supportMaxExtLDs()) {
                ScheduleCCAdvanced.setMode(param.getopMode());
                ScheduleCCAdvanced.setexcludeCount(param.getexcludeLdCount());
                ScheduleCCAdvanced.setexclude(param.getexcludedLD());
            } else {
                ScheduleCCAdvanced.setMode(param1.getOpMode());
                ScheduleCCAdvanced.setexcludeCount(param1.getExcludeLdCount());
                ScheduleCCAdvanced.setexcludeExt(param1.getExcludedLdMap());
            }

            ccAdvancedListener = new ActionListener() {

                public void actionPerformed(ActionEvent ae) {

                    scheduleAdvanced = new ScheduleCCAdvanced(OperationDetailPanel.this.guiHelper, OperationDetailPanel.this.opDetails);
                }
            };
            ccAdvanced.addActionListener(ccAdvancedListener);

            ccOption.setPreferredSize(spinnerSize);
            ccOption.setToolTipText(Resource.getString("CTRL_OP_CC_OPTION_DSC", "Consistency Check Opertaion Mode"));
            label.setLabelFor(ccOption);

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
            ccMonthListener = new ItemListener() {

                public void itemStateChanged(ItemEvent ie) {

                    try {
                        int month = ccMonth.getSelectedIndex();
                        GregorianCalendar currentcal = new GregorianCalendar();
                        if (currentcal.get(Calendar.MONTH) < Calendar.MARCH) {
                            currentcal.set(Calendar.YEAR, (currentcal.get(Calendar.YEAR) + 1));
                        }
                        currentcal.set(Calendar.MONTH, month);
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
            int currentYear = new GregorianCalendar().get(Calendar.YEAR);
            ccYear.addItem((Integer) currentYear);
            for (int i = 1; i <= 10; i++) {
                ccYear.addItem((Integer) (currentYear + i));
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

            ccMonth.setSelectedIndex(1);
            ccMonth.setSelectedIndex(0);
            int temp = 0;

            if (!supportMaxExtLDs()) {
                temp = param.getexecFreq();
            } else {
                temp = param1.getExecFreq();
            }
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
            long minSecMS = c.getTimeInMillis();
            long temp2;
            if (!supportMaxExtLDs()) {
                temp2 = (((long) param.getnextExec()) * 1000);
            } else {
                temp2 = (((long) param1.getNextExec()) * 1000);
            }
            TimeZone zone = TimeZone.getDefault();

            c.setTimeInMillis(minSecMS + temp2);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DATE) - 1;
            int year = c.get(Calendar.YEAR);
            ccMonth.setSelectedIndex(month);
            ccDay.setSelectedIndex(day);
            ccYear.setSelectedItem((Integer) year);

            if (zone.inDaylightTime(c.getTime())) {
                c.setTimeInMillis(minSecMS + temp2 - zone.getDSTSavings());
            } else {
                c.setTimeInMillis(minSecMS + temp2);
            }
            String time1 = ((c.get(Calendar.HOUR) < 10) ? "0"
                    : "") + new Integer((int) c.get(Calendar.HOUR)).toString() + ":00"
                    + " "
                    + ((c.get(Calendar.AM_PM) == 0) ? Resource.getString("TIME_AM_TEXT", "AM")
                    : Resource.getString("TIME_PM_TEXT", "PM"));

            // hour 0 is listed as 12 in the time combo
            if (time1.startsWith("00:")) {
                time1 = "12" + time1.substring(2);
            }
            ccTime.setSelectedItem((String) time1);

            if (!supportMaxExtLDs()) {
                if (param.getopMode() == 0) {
                    ccOption.setSelectedIndex(4);
                }
            } else {
                if (param1.getOpMode() == 0) {
                    ccOption.setSelectedIndex(4);
                }
            }

            opDetails.setOpcode(18088704);
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 16908800) {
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
            FontMetrics fm = getFontMetrics(getFont());
            int FMwidth = fm.stringWidth(Resource.getString("MSG_CC_FIX_ERROR", "Continue Consistency Check and Fix Errors"));

            comboWrap.setPreferredSize(new Dimension(FMwidth + 60, (int) comboWrap.getPreferredSize().getHeight()));

            centerWrap.add(comboWrap, gbc1);

            int panelHeight = fm.getHeight() * 2;
            panelHeight += 200;
            add(centerWrap, BorderLayout.CENTER);

            int panelWidth = getPreferredSize().width;
            if (panelWidth < 450) {
                panelWidth = 450;
            }
            setPreferredSize(new Dimension(panelWidth, panelHeight));

        } else if (this.guiHelper.getType() == 1 && this.opDetails.getOpcode() == 117506048) {

            AdapterHelper adpHelper = (AdapterHelper) this.guiHelper;

            opDetails.setOpcode(117506048);
            MR_SAS_PHY_CONNECTIONS connectors = ((SASAdapter) this.guiHelper.getDeviceObject()).getPhyConnections();
            MR_SAS_PHY_CONNECTION[] phyConnections = connectors.getphy();
            int phyArrayCount = connectors.getcount();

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

            for (int count = 0; count < phyArrayCount; count++) {
                long sasAdd = phyConnections[count].getsasAddr();
                rowData[count][0] = Long.toHexString(sasAdd);
                rowData[count][1] = count;

                int deviceLinkSpeed = phyConnections[count].getlinkSpeedControl();
                adpHelper.phySpeed[count][0] = deviceLinkSpeed;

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

            phyTable.setRowMargin(phyTable.getRowMargin() + 1);

            TableColumn sportColumn = phyTable.getColumnModel().getColumn(2);
            sportColumn.setCellRenderer(new ComboRenderer(linkSpeed));
            sportColumn.setCellEditor(new ComboEditor(linkSpeed));
            SelectionListener listener = new SelectionListener(phyTable);
            phyTable.getSelectionModel().addListSelectionListener(listener);
            phyTable.getColumnModel().getSelectionModel().addListSelectionListener(listener);

            TableColumn phyColumn = null;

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

            final JComboBox comboBoxPhyColumn = new JComboBox(linkSpeed);
            phyColumn.setCellEditor(new DefaultCellEditor(comboBoxPhyColumn));
            JScrollPane phySpeedPane = new JScrollPane(phyTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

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

            boolean isSSCWriteBack = ((AdapterHelper) guiHelper.getParent()).getAdapterInfo().getldOperations_MR_CTRL_INFO().isSupportSSCWriteBack();
            MR_LD_PROPERTIES param = deviceObjectld.getInformation().getldConfig().getproperties();

            if (deviceObjectld.getInformation().getldConfig().getparams().isSSCD()) //CacheCade Condition check
            {
                setPreferredSize(new Dimension(500, 200));
                byte adapterType = ((SASAdapter) deviceObjectld.parent()).getAdapterType();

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
                                if (ldName.getText().length() >= 15) {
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
                    LogicalDriveHelper ldHelper = (LogicalDriveHelper) guiHelper;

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
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(defaultWritePolicyLabel, gbc);
                    }
                    gbc.gridx = 1;
                    gbc.anchor = gbc.WEST;
                    if (!opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD", "Rename Virtual Drive")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_CACHE")) && !opDetails.getName().equalsIgnoreCase(Resource.getString("TEXT_RENAME_VD_NYTRO_VD"))) {
                        comboWrap.add(writePolicy, gbc);
                    }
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
                    setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 400 * MainFrame.SCREEN_SIZE.height / 1368));
                }
            } else {

                setPreferredSize(new Dimension(460 * MainFrame.SCREEN_SIZE.width / 1024, 400 * MainFrame.SCREEN_SIZE.height / 768));

                byte adapterType = ((SASAdapter) deviceObjectld.parent()).getAdapterType();
                AdapterHelper adpHelper = (AdapterHelper) this.guiHelper.getParent();
                boolean isSwr = false;
                if (((SASAdapter) deviceObjectld.parent()).getInformation().gethwPresent_MR_CTRL_INFO().getmemory() == 0) {
                    memoryAbsent = true;
                }

                if (((AdapterHelper) this.guiHelper.getParent()).isSWRController()) {
                    isSwr = true;
                }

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
                                if (ldName.getText().length() >= 15) {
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

                    bbuPresent = false;
                    try {
                        ((AdapterHelper) this.guiHelper.getParent()).getBBU().getDeviceObject();
                        bbuPresent = true;
                    } catch (Exception exception) {
                    }

                    String[] destCache = Resource.getResourceMnemonic(Resource.getString("LABEL_DEFWRITEPOLICY_TEXT", "Default Write Policy : "));
                    JLabel defaultWritePolicyLabel = new JLabel(destCache[0]);
                    if (destCache.length == 2) {
                        defaultWritePolicyLabel.setDisplayedMnemonic(destCache[1].charAt(0));
                    }
                    defaultWritePolicyLabel.setFont(f);

                    if (adpHelper.getAdapterInfo().getldOperations_MR_CTRL_INFO().getwritePolicy() != 0) {

                        if (adpHelper.getMFCDefaults().getwriteBack() == 0) //MFC setting is write through
                        {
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
                    x = x + 2;
                    gbc.gridwidth = 1;

                    String[] str3 = Resource.getResourceMnemonic(Resource.getString("PROPERTY_IOPOLICY_TEXT", "IO Policy"));
                    JLabel ioPolicyLabel = new JLabel(str3[0] + " : ");
                    if (str3.length == 2) {
                        ioPolicyLabel.setDisplayedMnemonic(str3[1].charAt(0));
                    }
                    ioPolicyLabel.setFont(f);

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
                    char currentAccessPol = param.getaccessPolicy();
                    for (int i = 0; i < accessPolicy.getItemCount(); i++) {
                        if ((((GUIData) accessPolicy.getItemAt(i)).flag) == currentAccessPol) {
                            accessPolicy.setSelectedIndex(i);
                            break;
                        }
                    }
                    gbc.gridx = 0;
                    gbc.gridy = y;
                    gbc.anchor = gbc.EAST;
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
                    this.guiHelper.getDeviceObject();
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
                    gbc.gridx = 0;
                    gbc.gridy++;
                    gbc.anchor = gbc.EAST;

                    LogicalDriveHelper ldhelper = (LogicalDriveHelper) guiHelper;
                    SASLogicalDriveOperationsAllowed allowedOps = ((SASLogicalDrive) guiHelper.getDeviceObject()).getLDAllowedOps();

                    // Check box for shared access of this VD
                    if (((SASAdapter) deviceObjectld.parent()).getInformation().getmaxHANodes() > 1 && allowedOps.isEnableHAShare()) {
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
            String str1[] = Resource.getResourceMnemonic(Resource.getString("CHECKBOX_FASTINIT_TEXT", "Fast Initialization"));
            LogicalDriveHelper helper = (LogicalDriveHelper) guiHelper;
            boolean isfullFGDisallowed = true;
            try {
                if (((SASLogicalDrive) guiHelper.getDeviceObject()).getAllAllowedOperations().canfullFGDisallow()) {
                    isfullFGDisallowed = false;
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

            if (isfullFGDisallowed == false) {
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
            PhysicalDriveHelper pdHelper = (PhysicalDriveHelper) this.guiHelper;
            SASPhysicalDrive deviceObjectpd = (SASPhysicalDrive) pdHelper.getDeviceObject();
            int allowMixSSDHDDInLD = ((SASAdapter) deviceObjectpd.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowMixSSDHDDInLD();
            int allowMixInLD = ((SASAdapter) deviceObjectpd.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowMixInLD();
            int allowSSDMixInLD = ((SASAdapter) deviceObjectpd.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowSSDMixInLD();
            ArrayHelper[] drivegroups = ((AdapterHelper) this.guiHelper.getParent()).getArrays();

            // Drive groups with a missing drive that this drive can replace
            List eligibleArrays = new ArrayList();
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
            arrayCmb.setSelectedIndex(-1);
            arrayCmb.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent ie) {
                    ArrayHelper selectedArray = (ArrayHelper) arrayCmb.getSelectedItem();
                    phDriveCmb.removeAllItems();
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
            m_driveGroupsList = new JList((Vector) opDetails.getParam());
            m_driveGroupsList.setVisibleRowCount(5);
            m_driveGroupsList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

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
            m_changeEncypSettingsPanel = new ChangeEncyptionSettingsPanel((AdapterHelper) guiHelper);
            add(m_changeEncypSettingsPanel, BorderLayout.WEST);
        } else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 40) {
            propold = ((AdapterHelper) guiHelper).getAdapterProperties();
        }
    }
}
