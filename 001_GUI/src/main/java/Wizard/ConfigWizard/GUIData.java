package Wizard.ConfigWizard;

/** A combo item: the text it shows and its flag value. */
public class GUIData {
    public int flag;
    private String m_text;

    public GUIData(String text, int flag) {
        m_text = text;
        this.flag = flag;
    }

    public String toString() {
        return m_text;
    }
}
