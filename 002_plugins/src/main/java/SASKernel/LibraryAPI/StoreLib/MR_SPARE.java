package SASKernel.LibraryAPI.StoreLib;

/** A hot spare: drive, type and the drive groups it serves (48 bytes). */
public class MR_SPARE extends StoreLibStructure {

    public MR_SPARE(MR_PD_REF ref) {
        super(new byte[48], 0, 48);
        putBytes(0, ref.getByteArray(), 4);
    }

    public spareType_MR_SPARE getspareType_MR_SPARE1() {
        return new spareType_MR_SPARE(m_data, m_offset + 4);
    }

    public void setarrayRef(short[] refs, byte count) {
        put8(8, count);
        putShorts(10, refs, 16);
    }
}
