/*
 * Runs PluginStart over a StandInController loaded from ../stubs/controller.properties. A lambda
 * framework records every opcode and buffer it is handed before answering through process. start
 * clears those records, so they only hold the commands sent since the latest start. The looped
 * tests check the CIMOM prefix after the loop, when the last pass was the CIMOM one. The refusal
 * test uses a framework that returns false for everything and expects null or empty results.
 */
package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Framework.FrameworkInterface;
import SASKernel.LibraryAPI.StoreLib.MR_ENCL_LIST_EXT;
import SASKernel.LibraryAPI.StoreLib.MR_PD_INFO;
import Services.FrameworkUtilities;
import Services.NetworkToJavaConverter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import standin.StandInController;

/** The plug-ins as the host starts them, on the sample stand-in, directly and through a CIMOM server. */
public class PluginStartTest {
    private static final int PORT = 5989;
    private static final List<String> IMAGE = Arrays.asList("Image Details---", "BIOS Version : 2.34.56.7",
        "Firmware Package Version: 1.2.3-0045", "Firmware Version : 1.23.45-6789");
    private final List<Integer> m_ops = new ArrayList<Integer>();
    private final List<byte[]> m_sent = new ArrayList<byte[]>();

    /** Direct when cimom is false, else through "localhost":PORT; records what the framework is handed. */
    private PluginStart start(boolean cimom) {
        final StandInController c = StandInController.load("../stubs/controller.properties");
        // The buffer reference is recorded before process runs. On the direct path process answers
        // in place, so the recorded array ends up holding the reply. On path 271 process works on
        // a copy, so the recorded CIMOM prefix stays intact for assertCimomPrefix.
        FrameworkInterface fw = (op, info) -> {
            m_ops.add(op);
            m_sent.add(info.getBuffer());
            byte[] r = c.process(op, info.getBuffer());
            // process gives null for an opcode it does not handle, and returning false then makes
            // fireDCMDCommand return -1.
            if (r == null)
                return false;
            info.setBuffer(r);
            return true;
        };
        m_ops.clear();
        m_sent.clear();
        return new PluginStart("sender", "receiver", fw, new ManageCIMOMServer("localhost", PORT, "admin", "secret"), cimom, 0);
    }

    /** Every command went as opcode 271 behind the 552-byte CIMOM prefix. */
    private void assertCimomPrefix() {
        assertFalse(m_ops.isEmpty());
        for (int i = 0; i < m_ops.size(); i++) {
            byte[] b = m_sent.get(i);
            assertEquals(271, (int) m_ops.get(i));
            assertEquals(271, NetworkToJavaConverter.byteArrayToInt(b, 0));
            // Each field is read at the offset ProcessCommand writes it: the host in 32 bytes from
            // 4, the port at 36, the user name in 256 bytes from 40 and the password in 256 bytes
            // from 296. trim drops the NUL padding, because String.trim removes characters up to
            // U+0020.
            assertEquals("localhost", new String(b, 4, 32).trim());
            assertEquals(PORT, NetworkToJavaConverter.byteArrayToInt(b, 36));
            assertEquals("admin", new String(b, 40, 256).trim());
            assertEquals("secret", new String(b, 296, 256).trim());
        }
    }

    @Test
    public void emailContentDirectAndThroughCimom() {
        EmailContent e = start(false).getEmailContent();
        assertEquals(Arrays.asList("System Details---", "IP Address: " + FrameworkUtilities.getLocalHostAddress(),
            "OS Name: Linux", "OS Version:6.1.0", "Driver Name: sasraid", "Driver Version: 04.567.89.01"),
            e.getDriverDetails());
        assertEquals(IMAGE, e.getImageDetails());
        assertTrue(m_ops.stream().allMatch(op -> op == 0x1002));

        e = start(true).getEmailContent();
        assertEquals(Arrays.asList("System Details---", "IP Address: localhost"), e.getDriverDetails());
        assertEquals(IMAGE, e.getImageDetails());
        assertCimomPrefix();
    }

    @Test
    public void enclosureListDirectAndThroughCimom() {
        // Both passes expect the same enclosure values, since the CIMOM prefix only changes how
        // commands travel.
        for (boolean cimom : new boolean[] {false, true}) {
            MR_ENCL_LIST_EXT l = start(cimom).getEnclosureList();
            assertEquals(2, l.getcount());
            assertEquals(252, l.getdeviceId(0));
            assertEquals(12, l.getnumSlots(0));
            assertEquals(12, l.getpdCount(0));
            assertEquals(253, l.getdeviceId(1));
            assertEquals(11, l.getpdCount(1));
        }
        assertCimomPrefix();
    }

    @Test
    public void physicalDriveInfoDirectAndThroughCimom() {
        for (boolean cimom : new boolean[] {false, true}) {
            MR_PD_INFO pd = start(cimom).getPhysicalDriveInfo((short) (cimom ? 21 : 17));
            assertEquals(cimom ? 21 : 17, pd.getdeviceId());
            assertEquals(253, pd.getenclDeviceId());
            assertEquals(cimom ? 9 : 5, pd.getslotNumber());
            assertEquals(cimom ? 3 : 0, pd.getfwState());
            assertEquals(cimom ? 512 : 4096, pd.getUserDataBlockSize());
            assertEquals(1144641L, pd.getsize());
            assertEquals(cimom ? "HSE1200" : "HS1200K", new String(pd.getproductId()).trim());
        }
        assertCimomPrefix();
    }

    @Test
    public void refusedCommandsLeaveNoResult() {
        for (boolean cimom : new boolean[] {false, true}) {
            PluginStart s = new PluginStart("sender", "receiver", (op, info) -> false,
                new ManageCIMOMServer("localhost", PORT, "admin", "secret"), cimom, 0);
            assertNull(s.getEnclosureList());
            assertNull(s.getPhysicalDriveInfo((short) 21));
            // getEmailContent still returns an object, because PluginStart passes a null
            // MR_CTRL_INFO on when the command is refused, and its image list is expected to be
            // empty.
            assertTrue(s.getEmailContent().getImageDetails().isEmpty());
        }
    }
}
