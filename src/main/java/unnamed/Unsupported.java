package unnamed;

/**
 * Failures that R8 outlined from the files that raise them.
 */
public final class Unsupported {
    private Unsupported() {
    }

    /** A bundle has no value, or a value of another type, under key. */
    public static void missingKey(String key) {
        throw new IllegalStateException("Missing or wrong-typed bundle value: " + key);
    }

    /**
     * A lyric text that stands for no sung words: blank, or only punctuation and symbols such as
     * "//" or a note sign. Such a line never becomes a translation, and a time group led by one
     * keeps all its lines.
     */
    public static boolean isSkippable(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isLetterOrDigit(codePoint)) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return true;
    }
}
