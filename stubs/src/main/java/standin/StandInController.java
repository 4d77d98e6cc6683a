// Stand-in for the RAID controller and its management server: answers command packets from a described state.
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/** Stand-in controller: keeps the state read from a controller description and answers packets by encoding it. */
public class StandInController {
    static final int CTRL_GET_INFO = 0x01010000, CTRL_GET_PROPERTIES = 0x01020100,
        CTRL_GET_MFC_DEFAULTS = 0x010E0200, PR_GET_PROPERTIES = 0x01070100, CC_SCHEDULE_GET = 0x01140200,
        SECURITY_DISABLE = 0x01150300, CTRL_GET_PHY_CONNECTIONS = 0x01180000,
        PD_GET_LIST = 0x02010000, PD_GET_INFO = 0x02020000, LD_GET_LIST = 0x03010000, LD_GET_INFO = 0x03020000,
        CFG_READ = 0x04010000, BBU_GET_INFO = 0x05010000, ENCL_LIST_EXT = 0x09010000;

    // Layouts "name@offset:width": width > 0 little-endian number, < 0 NUL-padded text, 0 '+'-separated u16 list.
    static final String CTRL = "productName@0:-80 adapterType@80:1 packageFlash@81:1 supportMaxExtLDs@82:1 swRaid@83:1"
        + " sshaSupport@84:1 csa@85:1 maxHANodes@86:1 securityKeyAssigned@87:1 maxPDs@88:2 fwPackageVersion@96:-32"
        + " ops.rbldRate@448:1 ops.patrolRate@449:1 ops.bgiRate@450:1 ops.ccRate@451:1 ops.reconRate@452:1"
        + " ops.bbu@453:1 ops.patrolRead@454:1 if.SAS_3G@456:1 if.SAS_6G@457:1 if.SAS_12G@458:1 if.SATA_1_5G@459:1"
        + " if.SATA_3G@460:1 if.SATA_6G@461:1 ld.writePolicy@464:1 ld.diskCachePolicy@465:1"
        + " ld.supportSSCWriteBack@466:1 opsEx.BlockSSDWriteCacheChange@468:1 hw.bbu@472:1 hw.memory@473:1"
        + " mix.allowMixInLD@476:1 mix.allowSSDMixInLD@477:1 mix.allowMixSSDHDDInLD@478:1"
        + " pd.PowerStateForConfig@480:1";
    static final String PROP = "rebuildRate@0:1 patrolReadRate@1:1 bgiRate@2:1 ccRate@3:1 reconRate@4:1"
        + " AbortCCOnError@5:1 spinDownTime@6:2 EnableSpinDownUnconfigured@8:1";
    static final String SCHED = "opMode@0:1 maxPD@1:1 execFreq@4:4 nextExec@8:4";
    static final String PD = "seqNum@2:2 enclDeviceId@4:2 slotNumber@6:1 mediaType@8:1 driveType@9:1 fwState@10:1"
        + " fdeCapable@11:1 fdeSecured@12:1 piCapable@13:1 UserDataBlockSize@14:2 size@16:8 vendorId@24:-8"
        + " productId@32:-16 ineligibleForSSCD@48:1";
    static final String LD = "name@4:-16 PRL@48:1 arrayRef@64:0 size@80:8 defaultCachePolicy@20:1 accessPolicy@22:1"
        + " diskCachePolicy@23:1 noBGI@24:1 nonShared@25:1 isSSCD@55:1 recon@131:1 enableHAShare@144:1"
        + " fullFGDisallow@145:1 csaCache@146:1 blockedDueToSSCDOffline@147:1 blockedDueToPeerUnavailability@148:1";

    private final Map<Integer, byte[]> m_fixed = new HashMap<>();
    private final TreeMap<Integer, byte[]> m_pds = new TreeMap<>(), m_lds = new TreeMap<>();
    private final List<byte[]> m_arrays = new ArrayList<>();
    private final byte[] m_driver = new byte[112];

    public StandInController(Properties p) {
        byte[] ci = new byte[512];
        enc(ci, 0, CTRL, p, "ctrl.", null);
        int n = 0;
        for (String[] r : rows(p, "ctrl.image.").values())
            enc(ci, 128 + 40 * n++, "name@0:-8 version@8:-32", null, null, r);
        ci[90] = (byte) n;
        m_fixed.put(CTRL_GET_INFO, ci);
        m_fixed.put(CTRL_GET_PROPERTIES, enc(new byte[32], 0, PROP, p, "prop.", null));
        m_fixed.put(CTRL_GET_MFC_DEFAULTS, enc(new byte[16], 0, "writeBack@0:1 cacheWhenBBUBad@1:1", p, "mfc.", null));
        m_fixed.put(PR_GET_PROPERTIES, schedule(p, "pr."));
        m_fixed.put(CC_SCHEDULE_GET, schedule(p, "cc."));
        enc(m_driver, 0, "osName@0:-32 osVersion@32:-32 driverName@64:-16 driverVersion@80:-32", p, "drv.", null);
        byte[] phys = new byte[264];
        n = 0;
        for (String[] r : rows(p, "phy.").values())
            enc(phys, 8 + 16 * n++, "sasAddr@0:8 linkSpeedControl@8:1", null, null, r);
        phys[0] = (byte) n;
        m_fixed.put(CTRL_GET_PHY_CONNECTIONS, phys);
        if (p.getProperty("bbu") != null)
            m_fixed.put(BBU_GET_INFO, enc(new byte[32], 0, "batteryType@0:1 replacePack@4:1 remainingCapacityLow@5:1"
                + " learnCycleRequested@6:1 learnCycleActive@7:1 dischargeActive@8:1", null, null, p.getProperty("bbu").split(",")));
        for (Map.Entry<Integer, String[]> e : rows(p, "pd.").entrySet()) {
            byte[] d = enc(new byte[512], 0, PD, null, null, e.getValue());
            put(d, 0, 2, e.getKey());
            m_pds.put(e.getKey(), d);
        }
        for (Map.Entry<Integer, String[]> e : rows(p, "array.").entrySet()) {
            byte[] a = new byte[64];
            String[] r = e.getValue();
            long size = Long.MAX_VALUE;
            put(a, 0, 2, e.getKey());
            a[2] = (byte) r.length;
            for (int k = 0; k < r.length; k++) {
                int dev = (int) num(r[k]);
                put(a, 16 + 2 * k, 2, dev);
                if (m_pds.containsKey(dev))
                    size = Math.min(size, get(m_pds.get(dev), 16, 8));
            }
            put(a, 8, 8, size == Long.MAX_VALUE ? 0 : size);
            m_arrays.add(a);
        }
        for (Map.Entry<Integer, String[]> e : rows(p, "ld.").entrySet()) {
            byte[] l = enc(new byte[256], 0, LD, null, null, e.getValue());
            l[0] = (byte) (int) e.getKey();
            l[53] = (byte) e.getValue()[2].split("\\+").length;
            m_lds.put(e.getKey(), l);
        }
        byte[] el = new byte[17416];
        n = 0;
        for (Map.Entry<Integer, String[]> e : rows(p, "encl.").entrySet()) {
            int o = 8 + 16 * n++, c = 0;
            put(el, o, 2, e.getKey());
            enc(el, o, "numSlots@3:1", null, null, e.getValue());
            for (byte[] d : m_pds.values())
                if (get(d, 4, 2) == e.getKey())
                    c++;
            el[o + 4] = (byte) c;
        }
        put(el, 0, 4, n);
        m_fixed.put(ENCL_LIST_EXT, el);
    }

    public static StandInController load(String path) {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            p.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StandInController(p);
    }

    /** 0x1002: answers in place; 271: strips the 552-byte CIMOM prefix and returns the answered packet. */
    public byte[] process(int frameworkOpcode, byte[] buffer) {
        // The stub drops the 552-byte prefix without reading it, so the host, port, user name and
        // password it carries have no effect, whereas a CIMOM server uses them to reach and log in
        // to the host the command is forwarded to.
        if (frameworkOpcode == 271)
            buffer = Arrays.copyOfRange(buffer, 552, buffer.length);
        else if (frameworkOpcode != 0x1002)
            return null;
        answer(buffer);
        return buffer;
    }

    private void answer(byte[] b) {
        byte[] r = null;
        int at = 44, len = b.length - 44;
        if (b[0] == 1 && b[1] == 19)
            r = m_driver;
        else if (b[0] == 2 && b[1] == 0)
            r = m_pds.get((int) get(b, 12, 2));
        else if (b[0] == 6 && b[1] == 3) {
            at = 76;
            len = Math.min((int) get(b, 64, 4), b.length - at);
            r = dcmd((int) get(b, 44, 4), (int) get(b, 52, 4));
        }
        if (r != null)
            System.arraycopy(r, 0, b, at, Math.min(r.length, len));
        put(b, 20, 4, r == null ? 1 : 0);
    }

    private byte[] dcmd(int op, int mbox) {
        byte[] r;
        int n = 0;
        switch (op) {
        case SECURITY_DISABLE:
            m_fixed.get(CTRL_GET_INFO)[87] = 0;
            return new byte[0];
        case PD_GET_LIST:
            r = new byte[1028];
            for (byte[] d : m_pds.values())
                System.arraycopy(d, 0, r, 4 + 4 * n++, 4);
            break;
        case PD_GET_INFO:
            return m_pds.get(mbox);
        case LD_GET_LIST:
            r = new byte[260];
            for (int id : m_lds.keySet())
                r[4 + n++] = (byte) id;
            break;
        case LD_GET_INFO:
            return m_lds.get(mbox);
        case CFG_READ:
            r = new byte[2056];
            for (byte[] a : m_arrays)
                System.arraycopy(a, 0, r, 8 + 64 * n++, 64);
            break;
        default:
            return m_fixed.get(op);
        }
        put(r, 0, op == CFG_READ ? 2 : 4, n);
        return r;
    }

    private static byte[] schedule(Properties p, String prefix) {
        byte[] b = enc(new byte[400], 0, SCHED, p, prefix, null);
        int n = 0;
        for (String s : p.getProperty(prefix + "excluded", "").split(","))
            if (!s.trim().isEmpty()) {
                put(b, 16 + 2 * n, 2, num(s));
                b[144 + n++] = (byte) num(s);
            }
        put(b, 2, 2, n);
        return b;
    }

    /** Writes the layout's fields at base, from keyed properties (prefix + name) or from a row of columns. */
    private static byte[] enc(byte[] b, int base, String layout, Properties p, String prefix, String[] row) {
        String[] f = layout.split(" ");
        for (int i = 0; i < f.length; i++) {
            String[] e = f[i].split("[@:]");
            String v = row == null ? p.getProperty(prefix + e[0]) : i < row.length ? row[i] : null;
            if (v == null || v.trim().isEmpty())
                continue;
            int o = base + Integer.parseInt(e[1]), w = Integer.parseInt(e[2]);
            if (w < 0) {
                byte[] t = v.trim().getBytes();
                System.arraycopy(t, 0, b, o, Math.min(t.length, -w));
            } else if (w == 0) {
                String[] l = v.split("\\+");
                for (int k = 0; k < l.length; k++)
                    put(b, o + 2 * k, 2, num(l[k]));
            } else
                put(b, o, w, num(v));
        }
        return b;
    }

    private static TreeMap<Integer, String[]> rows(Properties p, String prefix) {
        TreeMap<Integer, String[]> m = new TreeMap<>();
        for (String k : p.stringPropertyNames())
            if (k.startsWith(prefix) && k.substring(prefix.length()).matches("\\d+"))
                m.put(Integer.valueOf(k.substring(prefix.length())), p.getProperty(k).split(","));
        return m;
    }

    /** Decimal or 0x-hex; "+n" is n seconds from now, counted from 2000-01-01 local time. */
    private static long num(String v) {
        v = v.trim();
        if (v.startsWith("+"))
            return (System.currentTimeMillis() - new GregorianCalendar(2000, 0, 1).getTimeInMillis()) / 1000
                + Long.parseLong(v.substring(1));
        return Long.decode(v);
    }

    private static void put(byte[] b, int o, int w, long x) {
        for (int k = 0; k < w; k++)
            b[o + k] = (byte) (x >>> 8 * k);
    }

    private static long get(byte[] b, int o, int w) {
        long x = 0;
        for (int k = 0; k < w; k++)
            x |= (b[o + k] & 0xFFL) << 8 * k;
        return x;
    }
}
