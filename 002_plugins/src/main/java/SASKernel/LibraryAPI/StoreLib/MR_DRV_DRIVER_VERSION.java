/*
 * Views 112 bytes as four fixed-width text fields: OS name, OS version, driver name and driver
 * version. Each getter returns a copy with any padding bytes kept.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Host OS and driver names and versions (112 bytes). */
public class MR_DRV_DRIVER_VERSION extends StoreLibStructure {

    public MR_DRV_DRIVER_VERSION(byte[] data, int offset) {
        super(data, offset, 112);
    }

    public byte[] getosName() {
        return bytes(0, 32);
    }

    public byte[] getosVersion() {
        return bytes(32, 32);
    }

    public byte[] getdriverName() {
        return bytes(64, 16);
    }

    public byte[] getdriverVersion() {
        return bytes(80, 32);
    }
}
