/*
 * Reads a phy count byte and the 16-byte phy entries that follow from byte 8.
 */
package SASKernel.LibraryAPI.StoreLib;

/** The controller's phys (264 bytes). */
public class MR_SAS_PHY_CONNECTIONS extends StoreLibStructure {

    public MR_SAS_PHY_CONNECTIONS(byte[] data, int offset) {
        super(data, offset, 264);
    }

    public int getcount() {
        return get8(0) & 0xFF;
    }

    public MR_SAS_PHY_CONNECTION[] getphy() {
        // The array length comes from the count byte. With 16 phys, the last entry spans 248 to
        // 263, which fills the 264 bytes.
        MR_SAS_PHY_CONNECTION[] p = new MR_SAS_PHY_CONNECTION[getcount()];
        for (int i = 0; i < p.length; i++)
            p[i] = new MR_SAS_PHY_CONNECTION(m_data, m_offset + 8 + 16 * i);
        return p;
    }
}
