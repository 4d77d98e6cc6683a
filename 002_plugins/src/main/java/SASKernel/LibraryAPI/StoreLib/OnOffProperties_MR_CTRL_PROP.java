package SASKernel.LibraryAPI.StoreLib;

/** On/off switches of the controller properties (4 bytes of MR_CTRL_PROP). */
public class OnOffProperties_MR_CTRL_PROP extends StoreLibStructure {

    public OnOffProperties_MR_CTRL_PROP(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public int getEnableSpinDownUnconfigured() {
        return get8(0);
    }

    public void setEnableSpinDownUnconfigured(int v) {
        put8(0, v);
    }
}
