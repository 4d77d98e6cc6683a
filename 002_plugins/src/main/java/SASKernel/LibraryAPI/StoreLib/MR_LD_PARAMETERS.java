/*
 * Reads RAID parameters from 16 bytes: the level at 0, the span depth at 5 and the SSCD flag at 7.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Virtual drive RAID parameters (16 bytes). */
public class MR_LD_PARAMETERS extends StoreLibStructure {

    public MR_LD_PARAMETERS(byte[] data, int offset) {
        super(data, offset, 16);
    }

    public byte getPRL() {
        return get8(0);
    }

    public int getspanDepth() {
        // Masked to 0..255.
        return get8(5) & 0xFF;
    }

    public boolean isSSCD() {
        return get8(7) != 0;
    }
}
