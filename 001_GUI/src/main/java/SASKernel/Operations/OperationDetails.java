/*
 * Carries one operation picked in the GUI. The name and description are fixed at construction,
 * while the opcode, an untyped parameter and a batch flag can be set afterwards.
 */
package SASKernel.Operations;

/** An operation chosen in the GUI: its opcode, texts and parameter. */
public class OperationDetails {
    private int m_opcode;
    private String m_name;
    private String m_description;
    /**
     * Untyped: the setter stores any object and getParam returns it as stored, so the reader must
     * know which type goes with the opcode.
     */
    private Object m_param;
    /**
     * False until setBatchOperation is called.
     */
    private boolean m_batch;

    public OperationDetails(int opcode, String name, String description) {
        m_opcode = opcode;
        m_name = name;
        m_description = description;
    }

    public int getOpcode() {
        return m_opcode;
    }

    public void setOpcode(int opcode) {
        m_opcode = opcode;
    }

    public Object getParam() {
        return m_param;
    }

    public void setParameter(Object param) {
        m_param = param;
    }

    public String getName() {
        return m_name;
    }

    public String getDescription() {
        return m_description;
    }

    public boolean isBatchOperation() {
        return m_batch;
    }

    public void setBatchOperation(boolean batch) {
        m_batch = batch;
    }
}
