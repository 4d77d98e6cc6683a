// Example: plays the host of the plug-ins on a stand-in controller (see README.md).
import Framework.FrameworkInterface;
import SASKernel.LibraryAPI.StoreLib.MR_ENCL_LIST_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_PD_INFO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import plugins.EmailContent;
import plugins.ManageCIMOMServer;
import plugins.PluginStart;
import plugins.Utils.Resource;
import standin.StandInController;

/** Usage: [--desc FILE] [--cimom HOST PORT USER PASSWORD] [--drive ID] */
public class PluginExample {

    /**
     * Parses the options in one pass, each option consuming its values by advancing i; --cimom
     * moves i by 4 plus the loop's own step. PluginStart gets the CIMOM flag only when --cimom was
     * given, and always controller 0.
     */
    public static void main(String[] argv) {
        List<String> args = new ArrayList<>(Arrays.asList(argv));
        String desc = "stubs/controller.properties";
        short drive = 0;
        ManageCIMOMServer cimom = null;
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i).equals("--desc"))
                desc = args.get(++i);
            else if (args.get(i).equals("--drive"))
                drive = Short.parseShort(args.get(++i));
            else if (args.get(i).equals("--cimom")) {
                cimom = new ManageCIMOMServer(args.get(i + 1), Integer.parseInt(args.get(i + 2)), args.get(i + 3), args.get(i + 4));
                i += 4;
            } else
                throw new IllegalArgumentException("unknown argument " + args.get(i));
        }
        StandInController c = StandInController.load(desc);
        // the host's part: 0x1002 (direct) and 271 (through the CIMOM server) both go to the stand-in
        FrameworkInterface fw = (op, info) -> {
            byte[] r = c.process(op, info.getBuffer());
            // A null reply makes fireDCMDCommand return -1, so the getters below report no data.
            if (r == null)
                return false;
            info.setBuffer(r);
            return true;
        };
        PluginStart plugins = new PluginStart("host", "controller", fw, cimom, cimom != null, 0);

        EmailContent mail = plugins.getEmailContent();
        for (Object line : mail.getDriverDetails())
            System.out.println(line);
        for (Object line : mail.getImageDetails())
            System.out.println(line);

        MR_ENCL_LIST_EXT encl = plugins.getEnclosureList();
        System.out.println("Enclosures: " + (encl == null ? "none" : encl.getcount()));
        // The loop runs zero times when the enclosure list is null. & 0xFFFF keeps the low 16 bits
        // as an unsigned number, so an id read as -1 prints as 65535.
        for (int i = 0; encl != null && i < encl.getcount(); i++)
            System.out.println("  enclosure " + (encl.getdeviceId(i) & 0xFFFF) + ": " + encl.getnumSlots(i) + " slots, "
                + encl.getpdCount(i) + " drives");

        MR_PD_INFO pd = plugins.getPhysicalDriveInfo(drive);
        if (pd == null) {
            System.out.println("Drive " + drive + ": no information");
            return;
        }
        // mediaType 1 prints SSD and driveType 2 prints SATA; any other value prints HDD or SAS.
        // zeroTrim cuts the vendor and product fields at their first NUL.
        System.out.println("Drive " + pd.getdeviceId() + ": enclosure " + (pd.getenclDeviceId() & 0xFFFF) + " slot "
            + pd.getslotNumber() + ", " + Resource.zeroTrim(pd.getvendorId()) + " " + Resource.zeroTrim(pd.getproductId())
            + ", " + (pd.getmediaType() == 1 ? "SSD" : "HDD") + " " + (pd.getdriveType() == 2 ? "SATA" : "SAS") + ", "
            + pd.getsize() + " MB, block " + pd.getUserDataBlockSize() + ", state " + pd.getfwState() + ", FDE "
            + pd.getfdeCapable() + "/" + pd.getfdeSecured() + ", PI " + pd.getpiCapable());
    }
}
