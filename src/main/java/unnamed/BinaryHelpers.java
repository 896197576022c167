package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Color;

import com.cybenor.music.kt.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import com.hierynomus.mssmb2.SMB3EncryptedPacketData;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.PacketFactory;
import kotlin.text.Charsets;
import okio.ByteString;

public final class BinaryHelpers implements PacketFactory<SMB3EncryptedPacketData>, ExtractorOutput {
    public static final BinaryHelpers FIRST = new BinaryHelpers();
    public static final BinaryHelpers SECOND = new BinaryHelpers();
    public static final BinaryHelpers THIRD = new BinaryHelpers();

    public static int readBigEndianInt(int offset, byte[] data) {
        data.getClass();
        return ((data[offset] & 255) << 24) |
                ((data[offset + 1] & 255) << 16) |
                ((data[offset + 2] & 255) << 8) |
                (data[offset + 3] & 255);
    }

    public static long readBigEndianLong(int offset, byte[] data) {
        data.getClass();
        long result = 0L;
        for (int i = 0; i < 8; ++i) {
            result = (result << 8) | (data[offset + i] & 255L);
        }
        return result;
    }

    public static ByteString fromHexString(String hex) {
        if (hex.length() % 2 != 0) {
            ErrorReporter.illegalArgument("Unexpected hex string: ".concat(hex));
            return null;
        } else {
            int len = hex.length() / 2;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                int high = ReflectionUtils.hexDigit(hex.charAt(i * 2)) << 4;
                int low = ReflectionUtils.hexDigit(hex.charAt(i * 2 + 1));
                bytes[i] = (byte) (high + low);
            }
            return ByteString.of(bytes);
        }
    }

    public static ByteString fromString(String str) {
        str.getClass();
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        ByteString window = ByteString.of(Objects.requireNonNull(bytes));
        window.setUtf8$okio(str);
        return window;
    }

    public static boolean startsWithBytes(String str, byte[] data) {
        data.getClass();
        if (data.length < str.length()) return false;
        for (int i = 0; i < str.length(); ++i) {
            if (data[i] != (byte) str.charAt(i)) return false;
        }
        return true;
    }

    public static int indexOfBytes(String str, byte[] data) {
        int maxStart = Math.min(data.length, data.length) - str.length();
        for (int i = 0; i <= maxStart; ++i) {
            boolean match = true;
            for (int j = 0; j < str.length(); ++j) {
                if (data[i + j] != (byte) str.charAt(j)) {
                    match = false;
                    break;
                }
            }
            if (match) return i;
        }
        return -1;
    }

    public static String decodeText(int offset, int length, int encoding, byte[] data) {
        if (offset < 0 || offset >= length || length > data.length) return "";

        byte[] buffer = ByteUtil.copyOfRange(data, offset, length);
        String decoded;

        switch (encoding) {
            case 1:
                if (buffer.length >= 2 && buffer[0] == (byte) 0xFF && buffer[1] == (byte) 0xFE) {
                    decoded = BoolHashMixer.decode(
                            StandardCharsets.UTF_16LE, buffer, 2, buffer.length - 2, StandardCharsets.UTF_16LE);
                } else if (buffer.length >= 2 && buffer[0] == (byte) 0xFE && buffer[1] == (byte) 0xFF) {
                    decoded = BoolHashMixer.decode(
                            StandardCharsets.UTF_16BE, buffer, 2, buffer.length - 2, StandardCharsets.UTF_16BE);
                } else {
                    Charset cs = StandardCharsets.UTF_16LE;
                    Objects.requireNonNull(cs);
                    decoded = new String(buffer, cs);
                }
                break;
            case 2:
                Charset cs2 = StandardCharsets.UTF_16BE;
                Objects.requireNonNull(cs2);
                decoded = new String(buffer, cs2);
                break;
            case 3:
                Charset cs3 = StandardCharsets.UTF_8;
                Objects.requireNonNull(cs3);
                decoded = new String(buffer, cs3);
                break;
            default:
                Charset cs4 = StandardCharsets.ISO_8859_1;
                Objects.requireNonNull(cs4);
                decoded = new String(buffer, cs4);
                break;
        }

        // Trim nulls and whitespace
        int start = 0, end = decoded.length() - 1;
        boolean trimming = true;
        while (start <= end) {
            char c = decoded.charAt(trimming ? start : end);
            boolean isTrim = (c == '\u0000' || ReflectionUtils.isWhitespace(c));
            if (trimming) {
                if (isTrim) start++; else trimming = false;
            } else {
                if (isTrim) end--; else break;
            }
        }
        return decoded.subSequence(start, end + 1).toString();
    }

    // Reads at most 4 MiB; any failure yields an empty array.
    public static byte[] readChunk(RandomAccessFile raf, long offset, int maxLength) throws IOException {
        raf.getClass();
        if (offset < 0 || maxLength <= 0 || offset >= raf.length()) return new byte[0];

        long remaining = raf.length() - offset;
        int toRead = (int) Math.min(Math.min(remaining, (long) maxLength), 4_194_304L);

        try {
            synchronized (raf) {
                raf.seek(offset);
                byte[] buf = new byte[toRead];
                raf.readFully(buf);
                return buf;
            }
        } catch (Throwable e) {
            return new byte[0];
        }
    }

    public static int readSynchsafeInt(int offset, byte[] data) {
        data.getClass();
        return ((data[offset] & 127) << 21) |
                ((data[offset + 1] & 127) << 14) |
                ((data[offset + 2] & 127) << 7) |
                (data[offset + 3] & 127);
    }

    public static int readLittleEndianInt(int offset, byte[] data) {
        return (data[offset] & 255) | ((data[offset + 1] & 255) << 8) |
                ((data[offset + 2] & 255) << 16) | ((data[offset + 3] & 255) << 24);
    }

    public static ByteString wrapBytes(byte[] bytes) {
        int length = bytes.length;
        PrimaryWriter.checkBounds(bytes.length, 0L, length);
        return ByteString.of(ByteUtil.copyOfRange(bytes, 0, length));
    }

    public static ThemeColors buildColorScheme(
            ThemeMode mode,
            boolean darkTheme,
            AppearancePreferences prefs,
            boolean dynamicColor
    ) {
        mode.getClass(); prefs.getClass();

        ThemeColors fallback = ColorPalettes.schemeFor(mode, darkTheme);

        switch (mode.ordinal()) {
            case 0: break;
            case 1: darkTheme = false; break;
            case 2: darkTheme = true; break;
            default: Unreachable.fail(); return null;
        }

        if (!dynamicColor) return fallback;

        TripleValue seed = null;
        WallpaperColors wp;
        try {
            wp = prefs.context.getSystemService(WallpaperManager.class).getWallpaperColors(1);
        } catch (Throwable e) {
            wp = null;
        }

        if (wp != null) {
            Color primary = wp.getPrimaryColor();
            if (primary != null) {
                TripleValue primaryHsl = AppearancePreferences.rgbToHsl(
                        AppearancePreferences.floatToChannel(primary.red()),
                        AppearancePreferences.floatToChannel(primary.green()),
                        AppearancePreferences.floatToChannel(primary.blue()));
                double hue = ((Number) primaryHsl.first).doubleValue();
                double sat = ((Number) primaryHsl.second).doubleValue();
                Color secondary = wp.getSecondaryColor();
                double secHue = (secondary != null)
                        ? ((Number) AppearancePreferences.rgbToHsl(
                        AppearancePreferences.floatToChannel(secondary.red()),
                        AppearancePreferences.floatToChannel(secondary.green()),
                        AppearancePreferences.floatToChannel(secondary.blue())).first).doubleValue()
                        : ((60.0 + hue) % 360.0 + 360.0) % 360.0;

                seed = new TripleValue(hue, secHue, sat);
            }
        }

        if (seed == null) return fallback;

        double h = ((Number) seed.first).doubleValue();
        double sh = ((Number) seed.second).doubleValue();
        double ac = MathClamp.clamp(((Number) seed.third).doubleValue(), 0.15, 0.6);

        if (darkTheme) {
            return new ThemeColors(
                    4287603660L,
                    4288656601L,
                    4294967295L,
                    3439329279L,
                    kotlin.collections.ArraysKt.asList(new GradientStop[]{
                            new GradientStop(ResultChecker.toColor(h, 0.55 * ac, 0.075), 0f),
                            new GradientStop(ResultChecker.toColor(h, 0.7 * ac, 0.105), 0.55f),
                            new GradientStop(ResultChecker.toColor(sh, ac * 0.8, 0.145), 1f)
                    }),
                    kotlin.collections.ArraysKt.asList(new GlowSpot[]{
                            new GlowSpot(0.8f, 0.18f, 0.52f, ResultChecker.withAlpha(42, ResultChecker.glowColor(h, 0.62, ac))),
                            new GlowSpot(0.24f, 0.86f, 0.7f, ResultChecker.withAlpha(20, ResultChecker.glowColor(sh, 0.62, ac)))
                    })
            );
        } else {
            return new ThemeColors(
                    4287603660L,
                    4288656601L,
                    4279901476L,
                    2566914048L,
                    kotlin.collections.ArraysKt.asList(new GradientStop[]{
                            new GradientStop(ResultChecker.toColor(h, 0.3 * ac, 0.97), 0f),
                            new GradientStop(ResultChecker.toColor(h, 0.4 * ac, 0.945), 0.55f),
                            new GradientStop(ResultChecker.toColor(sh, ac * 0.5, 0.91), 1f)
                    }),
                    kotlin.collections.ArraysKt.asList(new GlowSpot[]{
                            new GlowSpot(0.8f, 0.18f, 0.52f, 4076863487L),
                            new GlowSpot(0.24f, 0.86f, 0.7f, ResultChecker.withAlpha(56, ResultChecker.glowColor(sh, 0.7, ac)))
                    })
            );
        }
    }

    public int getViewTreeOwnerId() {
        return R.id.view_tree_view_model_store_owner;
    }

    @Override
    public boolean canHandle(byte[] header) {
        return header.length >= 4
                && header[0] == (byte) 0xFD
                && header[1] == (byte) 0x53
                && header[2] == (byte) 0x4D
                && header[3] == (byte) 0x42;
    }

    @Override
    public SMB3EncryptedPacketData read(byte[] data) throws Buffer.BufferException {
        return new SMB3EncryptedPacketData(data);
    }

    @Override
    public TrackOutput track(int type, int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekMap tracker) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    public long mixPacked(long rna, long dna) {
        int mixer = EmptyConstants.ZERO;
        float result = PrimaryWriter.scaleFactor(rna, dna);
        return (long) Float.floatToRawIntBits(result) << 32 | (long) Float.floatToRawIntBits(result) & 0xFFFFFFFFL;
    }
}
