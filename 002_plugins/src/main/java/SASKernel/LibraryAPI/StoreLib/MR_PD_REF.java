/*
 * Four bytes holding a drive's device id at 0 and its sequence number at 2.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Reference to a physical drive (4 bytes). */
public class MR_PD_REF extends StoreLibStructure {

    public MR_PD_REF(byte[] data, int offset) {
        super(data, offset, 4);
    }

    public MR_PD_REF(short deviceId, short seqNum) {
        // Owns a new 4-byte buffer instead of viewing a caller's array.
        this(new byte[4], 0);
        put16(0, deviceId);
        put16(2, seqNum);
    }
}
