package unnamed;

import java.util.Set;

/**
 * ID3 pieces of the embedded-lyrics reader (MediaUtils2.readMediaTitle): the lyrics frame ids,
 * unsynchronisation, and the text of a lyrics (USLT/ULT) frame.
 */
public final class wm1 {
    /** The frames that hold lyrics. */
    public static final Set a = Id3Parser.lyricsFrameIds;

    private wm1() {
    }

    /** Undoes unsynchronisation. */
    public static byte[] a(byte[] data) {
        return Id3Parser.unsynchronize(data);
    }

    /**
     * The lyrics of a USLT/ULT frame body: encoding byte, three bytes of language, a content
     * descriptor ended by a terminator of the encoding's width, then the text. Null when the body
     * is too short or the text is empty.
     */
    public static String b(byte[] frame) {
        if (frame.length < 5) {
            return null;
        }
        int encoding = frame[0];
        boolean wide = encoding == 1 || encoding == 2;
        int pos = 4;
        if (wide) {
            while (pos + 1 < frame.length && (frame[pos] != 0 || frame[pos + 1] != 0)) {
                pos += 2;
            }
            pos += 2;
        } else {
            while (pos < frame.length && frame[pos] != 0) {
                pos++;
            }
            pos++;
        }
        if (pos >= frame.length) {
            return null;
        }
        String text = BinaryHelpers.decodeText(pos, frame.length, encoding, frame);
        return text.isEmpty() ? null : text;
    }
}
