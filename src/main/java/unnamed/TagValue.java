/*
 * One class implements many interfaces, each with a small fixed behaviour. These are identity
 * index and offset mapping, zero letter spacing, line-range lookup, left or right arrangement,
 * resume-key decoding and a cache of CipherSuite objects keyed by name. Shared constants of this
 * and related classes are created once, and kind only affects toString. CipherSuite.cache is the
 * state that register and getCipherSuite share.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

public final class TagValue implements Seekable, TextMeasurer, TextStyler, IndexMapper, androidx.media3.session.MediaSession.Callback, OffsetMapper, Arrangement, jcifs.Decodable {
    public static final TagValue tagOne = new TagValue((byte) 1);
    public static final CompositionLocalDefaults tagTwo = new CompositionLocalDefaults((byte) 2);

    public static final SortOrderFactory tagThree = new SortOrderFactory((byte) 0);
    public static final SortOrderFactory tagFour = new SortOrderFactory((byte) 1);
    public static final SortOrderFactory tagFive = new SortOrderFactory((byte) 2);
    public static final SortOrderFactory tagSix = new SortOrderFactory((byte) 3);

    public static final ErrorUpdater tagSeven = new ErrorUpdater((byte) 22);
    public static final TagValue tagEight = new TagValue((byte) 2);
    public static final TagValue tagNine = new TagValue((byte) 3);
    public static final TagValue tagTen = new TagValue((byte) 4);
    public static final TagValue tagEleven = new TagValue((byte) 5);
    public final byte kind;

    public TagValue(byte kind) {
        this.kind = kind;
    }

    /**
     * Kinds 6 and 14 have custom names, but the shared TagValue instances use kinds 1 to 5 and
     * print Object's default form. Kind 14 writes the hash code in base 16, so a hash of 255 gives
     * ff.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 6 -> {
                return "Arrangement#SpaceBetween";
            }
            case 14 -> {
                int hashCode = hashCode();
                kotlin.text.CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                hex.getClass();
                return StringConcat.concat("CreationExtras.Key@", hex, "<",
                        Reflection.getOrCreateKotlinClass(CreationKey.class).getSimpleName(), ">");
            }
            default -> {
                return super.toString();
            }
        }
    }

    /**
     * Always stores a new suite under name, replacing any earlier entry in the shared cache.
     */
    public static CipherSuite register(String name) {
        CipherSuite suite = new CipherSuite(name);
        CipherSuite.cache.put(name, suite);
        return suite;
    }

    @Override
    public float getLetterSpacing() {
        return 0.0f;
    }

    /**
     * The result is the start and end of the line around offset, packed into one long by
     * packRange.
     */
    @Override
    public long measureWidth(MeasureContext context, int offset) {
        LayoutResult result = (LayoutResult) context.layout;
        String text = result.layoutInput.text.value;
        int lineStart = MediaUtils.indexOfLineStart(text, offset);
        int lineEnd = MediaUtils.indexOfLineEnd(text, offset);
        return MediaUtils3.packRange(lineStart, lineEnd);
    }

    /**
     * Looks up the exact name first, then the name with its TLS_ or SSL_ prefix swapped, so TLS_X
     * finds an entry stored as SSL_X. Whatever is found or newly created is cached under javaName,
     * which makes the next lookup direct. A null name throws NullPointerException.
     */
    public synchronized CipherSuite getCipherSuite(String javaName) {
        javaName.getClass();
        LinkedHashMap<String, CipherSuite> map = CipherSuite.cache;
        CipherSuite result = map.get(javaName);
        if (result == null) {
            String alias;
            if (StringsKt.startsWith(javaName, "TLS_", false)) {
                String suffix = javaName.substring(4);
                alias = "SSL_" + suffix;
            } else if (StringsKt.startsWith(javaName, "SSL_", false)) {
                String suffix = javaName.substring(4);
                alias = "TLS_" + suffix;
            } else {
                alias = javaName;
            }
            result = map.get(alias);
            if (result == null) {
                result = new CipherSuite(javaName);
            }
            map.put(javaName, result);
        }
        return result;
    }

    /**
     * Left-to-right passes false to arrangeEntries; any other direction passes true.
     */
    @Override
    public void arrange(AppContext context, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        if (direction == LayoutDirection.Ltr) {
            ScrollBounds.arrangeEntries(totalSize, sizes, outPositions, false);
        } else {
            ScrollBounds.arrangeEntries(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public int decode(byte[] input, int inputOffset, int inputLen) throws jcifs.internal.SMBProtocolDecodingException {
        // Input shorter than 28 bytes is rejected before anything is copied or cleared. The return
        // value is always 28, whatever the offset.
        if (inputLen < 28) {
            throw new jcifs.internal.SMBProtocolDecodingException("Invalid resume key");
        }
        // The 28 bytes are a 24-byte block copied into keyData and a four-byte integer read at
        // inputOffset + 24.
        byte[] keyData = new byte[24];
        System.arraycopy(input, inputOffset, keyData, 0, 24);
        jcifs.internal.util.SMBUtil.readInt4(input, 24 + inputOffset);
        return (inputOffset + 28) - inputOffset;
    }

    @Override
    public int mapIndex(int index) {
        return index;
    }

    /**
     * Always arranges with false, whatever the layout direction.
     */
    @Override
    public void arrangeAll(AppContext context, int totalSize, int[] sizes, int[] outPositions) {
        ScrollBounds.arrangeEntries(totalSize, sizes, outPositions, false);
    }

    @Override
    public int mapOffset(int offset) {
        return offset;
    }
}
