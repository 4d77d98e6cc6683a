package GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GUIHelper.AdapterHelper;
import SASKernel.Operations.OperationDetails;
import SASKernel.SASAdapter.SASAdapter;
import Utils.Resource;
import java.util.List;
import java.util.Properties;
import org.junit.Test;

/** Job 8: drive security (opcode 18153472) is refused with the matching error form, or disabled after a yes. */
public class DriveSecurityPanelTest {
    private static final String GROUP = "Drive Group 4", JBOD = "Drive 253:9";

    /** isReady with the one dialog it shows answered by button; returns that dialog's text. */
    private static String ready(AdapterHelper helper, String button) {
        List<String> seen = TestFixture.answer(button);
        assertTrue(new OperationDetailPanel(new OperationDetails(18153472, "Security", "Drive security"), helper).isReady());
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    /** The stand-in's security key, read anew. */
    private static boolean keyAssigned(AdapterHelper helper) {
        SASAdapter adapter = (SASAdapter) helper.getDeviceObject();
        adapter.refresh();
        return adapter.getInformation().getsecurityKeyAssigned() != 0;
    }

    /** An adapter on the sample with the given drives not secured. */
    private static AdapterHelper unsecured(String... pds) {
        Properties p = TestFixture.sample();
        for (String pd : pds) {
            String[] c = p.getProperty(pd).split(",");
            c[7] = "0";
            p.setProperty(pd, String.join(",", c));
        }
        return TestFixture.adapter(p);
    }

    @Test
    public void secureGroupsOrJbodDrivesRefuseWithTheMatchingForm() {
        String title = Resource.getString("TITLE_CANNOT_DISABLE_DRIVE_SECURITY");
        AdapterHelper helper = TestFixture.adapter();
        String text = ready(helper, "OK");
        assertTrue(text, text.startsWith(title) && text.contains(GROUP) && text.contains(JBOD));
        assertTrue(keyAssigned(helper));

        text = ready(unsecured("pd.21"), "OK");
        assertTrue(text, text.startsWith(title) && text.contains(GROUP) && !text.contains(JBOD));

        text = ready(unsecured("pd.8", "pd.9"), "OK");
        assertTrue(text, text.startsWith(title) && text.contains(JBOD) && !text.contains("Drive Group"));
    }

    @Test
    public void nothingSecureAsksThenDisablesOnYes() {
        AdapterHelper helper = unsecured("pd.8", "pd.9", "pd.21");
        String text = ready(helper, "No");
        assertTrue(text, text.contains(Resource.getString("MSG_DISABLE_DRIVE_SECURITY_CONFIRM", "Disable drive security on this controller?")));
        assertTrue(keyAssigned(helper));
        ready(helper, "Yes");
        assertFalse(keyAssigned(helper));
    }
}
