/*
 * Holds static helpers that format byte counts and epoch timestamps, map TLS protocol names to a05
 * constants and do a fixed-point multiply, alongside implementations of the interface callbacks.
 * The instance methods read no fields, so the three shared instances answer the same way.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

public final class CommonUtil implements Seekable, Closeable2, Resettable, Parser, Probe {

    /**
     * Divides by 1024 while the value is at least 1024 and the unit is below GB, so larger sizes
     * stay in GB. For example, 1536 gives "1.5 KB", 500 gives "500 B" with no decimal, and zero or
     * negative gives an empty string. String.format uses the default locale, so the decimal
     * separator can differ.
     */
    public static String formatByteSize(long bytes) {
        if (bytes <= 0) return "";
        List<String> units = ListUtil.asListOrEmpty(new String[]{"B", "KB", "MB", "GB"});
        double dBytes = (double) bytes;
        int unitIndex = 0;
        while (dBytes >= 1024 && unitIndex < units.size() - 1) {
            dBytes /= 1024;
            unitIndex++;
        }
        if (unitIndex == 0) return bytes + " B";
        return String.format("%.1f %s", dBytes, units.get(unitIndex));
    }

    /**
     * Values above 100_000_000_000 are read as epoch milliseconds and smaller ones as epoch
     * seconds, so 1_700_000_000 counts as seconds. The result is the ISO local date in the system
     * default zone.
     */
    public static String formatDate(long timestamp) {
        ZoneId zoneId = ZoneId.systemDefault();
        if (timestamp <= 0) return "";
        // 自动判断秒/毫秒 (s/ms)
        Instant instant = timestamp > 100_000_000_000L ?
                Instant.ofEpochMilli(timestamp) :
                Instant.ofEpochSecond(timestamp);
        return instant.atZone(zoneId).toLocalDate().toString();
    }

    /**
     * Names must match exactly and case-sensitively; any other string goes to Errors.fail. A null
     * argument throws NullPointerException from the string switch.
     */
    public static a05 parseTlsVersion(String raw) {
        return switch (raw) {
            case "TLSv1.3" -> a05.TLS_1_3;
            case "TLSv1.2" -> a05.TLS_1_2;
            case "TLSv1.1" -> a05.TLS_1_1;
            case "TLSv1" -> a05.TLS_1_0;
            case "SSLv3" -> a05.SSL_3_0;
            default -> {
                Errors.fail("Unexpected TLS version: " + raw);
                yield null;
            }
        };
    }

    /**
     * Each full 32 bits of shift replaces resultHigh with the high word of (unsigned value times
     * resultHigh) times fixed1To31AsInt plus resultHigh. A remainder below 32 first masks value
     * times resultHigh to its low shift bits, then shifts the sum right by shift.
     */
    public static int fixedPointMultiply(int fixed1To31AsInt, int value, int shift) {
        int ORDER_OF_ELEMENTS = 32; // Number of bits in a 32-bit int.
        int resultHigh = 1;
        for (; shift >= ORDER_OF_ELEMENTS; shift -= ORDER_OF_ELEMENTS) {
            long product = ((value * resultHigh) & 0xFFFFFFFFL) * fixed1To31AsInt + resultHigh;
            resultHigh = (int) (product >>> ORDER_OF_ELEMENTS);
        }
        if (shift > 0) {
            long product = (((value * resultHigh) & (0xFFFFFFFF >>> (ORDER_OF_ELEMENTS - shift))) & 0xFFFFFFFFL) * fixed1To31AsInt + resultHigh;
            value = (int) (product >>> shift);
        } else {
            value = resultHigh;
        }
        return value;
    }

    @Override
    public boolean isSentinelPosition(long position) {
        return position == 0 || position == 2147483654L || position == 3221225487L;
    }

    @Override
    public PositionTracker newPositionTracker() {
        return new Timeline2(-9223372036854775807L);
    }

    @Override
    public void onSeek(long timeUs) {

    }

    /**
     * Accepts only arrays of at least four bytes starting 0xFF, 'S', 'M', 'B'; shorter arrays
     * return false before any indexing.
     */
    @Override
    public boolean matchesMagic(byte[] magic) {
        return magic.length >= 4
                && magic[0] == -1
                && magic[1] == 'S'
                && magic[2] == 'M'
                && magic[3] == 'B';
    }

    @Override
    public ParseResult read(byte[] input) throws ParseException {
        throw new ParseException();
    }

    @Override
    public long read(Source source) {
        return -1L;
    }

    public static final CommonUtil INSTANCE = new CommonUtil();
    public static final CommonUtil ALT_INSTANCE = new CommonUtil();
    public static final CommonUtil THIRD_INSTANCE = new CommonUtil();

    public static final Lock LOCK = new Lock();

    public CommonUtil(int i, int j) {
    }

    public CommonUtil() {
    }
}
