/*
 * Turns the host, user name and password into their bytes in the platform default charset, and the
 * port into 4 little-endian bytes through NetworkToJavaConverter, all once at construction. The
 * getters hand out those same arrays, so writing into one changes what every later caller sees.
 */
package plugins;

import Services.NetworkToJavaConverter;

/** A CIMOM server's host, port, user and password as the bytes of the CIMOM prefix. */
public class ManageCIMOMServer {

    private byte[] m_ip;
    private byte[] m_port = new byte[4];
    private byte[] m_userName;
    private byte[] m_password;

    public ManageCIMOMServer(String host, int port, String userName, String password) {
        m_ip = host.getBytes();
        NetworkToJavaConverter.intToByteArray(port, m_port, 0);
        m_userName = userName.getBytes();
        m_password = password.getBytes();
    }

    public byte[] getCIMMOMIP() {
        return m_ip;
    }

    public byte[] getCIMMOMPort() {
        return m_port;
    }

    public byte[] getCIMMOMUserName() {
        return m_userName;
    }

    public byte[] getCIMMOMPassword() {
        return m_password;
    }
}
