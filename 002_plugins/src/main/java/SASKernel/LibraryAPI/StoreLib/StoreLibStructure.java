/*
 * Gives each structure offset-relative access to a shared byte array. Nested structures built over
 * the same array at a larger offset read and write the same bytes. Accessor offsets are relative
 * to m_offset, and multi-byte values go through NetworkToJavaConverter.
 */
package SASKernel.LibraryAPI.StoreLib;

import Services.NetworkToJavaConverter;
import java.util.Arrays;

/** Base of the structures: a little-endian view on m_size bytes of m_data from m_offset. */
abstract class StoreLibStructure {

    /**
     * Package-visible so subclasses can build nested views over the same array.
     */
    byte[] m_data;
    int m_offset;
    /**
     * Only getByteArray uses this size, and the accessors do not check against it.
     */
    private int m_size;

    StoreLibStructure(byte[] data, int offset, int size) {
        m_data = data;
        m_offset = offset;
        m_size = size;
    }

    /** A copy of the structure's bytes. */
    public byte[] getByteArray() {
        // SL_DCMD_INPUT_T overrides this method to append its data.
        return Arrays.copyOfRange(m_data, m_offset, m_offset + m_size);
    }

    byte get8(int o) {
        return m_data[m_offset + o];
    }

    void put8(int o, int v) {
        // Only the low 8 bits are kept, so 0x1FF is stored as 0xFF.
        m_data[m_offset + o] = (byte) v;
    }

    short get16(int o) {
        return NetworkToJavaConverter.byteArrayToShort(m_data, m_offset + o);
    }

    void put16(int o, int v) {
        // The cast keeps the low 16 bits, so 0x12345 is written as 0x2345.
        NetworkToJavaConverter.shortTobyteArray((short) v, m_data, m_offset + o);
    }

    int get32(int o) {
        return NetworkToJavaConverter.byteArrayToInt(m_data, m_offset + o);
    }

    void put32(int o, int v) {
        NetworkToJavaConverter.intToByteArray(v, m_data, m_offset + o);
    }

    long get64(int o) {
        return NetworkToJavaConverter.byteArrayToLong(m_data, m_offset + o);
    }

    byte[] bytes(int o, int n) {
        return Arrays.copyOfRange(m_data, m_offset + o, m_offset + o + n);
    }

    /** Copies b into the n-byte field at o, zero padded or cut. */
    void putBytes(int o, byte[] b, int n) {
        // The field is cleared first, so 3 bytes copied into a 16-byte field leave 13 zero bytes.
        Arrays.fill(m_data, m_offset + o, m_offset + o + n, (byte) 0);
        System.arraycopy(b, 0, m_data, m_offset + o, Math.min(b.length, n));
    }

    short[] shorts(int o, int n) {
        short[] s = new short[n];
        for (int i = 0; i < n; i++)
            s[i] = get16(o + 2 * i);
        return s;
    }

    void putShorts(int o, short[] s, int n) {
        for (int i = 0; i < n; i++)
            put16(o + 2 * i, i < s.length ? s[i] : 0);
    }
}
