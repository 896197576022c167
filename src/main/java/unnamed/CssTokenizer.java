/*
 * Splits CSS-like text held in a CssInput into tokens. readToken skips whitespace and block
 * comments, then returns the longest run of identifier characters or, failing that, a single
 * character; it returns null at the end of input. Each call reads bytes from input.position up to
 * input.limit and advances position past whatever it consumed.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
    /**
     * Captures the quoted value in a tag such as [voice="x"]; the captured value cannot contain a
     * double quote.
     */
    public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    /**
     * Group 1 is the number and group 2 is the unit; ".5em" matches because the integer part may
     * be empty, while "5." does not.
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final CssInput input = new CssInput();

    public final StringBuilder buffer = new StringBuilder();

    /**
     * Identifier characters are ASCII letters, digits, '#', '-', '.' and '_'. The builder is
     * cleared first and position moves past every accepted byte, so an empty string means nothing
     * was consumed.
     */
    public static String readIdent(CssInput parsableByteArray, StringBuilder sb) {
        boolean done = false;
        sb.setLength(0);
        int position = parsableByteArray.position;
        int limit = parsableByteArray.limit;
        while (position < limit && !done) {
            char ch = (char) parsableByteArray.data[position];
            if ((ch < 'A' || ch > 'Z') && ((ch < 'a' || ch > 'z') && ((ch < '0' || ch > '9') &&
                    ch != '#' && ch != '-' && ch != '.' && ch != '_'))) {
                done = true;
            } else {
                position++;
                sb.append(ch);
            }
        }
        parsableByteArray.skipBytes(position - parsableByteArray.position);
        return sb.toString();
    }

    public static String readToken(CssInput parsableByteArray, StringBuilder sb) {
        skipWhitespaceAndComments(parsableByteArray);
        if (parsableByteArray.bytesLeft() == 0) {
            return null;
        }
        String readIdent = readIdent(parsableByteArray, sb);
        if (!"".equals(readIdent)) {
            return readIdent;
        }
        // A non-identifier byte becomes a one-character token and is consumed.
        return "" + ((char) parsableByteArray.readUnsignedByte());
    }

    public static void skipWhitespaceAndComments(CssInput parsableByteArray) {
        boolean skipping = true;
        while (parsableByteArray.bytesLeft() > 0 && skipping) {
            int position = parsableByteArray.position;
            if (parsableByteArray.data[position] == 9 || parsableByteArray.data[position] == 10 || parsableByteArray.data[position] == 12 ||
                    parsableByteArray.data[position] == 13 || parsableByteArray.data[position] == 32) {
                parsableByteArray.skipBytes(1);
            } else {
                int start = parsableByteArray.position;
                int end = start + 2;
                int limit = parsableByteArray.limit;
                if (end <= limit && parsableByteArray.data[start] == 47 &&
                        parsableByteArray.data[start + 1] == 42) {
                    // Skip a block comment up to its closing "*/", or to the end of the input
                    int cursor = start + 2;
                    // The search starts after the opener, so its own star cannot close the
                    // comment; an unterminated comment leaves limit unchanged and is skipped to
                    // the end.
                    while (true) {
                        if (cursor + 1 >= limit) {
                            break;
                        } else if (((char) parsableByteArray.data[cursor]) == '*' &&
                                ((char) parsableByteArray.data[cursor + 1]) == '/') {
                            limit = cursor + 2;
                            break;
                        } else {
                            cursor++;
                        }
                    }
                    parsableByteArray.skipBytes(limit - parsableByteArray.position);
                } else {
                    skipping = false;
                }
            }
        }
    }
}
