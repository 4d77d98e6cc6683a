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
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import SASKernel.LibraryAPI.StoreLib.MR_LD_PARAMETERS;
import SASKernel.LibraryAPI.StoreLib.MR_LD_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_PD_REF;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES;
import SASKernel.LibraryAPI.StoreLib.MR_PR_PROPERTIES_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_RECON;
import SASKernel.LibraryAPI.StoreLib.MR_SPARE;
import SASKernel.LibraryAPI.StoreLib.spareType_MR_SPARE;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import SASKernel.SASLogical.SASLogicalDrive;
import SASKernel.SASPhysical.SASPhysicalDrive;
import Utils.CustomMsgBox;
import Utils.MultiSelectList;
import Utils.Resource;
import Utils.VivaldiBaseOptionDialog;

import Wizard.ConfigWizard.GUIData;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

/**
 * isReady reads only the controls belonging to the branch that matches the helper type and opcode,
 * so controls for other operations are not touched.
 */
public class OperationDetailPanel extends JPanel
{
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
    private JSpinner freqHour, freqMin, freqSec;
    private JCheckBox freqContinuous;
    private JComboBox opMode;
    private MultiSelectList listPanel;
    private JList m_driveGroupsList = null;
    private JTextField ldName;
    private JComboBox readPolicy;
    private JComboBox writePolicy, accessPolicy, diskCachePolicy, cachePolicy, bgInit;
    private static JCheckBox m_exposetoOS;
    private JRadioButton ccFixError;
    private JComboBox ccOption;
    private JCheckBox ccContinuous;
    private JComboBox ccMonth;
    private JComboBox ccDay;
    private JComboBox ccTime;
    private JComboBox ccYear;
    private JList physicalDrivesList = null;
    private Vector vecPhysicalDrives = null;
    /**
     * propold is the base that the controller-property edits copy from. It is not modified here.
     */
    private MR_CTRL_PROP propold;
    private MR_LD_BITMAP ldBitmapExt;

    private JRadioButton objControllerFirmware;
    private JRadioButton objBIOS;
    private JRadioButton objEFIBSD;
    private JRadioButton objFCODE;

    private ChangeEncyptionSettingsPanel m_changeEncypSettingsPanel = null;

    private ManagePowerSettingsPanel  m_managePowerSettingsPanel = null;


    
    /**
     * Checks the inputs for the current helper type and opcode and stores the result as the
     * operation's parameter. Some branches change the opcode or issue an operation along the way.
     * Returns false after an error message, a declined confirmation or an exception. Branches
     * without their own return, and unmatched type and opcode pairs, return true.
     */
    public boolean isReady()
    {
        if (guiHelper.getType() == 1 && opDetails.getOpcode() == 3)
        {
            File file = new File(fwFileName.getText());
            boolean error = true;
            if (file.exists())
            {
                // The message names controller firmware unless a BIOS, EFI-BSD or FCODE button
                // replaces it below.
                String type = Resource.getString("CONTOLLER_FIRMWARE", "controller firmware");

                // image type prefix passed along with the file path
                String disabledtype = "0";
                    
                // A path that exists but is a directory leaves error set, so the generic
                // invalid-file message is shown.
                if (file.isFile())
                {
                    SASAdapter adapter = (SASAdapter) guiHelper.getDeviceObject();
                    // Adapter type 1 needs a .ROM file. On types 2 to 4, controller firmware and
                    // Warhawk adapters accept any extension, and BIOS, EFI-BSD and FCODE still
                    // need .ROM. Other adapter types always fail.
                    if (adapter.getAdapterType() == 1)
                    {
                        // The extension check ignores case because the path is upper-cased first.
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
                            // If no image type button is selected, error stays true and the file
                            // is rejected.
                            if (objControllerFirmware.isSelected())
                            {
                                error = false;
                            }
                            else if (objBIOS.isSelected())
                            {
                                type = Resource.getString("BIOS_TEXT","BIOS");
                                disabledtype = "1";
                                if (file.getPath().toUpperCase().endsWith(".ROM"))
                                {
                                    error = false;
                                }
                            }
                            else if (objEFIBSD.isSelected())
                            {
                                type = Resource.getString("EFI_BSD_TEXT","EFI-BSD");
                                disabledtype = "3";
                                if (file.getPath().toUpperCase().endsWith(".ROM"))
                                {
                                    error = false;
                                }
                            }
                            else if (objFCODE.isSelected())
                            {
                                type = Resource.getString("FCODE_TEXT","FCODE");
                                disabledtype = "2";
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
                    // The size is in whole KB, truncated, and the limit is 16 * 1024 KB = 16 MB. A
                    // file of 16,777,215 bytes gives 16383 KB and passes; a file of 16,777,216
                    // bytes gives 16384 KB and is rejected.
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
                        // The parameter is the one-character image type prefix followed by the
                        // path. For example, a BIOS image gives "1" + "C:\fw\bios.rom". The
                        // prefixes are "0" for controller firmware, "1" for BIOS, "2" for FCODE
                        // and "3" for EFI-BSD.
                        opDetails.setParameter(disabledtype + fwFileName.getText());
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

                    // A copy of propold is made so that a failed or partial edit leaves the
                    // original unchanged. Fields without a spinner keep their old values.
                    MR_CTRL_PROP  prop = new MR_CTRL_PROP(propold.getByteArray(),0);

                    if (rebuildRate != null)
                    {
                        // Each spinner must hold an Integer. Any other value type throws, and the
                        // catch shows the invalid-input message.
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
                    // A batch operation is issued for this opcode.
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
            AdapterHelper adapterhelper = (AdapterHelper)guiHelper;
            // Column 1 of each of the 8 phySpeed rows receives the speed selected for that row.
            for (int i=0; i < 8; i++ )
               {
                   adapterhelper.phySpeed[i][1] = getSelectedSpeedFromJtable(i);
               }
            return true;
        }
        else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 16)
        {
            try
            {
               // Opcode 15 is issued first so that opDetails.getParam() holds the current patrol
               // read properties. The opcode is then set back to 16 and only the fields from this
               // panel are overwritten. When opcode 15 is not allowed, the parameter is left as it
               // was and true is returned.
               if (guiHelper.isOperationAllowed(15))
                 {
                    opDetails.setOpcode(15);
                    guiHelper.issueOperation(opDetails);
               if(!((SASAdapter)guiHelper.getDeviceObject()).supportMaxExtLDs()){
                 // The parameter's type depends on the adapter. Without extended LD support it is
                 // MR_PR_PROPERTIES; with it, it is MR_PR_PROPERTIES_EXT. Casting to the other
                 // type throws, which the catch turns into false with no message.
                 MR_PR_PROPERTIES prprops = (MR_PR_PROPERTIES) opDetails.getParam();

                 opDetails.setOpcode(16);
                 prprops.setopMode((char) opMode.getSelectedIndex());
                 // maxPD is narrowed through a byte before it is stored as char, so only the low 8
                 // bits of the spinner value survive.
                 prprops.setmaxPD((char) ((Integer) maxPD.getValue()).byteValue());

                 if (listPanel != null)
                 {
                     Object selectedLDs[] = listPanel.getSelectedObjects();
                     // The excluded count equals the number of selected drives, and the IDs follow
                     // the selection order.
                     prprops.setexcludeLdCount((char) selectedLDs.length);

                     short excludeIds[] = new short[selectedLDs.length];
                     for (int i = 0; i < excludeIds.length; i++)
                     {
                         excludeIds[i] = ((LogicalDriveHelper) selectedLDs[i]).getDeviceObject().getID();
                     }

                     prprops.setexcludedLD(excludeIds);
                 }

                 if (freqContinuous.isSelected())
                     prprops.setexecFreq(-1);
                 else
                 {
                     // A non-continuous schedule must not be zero seconds long. It is rejected
                     // before anything is stored.
                     if (((Integer) freqHour.getValue()).intValue() == 0 &&
                         ((Integer) freqMin.getValue()).intValue() == 0 &&
                         ((Integer) freqSec.getValue()).intValue() == 0)
                     {
                         new CustomMsgBox(VivaldiStartupDialog.mainScreen, Resource.getString("MSG_EXECUTION_FRE_NOZERO_VAL",
                                                                                              "Execution frequency can't be zero second!"));
                         return false;
                     }

                     // Hours, minutes and seconds are combined into seconds. For example, 1 h 30
                     // min 15 s gives 3600 + 1800 + 15 = 5415.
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
                // Any failure here, including a bad cast, returns false without a message.
                return false;
            }
        }
        else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 18088704)
        {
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
                    switch (ccOption.getSelectedIndex())
                    {
                        // The fixed periods are in seconds: 3600 = 1 hour, 86400 = 24 hours,
                        // 604800 = 7 days, and 2592000 = 30 days, which is used for "monthly".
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
                        // Advanced sets mode, so the past-date checks, the nextExec computation
                        // and the exclusions under !mode do not run, and opDetails gets no new
                        // parameter here.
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

                long currentSecs = 0;
                // Month is 0-based, as Calendar.MONTH expects, and day is index + 1. The hour is
                // parsed from the first two characters of the time item, so every item must start
                // with two digits.
                int month = ccMonth.getSelectedIndex();   // 0 = January
                int day = ccDay.getSelectedIndex() + 1;   // 1st
                String temp;
                temp = ccYear.getSelectedItem().toString();
                // A non-numeric year or hour throws NumberFormatException. The catch below turns
                // that into false with no message.
                int year = new Integer(temp);
                temp = ccTime.getSelectedItem().toString();
                int hour = new Integer(temp.substring(0, 2));
                // Time items with index 12 and above are PM. 12 AM becomes hour 0, 12 PM stays 12,
                // and 3 PM becomes 15.
                boolean pm = (ccTime.getSelectedIndex() > 11);
                if (pm && hour != 12)
                    hour += 12;

                if (!pm && hour == 12)
                    hour -= 12;

                Calendar cal = new GregorianCalendar();
                if (!mode)
                {

                    // The past-date checks run only when the chosen year equals the current year.
                    // Month, day and hour are compared in that order.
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

                        // An hour equal to the current hour counts as past, because the schedule
                        // is set at minute 0 of that hour.
                        if ((month == cal.get(Calendar.MONTH)) && (day == cal.get(Calendar.DATE)) && (hour <= cal.get(Calendar.HOUR_OF_DAY)))
                        {
                            new CustomMsgBox(this, Resource.getString("MSG_CCSCHEDULE_DATE_TIME",
                                                                      "The specified time occurs in the past"), 1);
                            return false;
                        }
                    }

                    // Minute and second are zeroed. Milliseconds keep the current value, but the
                    // later division by 1000 drops them.
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DATE, day);
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    // next execution is given in seconds since 2000-01-01 00:00:00
                    if(!adapter.supportMaxExtLDs()){
                    // nextExec is the number of seconds from 2000-01-01 00:00:00 local time to the
                    // chosen hour. For example, 2000-01-02 01:00 local gives 86400 + 3600 = 90000.
                    // If daylight time is in effect on the chosen date, getDSTSavings()/1000,
                    // usually 3600, is added.
                    Calendar baseDate = new GregorianCalendar(2000, 0, 1, 0, 0, 0);
                    TimeZone timeZone = TimeZone.getDefault();
                    Date date = cal.getTime();

                    currentSecs = baseDate.getTimeInMillis();
                    currentSecs /= 1000;

                    long now = cal.getTimeInMillis();
                    now /= 1000;

                    boolean gi_fIsDaylightOn = timeZone.inDaylightTime(date);
                    if (gi_fIsDaylightOn)
                    {
                        // The cast to int holds only while the difference stays below 2^31
                        // seconds, about 68 years past the base date.
                        ccProperties.setnextExec((int) (now - currentSecs + (timeZone.getDSTSavings() / 1000)));
                    }
                    else
                    {

                        ccProperties.setnextExec((int) (now - currentSecs));
                    }
                    ccProperties.setexcludeLdCount(ScheduleCCAdvanced.getexcludedLDCount());
                    ccProperties.setexcludedLD(ScheduleCCAdvanced.getexcluded());

                    // An opMode of 0 in ScheduleCCAdvanced is replaced with 2 before it is stored.
                    // This changes ScheduleCCAdvanced's state for later reads as well.
                    if (ScheduleCCAdvanced.getOpMode() == 0x0)
                        ScheduleCCAdvanced.setMode((byte) 0x2);
                    ccProperties.setopMode(ScheduleCCAdvanced.getOpMode());


                    opDetails.setParameter(ccProperties);
            }
                else
                {
                            Calendar baseDate = new GregorianCalendar(2000, 0, 1, 0, 0, 0);
                            TimeZone timeZone = TimeZone.getDefault();
                            Date date = cal.getTime();

                            currentSecs = baseDate.getTimeInMillis();
                            currentSecs /= 1000;

                            long now = cal.getTimeInMillis();
                            now /= 1000;

                            boolean gi_fIsDaylightOn = timeZone.inDaylightTime(date);
                            if (gi_fIsDaylightOn)
                            {
                                ccPropertiesExt.setNextExec((int) (now - currentSecs + (timeZone.getDSTSavings() / 1000)));
                            }
                            else
                            {

                                ccPropertiesExt.setNextExec((int) (now - currentSecs));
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
            SASLogicalDrive ld = (SASLogicalDrive) guiHelper.getDeviceObject();
            MR_LD_PARAMETERS params = ld.getInformation().getldConfig().getparams();

            MR_LD_PROPERTIES properties = ld.getInformation().getldConfig().getproperties();
            // Names longer than 15 characters are rejected before anything is changed. The same
            // limit applies in all three branches.
            if (((AdapterHelper)(guiHelper.getParent())).isCSA() && params.isSSCD()) {
                if (ldName.getText().length() > 15)
                {
                    new CustomMsgBox(this, Resource.getString("CSA_MSG_BIG_LD_NAME"));
                    return false;
                }
                properties.setname(ldName.getText().getBytes());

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


                        // No confirmation is shown when the operation is a rename. The rename
                        // titles are matched by their localized text, ignoring case. Changing
                        // those resource strings changes which operations skip the warning.
                        if(!opDetails.getName().equalsIgnoreCase(title1) && !opDetails.getName().equalsIgnoreCase(title2) &&
                           !opDetails.getName().equalsIgnoreCase(title3))
                        {
                            int confirm = JOptionPane.showConfirmDialog(null, msg, title,
                                                                        JOptionPane.YES_NO_OPTION,
                                                                        JOptionPane.WARNING_MESSAGE);
                            if (confirm == JOptionPane.NO_OPTION)
                            {
                                return false;
                            }
                        }

                    }
                }

                // The stored default cache policy is the OR of the drive's current read and IO
                // cache flags with the newly chosen write flag. The (char)(byte) cast keeps only
                // the low 8 bits.
                properties.setdefaultCachePolicy((char) (byte) (((SASLogicalDrive) guiHelper.getDeviceObject()).
                                                                getReadPolicy() | writePolicyType |
                                                                ((SASLogicalDrive) guiHelper.getDeviceObject()).getIOCachePolicy()));

                opDetails.setParameter(properties);
            } else if (params.isSSCD())
            {
                if (ldName.getText().length() > 15)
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
                    // Write policy flag 17 has its own confirmation, whatever the RAID level. Flag
                    // 1 is confirmed here only when PRL is 0.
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
                            if (confirm == JOptionPane.NO_OPTION)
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
                            if (confirm == JOptionPane.NO_OPTION)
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
                SASAdapter adapter = (SASAdapter) ld.parent();
                // prevStat is a copy built from the byte array, so the drive's cached properties
                // stay unchanged until the operation runs.
                MR_LD_PROPERTIES prevStat = new MR_LD_PROPERTIES(properties.getByteArray(), 0);

                // On adapter types 2, 3 and 4, only the disk cache policy is applied, and the
                // method returns early. The name, read/write policies, access policy and BGI
                // setting on this panel are not used.
                if ((adapter.getAdapterType() == 2) || (adapter.getAdapterType() == 3)
                    || (adapter.getAdapterType() == 4))
                {
                    int cachePolicy = ((GUIData) diskCachePolicy.getSelectedItem()).flag;
                    // Disk cache flag 1 requires a confirmation. Declining returns false and
                    // changes nothing.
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

                if (ldName.getText().length() > 15)
                {
                    new CustomMsgBox(this, Resource.getString("MSG_BIG_LDNAME", "Virtual Disk Name is too big !"));
                    return false;
                }
                prevStat.setname(ldName.getText().getBytes());
                int readPolicyType = ((GUIData) readPolicy.getSelectedItem()).flag;
                int writePolicyType = ((GUIData) writePolicy.getSelectedItem()).flag;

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

                        // A Write Back change is checked against the battery only when the
                        // controller reports a BBU. Without one, the battery warning is used.
                        if (adapter.getInformation().gethwPresent_MR_CTRL_INFO().getbbu() != 0)
                        {
                            MR_BBU_FW_STATUS result = null;
                            // batteryType defaults to 5, so if the BBU query throws, the type-1
                            // learn-cycle check below is skipped. A null result also leaves the
                            // Write Back message as it was.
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
                                // A pack that needs replacing or is low on capacity switches the
                                // message to the battery warning, whatever the battery type.
                                boolean replacePack = result.getreplacePack();
                                boolean replacePackFail = result.getremainingCapacityLow();
                                
                                if ((replacePack) || (replacePackFail))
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
                                    // Learn-cycle and discharge states change the message only
                                    // when batteryType is 1.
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

                            // If any virtual drive on the same adapter has reconstruction active,
                            // the loop stops early and i stays below the array length. That is the
                            // signal checked next.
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
                            // The reconstruction message blocks the change and returns false. The
                            // exception is when the operation name is one of the rename titles:
                            // then the dialog is skipped, and so is the later confirmation.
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
                                                              JOptionPane.OK_OPTION,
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
                if(!opDetails.getName().equalsIgnoreCase(title1) && !opDetails.getName().equalsIgnoreCase(title2) &&
                   !opDetails.getName().equalsIgnoreCase(title3)) {
                    int confirm = JOptionPane.showConfirmDialog(null, msg, title,
                                                                JOptionPane.YES_NO_OPTION,
                                                                JOptionPane.WARNING_MESSAGE);
                    if (confirm == JOptionPane.NO_OPTION)
                    {
                        return false;
                    }
                }
            }

            // Read, write and cache flags are ORed into one byte. The policies rely on using
            // separate bits, so that the OR does not merge them.
            prevStat.setdefaultCachePolicy((char) (byte) (readPolicyType | writePolicyType |
                                                          ((GUIData) cachePolicy.getSelectedItem()).flag));
            prevStat.setaccessPolicy((char) ((GUIData) accessPolicy.getSelectedItem()).flag);
            // diskCachePolicy may be null. In that case the disk cache policy is left as it was in
            // the copy.
            if(diskCachePolicy!=null)
                prevStat.setdiskCachePolicy((char) ((GUIData) diskCachePolicy.getSelectedItem()).flag);
            prevStat.setnoBGI((char) ((GUIData) bgInit.getSelectedItem()).flag);
            opDetails.setParameter(prevStat);
            // m_exposetoOS is static, so its state is shared by every instance of this panel.
            // Selected sets nonShared to 0; cleared sets it to 1.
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
            // The parameter is the inverse of the checkbox. true means quick init is not selected.
            opDetails.setParameter(new Boolean(!quickInit.isSelected()));
        }
        else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 3)
        {
            // Both an array and a drive must be selected. The parameter is a two-element list:
            // array ID, then drive flag.
            if (arrayCmb.getSelectedIndex() < 0 || phDriveCmb.getSelectedIndex() < 0)
            {
                new CustomMsgBox(this, Resource.getString("MSG_NOARRAY_SELECTED",
                                                          "No array selected !"));
                return false;
            }
            ArrayList parameter = new ArrayList();
            // The array ID is narrowed to a byte, so IDs above 127 become negative values.
            Byte flag = new Byte((byte)((ArrayHelper) arrayCmb.getSelectedItem()).getDeviceObject().getID());
            parameter.add(flag);
            flag = new Byte((byte)(((GUIData) phDriveCmb.getSelectedItem()).flag));
            parameter.add(flag);
            opDetails.setParameter(parameter);
            return true;
        }
        else if ((guiHelper.getType() == 3) && (opDetails.getOpcode() == 51249152))
        {
            String msg = Resource.getString("MSG_CLEAR_BAD_BLOCK_WARNING",
                                            "<html>This operation will be destructive to data. Make sure the" +
                                            "<br>bad blocks do not affect data before you clear them." +
                                            "<br><br>Are you sure you want to clear bad blocks?</html>");
            // Clearing bad blocks goes ahead only after an explicit yes.
            boolean confirm = CustomMsgBox.confirm(msg);
            if (confirm == false)
                return false;
        }
        else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 11)
        {
            String title, message;
            title = message = null;
            // From 1 to 16 drive groups must be selected. The same limits apply to the dedicated
            // spare branch below.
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

            Object[] NonFDESecuredDriveGrpList = m_driveGroupsList.getSelectedValues();
            
            // warn when a secured drive is assigned to drive groups that are not FDE encrypted
            PhysicalDriveHelper phyDriveHelper = (PhysicalDriveHelper)guiHelper;
            // When an encrypted drive is assigned to one or more groups that are not FDE
            // encrypted, one confirmation is shown, however many such groups there are.
            if(phyDriveHelper.isEncrypted())
            {
                boolean b_NonFDEGrpSelected = false;
                
                for(int i=0; i<NonFDESecuredDriveGrpList.length; i++)
                {
                    if(!((ArrayHelper)NonFDESecuredDriveGrpList[i]).isFDEEncrypted())
                    {
                        b_NonFDEGrpSelected = true;
                    }
                }
                if(b_NonFDEGrpSelected)
                {
                    boolean b_NonFDESecuredGrpCachePolicy = false;
                    int returnValue = JOptionPane.showConfirmDialog(null,Resource.getString("WARN_REPROVISIONING_ON_SECURED_FDE_DISK","<html>One or more secured FDE drives are chosen for this operation.<br>Any data on the drives will be permanently lost.<br><br>Are your sure you want to proceed?<br><br></html>"),
                                                                    Resource.getString("TITLE_WARN_REPROVISIONING_ON_SECURED_FDE_DISK", "Confirm instant secure erase"),
                                                                    JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                    if(returnValue == JOptionPane.NO_OPTION)
                    {
                        return false;
                    }
                    
                }
            
            }
            
            
            if(phyDriveHelper.isPDPICapable())
            {
                Vector piUnSupportedGroupNames = getPIDisabledDriveGroupsList(NonFDESecuredDriveGrpList);
                if(piUnSupportedGroupNames.size() > 0)
                {
                    Object arg[] = new Object[4];
                    arg[0] = phyDriveHelper.getDescription();
                    StringBuffer unSupportedGroups = new StringBuffer();
                    String str = "";
                    for (int i = 0; i < piUnSupportedGroupNames.size() ; i++ )
                    {
                        str = unSupportedGroups.append(piUnSupportedGroupNames.get(i)).toString();
                        
                    }
                    arg[1] = str;
                    System.out.println("size =="+piUnSupportedGroupNames.size()+ phyDriveHelper.getDescription());
                    arg[2] = phyDriveHelper.getDescription();
                    arg[3] = phyDriveHelper.getDescription();
                    // Placeholders {0}, {2} and {3} all take the drive description, and {1} takes
                    // the joined group names.
                    int choice = JOptionPane.showConfirmDialog(null,MessageFormat.format(Resource.getString(
                                                                                                          "WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION", 
                                                                                                          "<html> If you assign {0} as a hot spare for {1} <br> you will permanently lose the data protection features on {2}<br>because the drive group is/are not capable of data protection.<br> <br> Are you sure you want to assign {3} <br >as hot spare?</html>"),
                                                                                                                 arg),
                                                               Resource.getString(
                                                                                                          "TITLE_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION",
                                                                                                          "Assign Dedicated Hot Spare - Confirmation"),
                                                               JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                    if(choice == JOptionPane.NO_OPTION)
                        return false;
                }
            
            }

            // The parameter is a list of group IDs as Short, in selection order. setParameter runs
            // on every pass with the same list, so the last call leaves it complete.
            ArrayList arrayList = new ArrayList();
            Object[] arrayHelperObj = m_driveGroupsList.getSelectedValues();
            for (int i = 0; i < arrayHelperObj.length; i++)
            {
                ArrayHelper tempHelper = (ArrayHelper) arrayHelperObj[i];
                Short refId = new Short((short) tempHelper.getDeviceObject().getID());
                arrayList.add(refId);
                opDetails.setParameter(arrayList);
            }
        }
        else if (guiHelper.getType() == 2 && (opDetails.getOpcode() == 20 ||
                 opDetails.getOpcode() == 21))
        {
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
                        boolean b_NonFDESecuredGrpCachePolicy = false;
                        int returnValue = JOptionPane.showConfirmDialog(null,Resource.getString("WARN_REPROVISIONING_ON_SECURED_FDE_DISK","<html>One or more secured FDE drives are chosen for this operation.<br>Any data on the drives will be permanently lost.<br><br>Are your sure you want to proceed?<br><br></html>"),
                                                                        Resource.getString("TITLE_WARN_REPROVISIONING_ON_SECURED_FDE_DISK", "Confirm instant secure erase"),
                                                                        JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                        if(returnValue == JOptionPane.NO_OPTION)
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
                        // The message is built piece by piece so it can use singular or plural
                        // wording. One group gets "is"; several get "are" and a line break before
                        // the list.
                        StringBuffer str = new StringBuffer(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION1","<html> If you assign"));
                        str.append(" ").append(((PhysicalDriveHelper)guiHelper).getDescription()).append(" ");
                        str.append(Resource.getString("WARN_ASSIGN_DEDICATED_HOTSPARE_CONFIRMATION2","<br> as a hot spare for "));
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
                        if (confirmation == JOptionPane.NO_OPTION) {
                            return false;
                        }
                    }
                }

                // refs keeps the order of the list selection. Each ID is narrowed to short.
                refs = new short[arrayHelperObj.length];
                for (int i = 0; i < arrayHelperObj.length; i++) {
                    refs[i] = (short) ((ArrayHelper) arrayHelperObj[i]).getDeviceObject().getID();
                }
            }
            if (opDetails.getOpcode() == 20) {

                PhysicalDriveHelper phyDriveHelper3 = (PhysicalDriveHelper)guiHelper;
                Vector vecFDEDrvGrpNames = ((AdapterHelper)phyDriveHelper3.getParent()).getFDEEncryptedDriveGroups();
                // The non-FDE global hot spare dialog is informational, using DEFAULT_OPTION. It
                // never cancels the assignment.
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
                        // A mnemonic is set only when the resource string carries one, which
                        // splits the text into two parts.
                        fdeGRPLbl.setDisplayedMnemonic(keyString[1].charAt(0));
                    }
                    mPgbc.gridy = 1;
                
                    messagePanel.add(fdeGRPLbl, mPgbc);
                    JList ldList = new JList(vecFDEDrvGrpNames);
                    ldList.setVisibleRowCount(5);
                    ldList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                    JScrollPane scroller = new JScrollPane(ldList, ScrollPaneConstants.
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
                PhysicalDriveHelper phyDrvHelpr = (PhysicalDriveHelper)guiHelper;
                SASPhysicalDrive phyDrv = (SASPhysicalDrive)phyDrvHelpr.getDeviceObject();
                ArrayHelper[] arryHelpers = ((AdapterHelper)phyDrvHelpr.getParent()).getArrays();
                int allowMixSSDHDDInLD = ((SASAdapter)phyDrv.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowMixSSDHDDInLD();
                int allowMixInLD = ((SASAdapter)phyDrv.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowMixInLD();
                int allowSSDMixInLD = ((SASAdapter)phyDrv.parent()).getInformation().getpdMixSupport_MR_CTRL_INFO().getallowSSDMixInLD();
                for (int i = 0 ; i < arryHelpers.length; i++ )
                {
                    // Only groups whose first virtual drive has a non-zero PRL are checked against
                    // the mixing rules. Each array is expected to have at least one logical drive
                    // helper.
                    if(((SASLogicalDrive)arryHelpers[i].getLogicalDriveHelpers()[0].getDeviceObject()).getInformation().getldConfig().getparams().getPRL() != 0)
                    {
                        PhysicalDriveHelper[] phyDriveHlps = arryHelpers[i].getPhysicalDrives();
                        for(int j = 0 ; j < phyDriveHlps.length; j++ )
                        {
                            SASPhysicalDrive currentPhyDrv = (SASPhysicalDrive) phyDriveHlps[j].getDeviceObject();
                            // Each member drive's media type is compared with the spare's. When
                            // the media types match, the matching allow flag is checked together
                            // with the drive type. When they differ, allowMixSSDHDDInLD decides.
                            // The first conflict adds the group and breaks, so each group is
                            // listed at most once.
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

                    // The dialog only informs the user. Its result is not read, and the spare is
                    // still assigned.
                    UnprotectedDriveGroupsDialog protectionDialog = new UnprotectedDriveGroupsDialog(vecProtectionFailedGroups,
                                                                                                     phyDrvHelpr.getmediaType(), phyDrvHelpr.getPDDriveType());
                    
                }
            }
            // Opcode 20 builds a global spare (isDedicated 0), and opcode 21 builds a dedicated
            // spare (isDedicated 1).
            char isDedicated = (char) (opDetails.getOpcode() == 20 ? 0 : 1);
            MR_SPARE newSpare = new MR_SPARE(new MR_PD_REF(((SASPhysicalDrive)((PhysicalDriveHelper) guiHelper).
                                                           getDeviceObject()).getDeviceId(),
                                                           ((SASPhysicalDrive)((PhysicalDriveHelper) guiHelper).getDeviceObject()).getSeqNum()));
            // Array references are set only for dedicated spares, because refs stays null for
            // opcode 20.
            if (refs != null)
                if (arrayHelperObj != null)
                    newSpare.setarrayRef(refs, (byte)arrayHelperObj.length);
            spareType_MR_SPARE spareSpareType = newSpare.getspareType_MR_SPARE1();
            // The enclosure affinity already in the new spare is read and written back unchanged,
            // so only isDedicated changes.
            char enclAffinity = spareSpareType.getisEnclAffinity();
            spareSpareType.setisDedicated(isDedicated);
            spareSpareType.setisEnclAffinity((char)enclAffinity);

            // The operation actually issued is opcode 67371008, not the 20 or 21 that chose this
            // branch. Callers that read the opcode after this call see the new value.
            opDetails.setOpcode(67371008);

            opDetails.setParameter(newSpare);
        }
        else if (guiHelper.getType() == 1 && opDetails.getOpcode() ==
                 16908800)
        {
            // The opcode is switched to 16908544 only so getCtrlProperties fetches the current
            // controller properties. It must be restored to 16908800 before the parameter is set,
            // or the wrong operation would be issued.
            opDetails.setOpcode(16908544);
            MR_CTRL_PROP ctrlProp = ((AdapterHelper) guiHelper).getCtrlProperties(opDetails);
            opDetails.setOpcode(16908800);
            // A checked fix-error button stores 0 in AbortCCOnError, and an unchecked one stores
            // 1.
            ctrlProp.setAbortCCOnError((byte)(ccFixError.isSelected() ? 0 : 1));
            opDetails.setParameter(ctrlProp);
        }
        else if (guiHelper.getType() == 2 && opDetails.getOpcode() == 34275584)
        {
            // The list index is used directly on vecPhysicalDrives, so the list and the vector
            // must be in the same order.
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

            // Consumers read this list by position: destination drive, source drive, then
            // destination helper.
            ArrayList driveList = new ArrayList();
            driveList.add(destPhysicalDrive);
            driveList.add(srcPhysicalDrive);
            driveList.add(destPd);

            opDetails.setParameter(driveList);
        }

        else if (guiHelper.getType() == 1 && opDetails.getOpcode() ==
                 18153472)
        {
            m_changeEncypSettingsPanel.launchSelectedOpDialog();

        }

        else if (guiHelper.getType() == 1 && opDetails.getOpcode() == 40)
        {
            // Built from a copy of propold's bytes, so fields not set here keep their earlier
            // values.
            MR_CTRL_PROP  prop = new MR_CTRL_PROP(propold.getByteArray(),0);

            // controllers with a power state for configured drives use the spin-down flag in onOffProperties
            SASAdapter adapter  = (SASAdapter) ((AdapterHelper)guiHelper).getDeviceObject();
            // When the controller reports a power state for configured drives, only the spin-down
            // flag is set. Otherwise the spin-down delay is set, narrowed to short.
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
            SASLogicalDrive refLD = (SASLogicalDrive)guiHelper.getDeviceObject();
            MR_RECON reQ =new MR_RECON();
            reQ.setldRef(refLD.getInformation().getldConfig().getproperties().getldRef());
            // Operation 0x00 is sent for the drive's own ldRef.
            reQ.setoperation((byte)0x00);
            opDetails.setParameter(reQ);

        }
        // Reached after a branch has stored its parameter, or when no branch matched. In both
        // cases the operation counts as ready.
        return true;
    }

}
