/*
 * Builds two lists of text lines for a controller email: system and driver details, and the
 * controller's image versions. The constructor stores the controller info and connection
 * parameters, then fills the driver list with fireDriverDetails and the image list with
 * imageDetails, so both getters return lists once construction finishes. Driver data comes from a
 * command fired through ProcessCommand and parsed into MR_DRV_DRIVER_VERSION, but only outside
 * CIMOM mode. Image lines come from the components and package version held in MR_CTRL_INFO, and
 * empty versions are left out.
 */
package plugins;

import Framework.FrameworkInterface;

import SASKernel.LibraryAPI.StoreLib.MR_CTRL_INFO;
import SASKernel.LibraryAPI.StoreLib.MR_DRV_DRIVER_VERSION;
import SASKernel.LibraryAPI.StoreLib.MR_FLASH_COMP_INFO;
import SASKernel.LibraryAPI.StoreLib.SimpleCommandPacket;

import Services.FrameworkUtilities;
import Services.NetworkDataPacket;

import java.util.ArrayList;

import plugins.Utils.Resource;

/**
 * Returns objects corresponding to the Email Contents.

 */
public class EmailContent {

    private ManageCIMOMServer m_cimmomDetails = null;
    /**
     * Decides both whether the driver command is fired and where the IP address line comes from.
     */
    private boolean m_isCimomCmd = false;

    /**
     * The three version getters read this without a null check, so they need it set; imageDetails
     * checks it before calling them.
     */
    private MR_CTRL_INFO m_ctrlInfo = null;
    private MR_DRV_DRIVER_VERSION m_driverVersion = null;
    private int m_ctrlID;
    private String m_receiverWWN;
    private String m_senderWWN;

    private FrameworkInterface m_frameworkInter;

    /**
     * Stays null unless the driver version reply was parsed.
     */
    public String m_drv_name;
    private ArrayList m_imageInfo;
    private ArrayList m_driverInfo;

    /**
     * Leaves both lists null, so getImageDetails and getDriverDetails return null on an instance
     * built this way.
     */
    EmailContent() {
    }

    EmailContent(int controllerID, String senderWWN, String remoteWWN, FrameworkInterface frameworkInter,
        ManageCIMOMServer i_cimmomDetails, boolean i_isCimomCmd, MR_CTRL_INFO i_ctrlInfo) {

        m_cimmomDetails = i_cimmomDetails;
        m_isCimomCmd = i_isCimomCmd;
        m_ctrlInfo = i_ctrlInfo;

        m_ctrlID = controllerID;
        m_senderWWN = senderWWN;
        m_receiverWWN = remoteWWN;
        m_frameworkInter = frameworkInter;

        fireDriverDetails();
        imageDetails();
    }

    /**
     * If m_ctrlInfo is null the stored list is empty rather than null. Otherwise it holds the
     * title line plus up to three version lines, in the order BIOS, package, firmware.
     */
    public void imageDetails() {
        ArrayList imageinfo = new ArrayList();
        if (m_ctrlInfo != null) {
            String title = Resource.getString("IMAGE_DETAILS", "Image Details");
            imageinfo.add(title + "---");

            // Each getter returns "" when its version is missing, which is how absent components
            // are skipped; each getter runs twice, once for the test and once for the add.
            if (!getBIOSVersion().equalsIgnoreCase(""))
                imageinfo.add(this.getBIOSVersion());
            if (!getFWPackageVersion().equalsIgnoreCase(""))
                imageinfo.add(this.getFWPackageVersion());
            if (!getFWVersion().equalsIgnoreCase(""))
                imageinfo.add(this.getFWVersion());
        } else {
            System.out.println("EmailContent.imageDetails() ctrlInfo is null");
        }
        m_imageInfo = imageinfo;
    }

    public void fireDriverDetails() {
        NetworkDataPacket m_networkPacket = 
            new NetworkDataPacket(new SimpleCommandPacket((byte) 1, (byte) 19,
            m_ctrlID, 112).getByteArray());
        // In CIMOM mode no command is sent and m_driverVersion stays null, so the list ends up
        // holding only the title and IP lines.
        if (!m_isCimomCmd) {
            try {
                try {
                    if (new ProcessCommand(m_senderWWN, m_receiverWWN,
                        m_frameworkInter, m_cimmomDetails, m_isCimomCmd)
                        .fireDCMDCommand(m_networkPacket) == 0)
                        System.out.println("Driver version fire Successful");
                    else
                        throw new Exception("Driver version  fire failure");

                } catch (Exception e) {
                    System.out.println("Exception in AENSequenceInfo fire");
                    throw e;
                }

                // Reached only when the fire succeeded: a failure or exception goes to the outer
                // catch, so the driver version stays null.
                byte[] data = m_networkPacket.getDataBuffer();

                try {
                    // Parses the structure starting 44 bytes into the reply buffer; a parse
                    // exception is printed and leaves m_driverVersion null.
                    m_driverVersion = new MR_DRV_DRIVER_VERSION(data, 44);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                System.out.println("Driver fire failed");
                e.printStackTrace();
            }
        }
        ArrayList driver = new ArrayList();
        String title = Resource.getString("SYSTEM_DETAILS_TEXT", "System Details");
        driver.add(title + "---");

        if (m_isCimomCmd)
            driver.add(
                Resource.getString("SERVER_IP",
                    "IP Address: ") + new String(m_cimmomDetails.getCIMMOMIP()));
        else
            driver.add(
                Resource.getString("SERVER_IP",
                    "IP Address: ") + FrameworkUtilities.getLocalHostAddress());

        // The four OS and driver lines are added only after a successful parse. For example, a
        // failed fire gives a two-element list: the title line and the IP line.
        if (m_driverVersion != null) {
            driver.add(
                Resource.getString("OS_NAME",
                    "OS Name: ") + new String(m_driverVersion.getosName())
                .trim());

            driver.add(
                Resource.getString("PROPERTY_HOSTOSVER_TEXT",
                    "OS Version") + ":" + new String(m_driverVersion.getosVersion())
                .trim());

            driver.add(
                Resource.getString("DRIVER_NAME",
                    "Driver Name: ") + new String(m_driverVersion.getdriverName())
                .trim());

            driver.add(
                Resource.getString("DRIVER_VERSION",
                    "Driver Version: ") + new String(m_driverVersion.getdriverVersion())
                .trim());

            // Recomputed from the same bytes as the Driver Name line, so it matches that line's
            // text without its label.
            m_drv_name = new String(m_driverVersion.getdriverName()).trim();

        } else
            System.out.println("EmailContent.fireDriverDetails() driverdetails is null");

        m_driverInfo = driver;
    }

    public ArrayList getImageDetails() {
        return m_imageInfo;
    }

    public ArrayList getDriverDetails() {
        return m_driverInfo;
    }

    /**
     * Scans the components and stops at the first whose zero-trimmed name is "BIOS". A match with
     * version "X" gives "BIOS Version : X" (label from Resource). No match, or a version that
     * trims to empty, gives "".
     */
    public String getBIOSVersion() {
        String verstring = "";
        String BIOSVerstring = "";
        MR_FLASH_COMP_INFO[] imageCompInfo = m_ctrlInfo.getimageComponent_MR_CTRL_INFO();
        for (int k = 0; k < imageCompInfo.length; k++) {
            if (Resource.zeroTrim(imageCompInfo[k].getname()).equals("BIOS")) {
                BIOSVerstring = Resource.getString(
                        "PROPERTY_BIOSVERSION_TEXT", "BIOS Version");
                verstring = Resource.zeroTrim(imageCompInfo[k].getversion());
                break;
            }
        }

        String ver = "";
        if (!verstring.equalsIgnoreCase("")) {
            ver = BIOSVerstring + " : " + verstring;
        }

        return ver;
    }

    public String getFWVersion() {
        String verstring = "";
        String FWVerstring = "";

        MR_FLASH_COMP_INFO[] imageCompInfo = m_ctrlInfo.getimageComponent_MR_CTRL_INFO();
        for (int k = 0; k < imageCompInfo.length; k++) {
            // The name is compared after String.trim() rather than Resource.zeroTrim, unlike
            // getBIOSVersion; the first "APP" component wins.
            if (new String(imageCompInfo[k].getname()).trim().equals("APP")) {
                FWVerstring = Resource.getString(
                        "PROPERTY_FWVERSION_TEXT", "Firmware Version");
                verstring = Resource.zeroTrim(imageCompInfo[k].getversion());
                break;
            }
        }

        String ver = "";
        if (!verstring.equalsIgnoreCase("")) {
            ver = FWVerstring + " : " + verstring;
        }

        return ver;
    }

    public String getFWPackageVersion() {
        String verstring = "";

        // Reads the package version straight from the controller info, with no component lookup;
        // the separator here is ": " rather than " : ".
        verstring = Resource.zeroTrim(m_ctrlInfo.getfwPackageVersion());
        String ver = "";
        if (!verstring.equalsIgnoreCase("")) {
            ver = Resource.getString(
                    "PROPERTY_FWPKGVERSION_TEXT", "Firmware Package Version") + ": " +
                    verstring;
        }

        return ver;
    }
}
