/*
 * Width 4 over the caller's buffer. Three getters return bytes 0 to 2 as raw signed bytes, and
 * byte 3 has no getter.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Drive mixing rules, 0 = not allowed (4 bytes of MR_CTRL_INFO). */
public class pdMixSupport_MR_CTRL_INFO extends StoreLibStructure {

    public pdMixSupport_MR_CTRL_INFO(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public byte getallowMixInLD() {
        return get8(0);
    }

    public byte getallowSSDMixInLD() {
        return get8(1);
    }

    public byte getallowMixSSDHDDInLD() {
        return get8(2);
    }
}
