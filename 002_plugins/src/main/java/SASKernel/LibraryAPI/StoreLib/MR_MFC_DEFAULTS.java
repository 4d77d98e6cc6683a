/*
 * Reads two one-byte manufacturing defaults from a 16-byte block.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Manufacturing defaults (16 bytes). */
public class MR_MFC_DEFAULTS extends StoreLibStructure {

    public MR_MFC_DEFAULTS(byte[] data, int offset) {
        super(data, offset, 16);
    }

    public byte getwriteBack() {
        return get8(0);
    }

    public byte getcacheWhenBBUBad() {
        return get8(1);
    }
}
