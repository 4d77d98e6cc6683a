/*
 * Converts ints, shorts and longs to and from little-endian bytes at a caller's offset, lowest
 * byte first. All readers share one private loop over n bytes. The int and short readers cast its
 * long result down and keep only the low bits, so four 0xFF bytes read as int -1.
 */
package Services;

/** Little-endian conversions between Java values and bytes. */
public class NetworkToJavaConverter {

    public static void intToByteArray(int value, byte[] dst, int offset) {
        for (int i = 0; i < 4; i++)
            dst[offset + i] = (byte) (value >> (8 * i));
    }

    public static int byteArrayToInt(byte[] src, int offset) {
        return (int) byteArrayToLong(src, offset, 4);
    }

    public static void shortTobyteArray(short value, byte[] dst, int offset) {
        dst[offset] = (byte) value;
        dst[offset + 1] = (byte) (value >> 8);
    }

    public static short byteArrayToShort(byte[] src, int offset) {
        return (short) byteArrayToLong(src, offset, 2);
    }

    public static long byteArrayToLong(byte[] src, int offset) {
        return byteArrayToLong(src, offset, 8);
    }

    public static int unsignedCharToInt(char value) {
        return value & 0xFF;
    }

    private static long byteArrayToLong(byte[] src, int offset, int n) {
        long v = 0;
        // The loop walks from the last byte to the first and shifts left each time, which leaves
        // src[offset] in the lowest 8 bits; & 0xFF stops a negative byte from setting the high
        // bits.
        for (int i = n - 1; i >= 0; i--)
            v = (v << 8) | (src[offset + i] & 0xFF);
        return v;
    }
}
