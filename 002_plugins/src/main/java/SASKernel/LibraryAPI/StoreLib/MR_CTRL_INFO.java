/*
 * Reads a 512-byte controller information block. Scalar getters read single bytes or a 16-bit
 * count, and byte-array getters return copies. Nested getters build objects over the same buffer
 * at fixed offsets between 448 and 480.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Controller information (512 bytes). */
public class MR_CTRL_INFO extends StoreLibStructure {

    public MR_CTRL_INFO(byte[] data, int offset) {
        super(data, offset, 512);
    }

    /**
     * A copy of all 80 bytes, with any padding bytes kept.
     */
    public byte[] getproductName() {
        return bytes(0, 80);
    }

    public byte getadapterType() {
        return get8(80);
    }

    public byte getpackageFlash() {
        return get8(81);
    }

    public byte getsupportMaxExtLDs() {
        return get8(82);
    }

    public byte getswRaid() {
        return get8(83);
    }

    public byte getsshaSupport() {
        return get8(84);
    }

    public byte getcsa() {
        return get8(85);
    }

    public byte getmaxHANodes() {
        return get8(86);
    }

    /**
     * Masking makes the count unsigned, so FF FF gives 65535, not -1.
     */
    public int getMaxPDs() {
        return get16(88) & 0xFFFF;
    }

    /**
     * Masked to 0..255, so 0x90 gives 144.
     */
    public int getimageComponentCount() {
        return get8(90) & 0xFF;
    }

    public byte[] getfwPackageVersion() {
        return bytes(96, 32);
    }

    /**
     * Always builds eight entries, 40 bytes apart from byte 128, whatever getimageComponentCount
     * says. The eighth entry starts at 128 + 7*40 = 408 and ends at 448, where adapter operations
     * begin.
     */
    public MR_FLASH_COMP_INFO[] getimageComponent_MR_CTRL_INFO() {
        MR_FLASH_COMP_INFO[] c = new MR_FLASH_COMP_INFO[8];
        for (int i = 0; i < c.length; i++)
            c[i] = new MR_FLASH_COMP_INFO(m_data, m_offset + 128 + 40 * i);
        return c;
    }

    public adapterOperations_MR_CTRL_INFO getadapterOperations_MR_CTRL_INFO() {
        // The sub-blocks at 448, 456, 464, 468, 472, 476 and 480 follow the order of the getters
        // below.
        return new adapterOperations_MR_CTRL_INFO(m_data, m_offset + 448);
    }

    public deviceInterface_MR_CTRL_INFO getdeviceInterface_MR_CTRL_INFO() {
        return new deviceInterface_MR_CTRL_INFO(m_data, m_offset + 456);
    }

    public ldOperations_MR_CTRL_INFO getldOperations_MR_CTRL_INFO() {
        return new ldOperations_MR_CTRL_INFO(m_data, m_offset + 464);
    }

    public adapterOperationsEx_MR_CTRL_INFO getadapterOperationsEx_MR_CTRL_INFO() {
        return new adapterOperationsEx_MR_CTRL_INFO(m_data, m_offset + 468);
    }

    public hwPresent_MR_CTRL_INFO gethwPresent_MR_CTRL_INFO() {
        return new hwPresent_MR_CTRL_INFO(m_data, m_offset + 472);
    }

    public pdMixSupport_MR_CTRL_INFO getpdMixSupport_MR_CTRL_INFO() {
        return new pdMixSupport_MR_CTRL_INFO(m_data, m_offset + 476);
    }

    public pdOperations_MR_CTRL_INFO getpdOperations_MR_CTRL_INFO() {
        return new pdOperations_MR_CTRL_INFO(m_data, m_offset + 480);
    }
}
