package GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GUIHelper.AdapterHelper;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import Utils.Resource;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.Test;

/** Drive security (opcode 18153472) is refused with the matching error form, or disabled after a yes. */
public class DriveSecurityPanelTest {
    private static final String GROUP = "Drive Group 4", JBOD = "Drive 253:9";
    private final List<Integer> m_dcmds = new ArrayList<Integer>();

    /** isReady with the one dialog it shows answered by button; returns that dialog's text. */
    private static String ready(AdapterHelper helper, String button) {
        List<String> seen = TestFixture.answer(button);
        assertTrue(new OperationDetailPanel(new OperationDetails(18153472, "Security", "Drive security"), helper).isReady());
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    /** Whether the disable-security command went through the framework bridge. */
    private boolean disableSent() {
        return m_dcmds.contains(SASAdapter.SECURITY_DISABLE);
    }

    /** An adapter on the sample with the given drives not secured, recording the DCMDs sent. */
    private AdapterHelper unsecured(String... pds) {
        Properties p = TestFixture.sample();
        for (String pd : pds) {
            String[] c = p.getProperty(pd).split(",");
            c[7] = "0";
            p.setProperty(pd, String.join(",", c));
        }
        return TestFixture.adapter(p, m_dcmds);
    }

    @Test
    public void secureGroupsOrJbodDrivesRefuseWithTheMatchingForm() {
        String title = Resource.getString("TITLE_CANNOT_DISABLE_DRIVE_SECURITY");
        String text = ready(unsecured(), "OK");
        assertTrue(text, text.startsWith(title) && text.contains(GROUP) && text.contains(JBOD));

        text = ready(unsecured("pd.21"), "OK");
        assertTrue(text, text.startsWith(title) && text.contains(GROUP) && !text.contains(JBOD));

        text = ready(unsecured("pd.8", "pd.9"), "OK");
        assertTrue(text, text.startsWith(title) && text.contains(JBOD) && !text.contains("Drive Group"));
        assertFalse(disableSent());
    }

    @Test
    public void nothingSecureAsksThenDisablesOnYes() {
        AdapterHelper helper = unsecured("pd.8", "pd.9", "pd.21");
        String text = ready(helper, "No");
        assertTrue(text, text.contains(Resource.getString("MSG_DISABLE_DRIVE_SECURITY_CONFIRM", "Disable drive security on this controller?")));
        assertFalse(disableSent());
        ready(helper, "Yes");
        assertTrue(disableSent());
    }
}
