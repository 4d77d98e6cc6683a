/*
 * Builds a command as one byte array, a 44-byte header followed by dataLen data bytes. The two
 * longer constructors start from the basic one and then copy a payload at 44 or a mailbox at 12.
 */
package SASKernel.LibraryAPI.StoreLib;

import Services.NetworkToJavaConverter;

/** A command packet: header (0 type, 1 command, 4 ctrl id, 8 data length, 12 mailbox[8], 20 status), data from 44. */
public class SimpleCommandPacket {

    private byte[] m_data;

    public SimpleCommandPacket(byte type, byte cmd, int ctrlId, int dataLen) {
        // The array is sized for the header plus data, and any bytes not filled stay zero.
        m_data = new byte[44 + dataLen];
        m_data[0] = type;
        m_data[1] = cmd;
        NetworkToJavaConverter.intToByteArray(ctrlId, m_data, 4);
        NetworkToJavaConverter.intToByteArray(dataLen, m_data, 8);
    }

    public SimpleCommandPacket(byte type, byte cmd, int ctrlId, int dataLen, byte[] payload) {
        this(type, cmd, ctrlId, dataLen);
        // A payload longer than dataLen throws IndexOutOfBoundsException, and a shorter one leaves
        // the rest zero.
        System.arraycopy(payload, 0, m_data, 44, payload.length);
    }

    public SimpleCommandPacket(byte type, byte cmd, int ctrlId, byte[] mbox, int dataLen) {
        this(type, cmd, ctrlId, dataLen);
        // An mbox longer than 8 bytes runs into the status field at 20.
        System.arraycopy(mbox, 0, m_data, 12, mbox.length);
    }

    public byte[] getByteArray() {
        // Returns the internal array, so changes by the caller alter this packet.
        return m_data;
    }
}
