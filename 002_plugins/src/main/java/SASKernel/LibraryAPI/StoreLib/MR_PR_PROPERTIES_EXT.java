package SASKernel.LibraryAPI.StoreLib;

import SASKernel.LibraryAPI.StoreLib.Constants.MR_LD_BITMAP;

/** Patrol-read properties of controllers with extended VD ids; the same bytes as MR_PR_PROPERTIES. */
public class MR_PR_PROPERTIES_EXT extends MR_PR_PROPERTIES {

    public MR_PR_PROPERTIES_EXT(byte[] data, int offset) {
        super(data, offset);
    }

    public byte getOpMode() {
        return get8(0);
    }

    public void setOpMode(byte v) {
        put8(0, v);
    }

    public void setMaxPD(char v) {
        setmaxPD(v);
    }

    public byte getExcludeLdCount() {
        return (byte) get16(2);
    }

    public void setExcludeLdCount(byte v) {
        put16(2, v & 0xFF);
    }

    public int getExecFreq() {
        return getexecFreq();
    }

    public void setExecFreq(int v) {
        setexecFreq(v);
    }

    /** A copy of the excluded VD ids. */
    public MR_LD_BITMAP getExcludedLdMap() {
        return new MR_LD_BITMAP(m_data, m_offset + 144);
    }

    public void setExcludedLdMap(MR_LD_BITMAP map) {
        putBytes(144, map.getByteValue(), 256);
    }
}
