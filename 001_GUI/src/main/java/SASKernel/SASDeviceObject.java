package SASKernel;

/** Common base of the controller, drive, drive-group, VD and battery objects. */
public abstract class SASDeviceObject {
    private SASDeviceObject m_parent;

    protected SASDeviceObject(SASDeviceObject parent) {
        m_parent = parent;
    }

    public abstract short getID();

    public abstract long getSize();

    public SASDeviceObject parent() {
        return m_parent;
    }
}
