package GUI;

import SASKernel.LibraryAPI.StoreLib.MR_CTRL_PROP;
import Utils.Resource;
import java.awt.GridLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Power-save settings: spin-down of unconfigured drives and the spin-down delay in minutes. Only the one the
 * controller takes is enabled: the flag with a power state for configured drives, else the delay.
 */
public class ManagePowerSettingsPanel extends JPanel {
    private JCheckBox m_spinDown;
    private JSpinner m_delay;

    public ManagePowerSettingsPanel(MR_CTRL_PROP prop, boolean powerStateForConfig) {
        super(new GridLayout(2, 2, 5, 5));
        setOpaque(false);
        m_spinDown = new JCheckBox(Resource.getString("LABEL_SPINDOWN_UNCONFIGURED", "Enable power save for unconfigured drives"),
                prop.getOnOffProperties_MR_CTRL_PROP().getEnableSpinDownUnconfigured() != 0);
        m_spinDown.setOpaque(false);
        m_delay = new JSpinner(new SpinnerNumberModel(prop.getspinDownTime() & 0xFFFF, 0, 65535, 1));
        m_spinDown.setEnabled(powerStateForConfig);
        m_delay.setEnabled(!powerStateForConfig);
        add(m_spinDown);
        add(new JLabel());
        add(new JLabel(Resource.getString("LABEL_SPINDOWN_DELAY", "Spin-down delay (minutes):")));
        add(m_delay);
    }

    public boolean getSelectedPowerSaveMode() {
        return m_spinDown.isSelected();
    }

    public int getSpinDownDelayTime() {
        return ((Integer) m_delay.getValue()).intValue();
    }
}
