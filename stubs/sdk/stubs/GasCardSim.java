// Stand-in for the customer's prepaid gas card in the terminal's card reader: one simulated smart card whose bytes live in the file named by stubs.gascard.file.
package stubs;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The card holds {@link #SIZE} bytes in one binary file (id 3040 under the master file 3F00) and
 * answers SELECT (A4), READ BINARY (B0) and UPDATE BINARY (D6). Its bytes are kept, 64 a line in
 * hex, in {@link #file()}; no file means no card in the reader. Layout (see insertBlankCard):
 * bytes 0-63 sector 0 (uid = card number in BCD, version, vendor, sector, firmware, company,
 * client), block 4 (64-79) the meter's feedback (meter number, meter type, visit counter, credit
 * left in the meter in piasters), block 14 (224-239) the feedback a pending charge was written
 * against, block 15 (240-255) the last charge (sequence, piasters, date), 256-511 the charge
 * history. A charge is pending while block 14 equals block 4.
 */
public final class GasCardSim {

    public static final int SIZE = 8192;
    private static final String HEX = "0123456789ABCDEF";
    private static final byte[] ATR = {0x3B, 0x04, 'G', 'A', 'S', '1'};

    private static byte[] card;   // the powered card; null when off or absent
    private static int selected;  // 0 nothing, 1 master file, 2 the card file

    private GasCardSim() {
    }

    public static File file() {
        String path = System.getProperty("stubs.gascard.file");
        return path != null && !path.isEmpty() ? new File(path)
                : new File(System.getProperty("java.io.tmpdir"), "pos-stubs/gascard.txt");
    }

    public static boolean present() {
        return file().isFile();
    }

    /** Powers the card up; returns its ATR, or null when no card is in the reader. */
    public static synchronized byte[] powerOn() {
        card = present() ? load() : null;
        selected = 0;
        return card == null ? null : ATR.clone();
    }

    public static synchronized void powerOff() {
        card = null;
        selected = 0;
    }

    /** Runs one command APDU; returns the answer (data, SW1, SW2), or null when no card is powered. */
    public static synchronized byte[] transmit(byte[] apdu) {
        if (card == null || !present()) {
            return null;
        }
        if (apdu.length < 4) {
            return sw(0x67, 0x00);
        }
        if (apdu[0] != 0) {
            return sw(0x6E, 0x00);
        }
        int offset = ((apdu[2] & 0xFF) << 8) | (apdu[3] & 0xFF);
        int p3 = apdu.length > 4 ? apdu[4] & 0xFF : 0;
        switch (apdu[1] & 0xFF) {
            case 0xA4:
                if (p3 != 2 || apdu.length < 7) {
                    return sw(0x67, 0x00);
                }
                int fid = ((apdu[5] & 0xFF) << 8) | (apdu[6] & 0xFF);
                if (fid == 0x3F00) {
                    selected = 1;
                } else if (fid == 0x3040 && selected > 0) {
                    selected = 2;
                } else {
                    return sw(0x6A, 0x82);
                }
                return sw(0x90, 0x00);
            case 0xB0:
                int len = p3 == 0 ? 256 : p3;
                if (selected != 2) {
                    return sw(0x69, 0x86);
                }
                if (offset + len > card.length) {
                    return sw(0x6B, 0x00);
                }
                byte[] out = Arrays.copyOf(Arrays.copyOfRange(card, offset, offset + len), len + 2);
                out[len] = (byte) 0x90;
                return out;
            case 0xD6:
                if (selected != 2) {
                    return sw(0x69, 0x86);
                }
                if (p3 == 0 || apdu.length < 5 + p3) {
                    return sw(0x67, 0x00);
                }
                if (offset + p3 > card.length) {
                    return sw(0x6B, 0x00);
                }
                System.arraycopy(apdu, 5, card, offset, p3);
                save(card);
                return sw(0x90, 0x00);
            default:
                return sw(0x6D, 0x00);
        }
    }

    /** Puts a new, never charged card with this number (1 to 20 digits) in the reader. */
    public static void insertBlankCard(String cardNo) {
        String digits = cardNo.replaceAll("\\D", "");
        if (digits.isEmpty() || digits.length() > 20) {
            throw new IllegalArgumentException("card number needs 1 to 20 digits: " + cardNo);
        }
        String padded = String.format("%20s", digits).replace(' ', '0');
        byte[] c = new byte[SIZE];
        for (int i = 0; i < 10; i++) {
            c[i] = (byte) Integer.parseInt(padded.substring(2 * i, 2 * i + 2), 16);
        }
        ascii(c, 10, "GC0100");
        ascii(c, 16, "SIM-GAS ");
        c[25] = 1;
        ascii(c, 26, "010000");
        ascii(c, 32, "GAS-PREPAID");
        ascii(c, 48, digits.length() > 16 ? digits.substring(digits.length() - 16) : digits);
        putInt(c, 64, Long.parseLong(padded.substring(12)));
        c[68] = 1;
        save(c);
    }

    public static void removeCard() {
        file().delete();
    }

    /**
     * The customer puts the card on the gas meter: a pending charge moves into the meter and the
     * meter writes new feedback. Returns the credit left in the meter, in piasters.
     */
    public static synchronized long putOnMeter() {
        if (!present()) {
            throw new IllegalStateException("no gas card in the reader");
        }
        byte[] c = load();
        long credit = getInt(c, 70);
        if (Arrays.equals(Arrays.copyOfRange(c, 64, 80), Arrays.copyOfRange(c, 224, 240))) {
            credit += getInt(c, 244);
        }
        putInt(c, 70, credit);
        c[69]++;
        save(c);
        return credit;
    }

    private static byte[] sw(int sw1, int sw2) {
        return new byte[]{(byte) sw1, (byte) sw2};
    }

    private static void ascii(byte[] c, int at, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, c, at, b.length);
    }

    private static void putInt(byte[] c, int at, long v) {
        for (int i = 0; i < 4; i++) {
            c[at + i] = (byte) (v >> (24 - 8 * i));
        }
    }

    private static long getInt(byte[] c, int at) {
        long v = 0;
        for (int i = 0; i < 4; i++) {
            v = (v << 8) | (c[at + i] & 0xFF);
        }
        return v;
    }

    private static byte[] load() {
        try {
            StringBuilder hex = new StringBuilder();
            for (String line : Files.readAllLines(file().toPath(), StandardCharsets.US_ASCII)) {
                if (!line.startsWith("#")) {
                    hex.append(line.trim());
                }
            }
            byte[] c = new byte[hex.length() / 2];
            for (int i = 0; i < c.length; i++) {
                c[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void save(byte[] c) {
        StringBuilder text = new StringBuilder("# simulated gas card (stubs.GasCardSim): hex, 64 bytes a line\n");
        for (int i = 0; i < c.length; i++) {
            text.append(HEX.charAt((c[i] >> 4) & 0xF)).append(HEX.charAt(c[i] & 0xF));
            if (i % 64 == 63 || i == c.length - 1) {
                text.append('\n');
            }
        }
        try {
            file().getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file().toPath(), text.toString().getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
