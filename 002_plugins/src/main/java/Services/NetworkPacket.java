package Services;

/** Network header helpers. */
public class NetworkPacket {

    /** The string's bytes in a 24-byte field, zero padded or cut. */
    public static byte[] convertWWNStringToByteArray(String wwn) {
        byte[] b = new byte[24];
        byte[] s = wwn.getBytes();
        System.arraycopy(s, 0, b, 0, Math.min(s.length, b.length));
        return b;
    }
}
