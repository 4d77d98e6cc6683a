/*
 * Reads and writes a 400-byte consistency-check schedule in place. Setters change the shared
 * buffer directly.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Consistency-check schedule (400 bytes). */
public class MR_CC_SCHEDULE_PROPERTIES extends StoreLibStructure {

    public MR_CC_SCHEDULE_PROPERTIES(byte[] data, int offset) {
        super(data, offset, 400);
    }

    public byte getopMode() {
        return get8(0);
    }

    public void setopMode(byte v) {
        put8(0, v);
    }

    /**
     * The cast to char makes the count unsigned: bytes FF FF read as 65535.
     */
    public char getexcludeLdCount() {
        return (char) get16(2);
    }

    public void setexcludeLdCount(char v) {
        put16(2, v);
    }

    public int getexecFreq() {
        return get32(4);
    }

    public void setexecFreq(int v) {
        put32(4, v);
    }

    /** Next start in seconds since 2000-01-01 00:00 local time. */
    public int getnextExec() {
        return get32(8);
    }

    public void setnextExec(int v) {
        put32(8, v);
    }

    /**
     * Returns a new array of 64 ids taken from bytes 16 to 143.
     */
    public short[] getexcludedLD() {
        return shorts(16, 64);
    }

    /**
     * Arrays shorter than 64 are padded with zeros, and longer ones are cut at 64.
     */
    public void setexcludedLD(short[] v) {
        putShorts(16, v, 64);
    }
}
