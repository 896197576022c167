/*
 * Reads ASN.1 length, tag and value fields from a ByteSource through three static methods. Each
 * method consumes one field and wraps an IOException in an Asn1Exception. Instances carry a kind
 * byte and implement several small interfaces with fixed behavior. There are static instances for
 * kinds 1 to 5, and toString names some kinds.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.io.IOException;
import java.util.Objects;

public class Asn1Reader implements Seekable, Closeable2, ItemMatcher, ColorPredicate, WindowSizeCalculator, Parser
{
    /**
     * kind changes behavior only in toString; the ReaderOptions constructor fixes it at 16.
     */
    public final byte kind;
     public static final Asn1Reader KIND_ONE = new Asn1Reader((byte) 1);
     public static final Asn1Reader KIND_TWO = new Asn1Reader((byte) 2);
     public static final Asn1Reader KIND_THREE = new Asn1Reader((byte) 3);
     public static final Asn1Reader KIND_FOUR = new Asn1Reader((byte) 4);
     public static final Asn1Reader KIND_FIVE = new Asn1Reader((byte) 5);

    /**
     * A first byte of 127 or less is the length itself, e.g. 0x05 gives 5. Otherwise its low 7
     * bits count the big-endian bytes that follow, so 0x82 0x01 0x00 gives 256.
     */
    public static int readLength(ByteSource instream) {
        try {
            int len = instream.read();
            if (len < 0) {
                throw new Asn1Exception("EOF found inside length.");
            }

            // definite length method
            // a) short form
            if (len <= 127) {
                return len;
            } else {
                // b) long form
                // the number of bytes
                int size = len & 127;

                len = 0;
                for (int i = 0; i < size; i++) {
                    int b = instream.read();
                    if (b < 0) {
                        throw new Asn1Exception("EOF found inside length.");
                    }
                    len = (len << 8) + b;
                }

                // A long form that adds up to zero is rejected, including a lone 0x80 with no
                // following bytes.
                if (len == 0) {
                    throw new Asn1Exception("The indefinite length form is not (yet) supported!");
                }

                return len;
            }
        } catch (IOException e) {
            throw new Asn1Exception("Unable to read the length of the ASN.1 object.", e);
        }
    }

    public static Asn1Tag readTag(ByteSource instream) {
        try {
            // read byte
            int b = instream.read();
            // The top two bits select the Asn1Class whose bits field equals them.
            int value = b & 0xC0; // bits 8 & 7

            // try to find the tag class
            Asn1Class tc = null;
            for (Asn1Class t : Asn1Class.values()) {
                if (t.bits == value) {
                    tc = t;
                    break;
                }
            }
            if (tc == null) {
                // the impossible happened..
                throw new IllegalStateException("Could not parse ASN.1 Tag Class (should be impossible)");
            }

            // bit 6 set means constructed
            boolean primitive = (b & 0x20) == 0;
            Asn1Encoding type = Asn1Encoding.PRIMITIVE;
            if (!primitive) {
                type = Asn1Encoding.CONSTRUCTED;
            }

            // Tag numbers 0 to 30 fit in the low five bits; for example, 0xA1 gives tag 1,
            // constructed. All five bits set means the number follows in later bytes.
            int tagNo = b & 0x1f; // 5 bits

            // short tag
            if (tagNo <= 30) {
                return Asn1Tag.of(tc, tagNo).withEncoding(type);
            }
            // long tag - let's read them
            b = instream.read();

            // has to be an unsigned int here
            if ((b & 0x7F) == 0) {
                throw new Asn1Exception("corrupted stream - invalid high tag number found");
            }

            tagNo = 0;
            // Each byte with its top bit set adds seven bits, and the first byte without it ends
            // the number. For example, 0x1F 0x81 0x05 gives 1 shifted left by 7, plus 5, which is
            // 133.
            while ((b >= 0) && ((b & 0x80) != 0)) {
                tagNo |= (b & 0x7F);
                tagNo <<= 7;
                b = instream.read();
            }

            if (b < 0) {
                throw new Asn1Exception("EOF found inside tag value.");
            }

            tagNo |= (b & 0x7F);

            return Asn1Tag.of(tc, tagNo).withEncoding(type);
        } catch (IOException e) {
            throw new Asn1Exception("Unable to parse ASN.1 tag", e);
        }
    }

    public static byte[] readValue(final int length, ByteSource instream) {
        try {
            final byte[] value = new byte[length];
            // try to read all the bytes
            int i = 0;
            // read may return fewer bytes than asked, so this loops until the array is full. A
            // length of 0 returns an empty array without reading.
            while (i < length) {
                int read = instream.read(value, i, (length - i));
                if (read == -1) {
                    throw new Asn1Exception("EOF found inside value.");
                }
                i += read;
            }
            return value;
        } catch (IOException e) {
            throw new Asn1Exception("Unable to read the value of the ASN.1 object", e);
        }
    }

    public Asn1Reader(byte kind) {
        this.kind = kind;
    }

    /**
     * The options argument is not stored.
     */
    public Asn1Reader(ReaderOptions options) {
        this.kind = (byte) 16;
    }

    @Override
    public void onResult(ClearableTarget target) {
        target.clear();
    }

    @Override
    public WindowSize computeWindowSize(Context context, DisplayContext displayContext) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        // The size comes from the current window's bounds, and the density from the context's
        // display metrics.
        return new WindowSize(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }

    @Override
    public boolean matches(Object item, Object query) {
        return false;
    }

    @Override
    public boolean isSentinel(long value) {
        // True only for 0 and one other fixed value.
        return value == 0L || value == 2147483693L;
    }

    @Override
    public String toString() {
        // Only kinds 4 and 7 have their own names, so KIND_FOUR prints "Start"; other kinds fall
        // back to Object.toString.
        switch (kind) {
            case 4:
                return "Start";
            case 7:
                return "CompositionErrorContext";
        }
        return super.toString();
    }
}
