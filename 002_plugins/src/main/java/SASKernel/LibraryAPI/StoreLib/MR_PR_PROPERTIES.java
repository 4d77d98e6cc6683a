/*
 * Reads and writes 400 bytes of patrol-read properties in place.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Patrol-read properties (400 bytes). */
public class MR_PR_PROPERTIES extends StoreLibStructure {

    public MR_PR_PROPERTIES(byte[] data, int offset) {
        super(data, offset, 400);
    }

    public char getopMode() {
        return (char) (get8(0) & 0xFF);
    }

    public void setopMode(char v) {
        put8(0, v);
    }

    public char getmaxPD() {
        // Masked to 0..255, and the setter keeps only the low 8 bits.
        return (char) (get8(1) & 0xFF);
    }

    public void setmaxPD(char v) {
        put8(1, v);
    }

    public char getexcludeLdCount() {
        return (char) get16(2);
    }

    public void setexcludeLdCount(char v) {
        put16(2, v);
    }

    /** Seconds between runs, -1 = continuous. */
    public int getexecFreq() {
        return get32(4);
    }

    public void setexecFreq(int v) {
        put32(4, v);
    }

    /**
     * Returns a new array of 64 ids from bytes 16 to 143.
     */
    public short[] getexcludedLD() {
        return shorts(16, 64);
    }

    /**
     * Short arrays are padded with zeros, and long ones are cut at 64.
     */
    public void setexcludedLD(short[] v) {
        putShorts(16, v, 64);
    }
}
