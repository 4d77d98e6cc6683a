package SASKernel.LibraryAPI.StoreLib;

import SASKernel.LibraryAPI.StoreLib.Constants.MR_LD_BITMAP;

/** Consistency-check schedule of controllers with extended VD ids (400 bytes). */
public class MR_CC_SCHEDULE_PROPERTIES_EXT extends StoreLibStructure {

    public MR_CC_SCHEDULE_PROPERTIES_EXT(byte[] data, int offset) {
        super(data, offset, 400);
    }

    public byte getOpMode() {
        return get8(0);
    }

    public void setOpMode(byte v) {
        put8(0, v);
    }

    public char getExcludeLdCount() {
        return (char) get16(2);
    }

    public void setExcludeLdCount(char v) {
        put16(2, v);
    }

    public int getExecFreq() {
        return get32(4);
    }

    public void setExecFreq(int v) {
        put32(4, v);
    }

    /** Next start in seconds since 2000-01-01 00:00 local time. */
    public int getNextExec() {
        return get32(8);
    }

    public void setNextExec(int v) {
        put32(8, v);
    }

    /** A copy of the excluded VD ids. */
    public MR_LD_BITMAP getExcludedLdMap() {
        return new MR_LD_BITMAP(m_data, m_offset + 144);
    }

    public void setExcludedLdMap(MR_LD_BITMAP map) {
        putBytes(144, map.getByteValue(), 256);
    }
}
