/*
 * Checks that the power save panel enables only one of its two controls, depending on the
 * controller's PowerStateForConfig setting. It also checks that isReady writes only that control's
 * value into an MR_CTRL_PROP while the adapter's cached properties keep their values. The controls
 * are reached by a type search through the component tree rather than by field name.
 */
package GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GUIHelper.AdapterHelper;
import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import SASKernel.Operations.OperationDetails;
import java.awt.Component;
import java.awt.Container;
import java.util.Properties;
import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import org.junit.Test;

/**
 * Power save (opcode 40) offers and sets the spin-down flag or the delay in a copy of the controller
 * properties.
 */
public class PowerSavePanelTest {

    /**
     * Depth-first search for the first component of the given type, checking each child before its
     * descendants; it returns null if none is found.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            T t = type.isInstance(k) ? type.cast(k) : k instanceof Container ? find((Container) k, type) : null;
            if (t != null)
                return t;
        }
        return null;
    }

    @Test
    public void isReadySetsFlagWithPowerStateElseDelay() {
        // Runs the same steps for both settings of ctrl.pd.PowerStateForConfig, each on a fresh
        // adapter.
        for (boolean powerState : new boolean[] {true, false}) {
            Properties p = TestFixture.sample();
            p.setProperty("ctrl.pd.PowerStateForConfig", powerState ? "1" : "0");
            AdapterHelper helper = TestFixture.adapter(p);
            OperationDetails op = new OperationDetails(40, "Power save", "Power save");
            OperationDetailPanel panel = new OperationDetailPanel(op, helper);
            ManagePowerSettingsPanel settings = find(panel, ManagePowerSettingsPanel.class);
            JCheckBox spinDown = find(settings, JCheckBox.class);
            JSpinner delay = find(settings, JSpinner.class);
            assertEquals(powerState, spinDown.isEnabled());
            assertEquals(!powerState, delay.isEnabled());
            // Both controls are changed, but only the enabled one counts: with the setting on, the
            // spin-down flag becomes 0 and the delay stays 30; with it off, the flag stays 1 and
            // the delay becomes 45.
            spinDown.setSelected(false);
            delay.setValue(45);
            assertTrue(panel.isReady());

            MR_CTRL_PROP prop = (MR_CTRL_PROP) op.getParam();
            assertEquals(powerState ? 0 : 1, prop.getOnOffProperties_MR_CTRL_PROP().getEnableSpinDownUnconfigured());
            assertEquals(powerState ? 30 : 45, prop.getspinDownTime());
            // An untouched field keeping 30, and the cached properties keeping 1 and 30, show the
            // parameter is a separate copy.
            assertEquals(30, prop.getrebuildRate());
            MR_CTRL_PROP cached = helper.getAdapterProperties();
            assertEquals(1, cached.getOnOffProperties_MR_CTRL_PROP().getEnableSpinDownUnconfigured());
            assertEquals(30, cached.getspinDownTime());
        }
    }
}
