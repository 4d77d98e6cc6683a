/*
 * Hands StoreLibStructure the buffer, offset and width 8. Six getters return get8 of bytes 0 to 5
 * raw, one byte per link speed, and bytes 6 and 7 have no accessor.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Supported link speeds (8 bytes of MR_CTRL_INFO). */
public class deviceInterface_MR_CTRL_INFO extends StoreLibStructure {

    public deviceInterface_MR_CTRL_INFO(byte[] data, int offset) {
        super(data, offset, 8);
    }

    public byte getSAS_3G() {
        return get8(0);
    }

    public byte getSAS_6G() {
        return get8(1);
    }

    public byte getSAS_12G() {
        return get8(2);
    }

    public byte getSATA_1_5G() {
        return get8(3);
    }

    public byte getSATA_3G() {
        return get8(4);
    }

    public byte getSATA_6G() {
        return get8(5);
    }
}
