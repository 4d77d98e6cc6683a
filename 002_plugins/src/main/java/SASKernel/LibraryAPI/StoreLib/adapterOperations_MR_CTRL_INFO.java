/*
 * Hands StoreLibStructure the buffer, offset and width 8. Seven getters return get8 of bytes 0 to
 * 6 as raw signed bytes, so byte 7 of the span has no accessor and a stored value above 127 comes
 * back negative.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Controller operation capabilities (8 bytes of MR_CTRL_INFO). */
public class adapterOperations_MR_CTRL_INFO extends StoreLibStructure {

    public adapterOperations_MR_CTRL_INFO(byte[] data, int offset) {
        super(data, offset, 8);
    }

    public byte getrbldRate() {
        return get8(0);
    }

    public byte getpatrolRate() {
        return get8(1);
    }

    public byte getbgiRate() {
        return get8(2);
    }

    public byte getccRate() {
        return get8(3);
    }

    public byte getreconRate() {
        return get8(4);
    }

    public byte getbbu() {
        return get8(5);
    }

    public byte getpatrolRead() {
        return get8(6);
    }
}
