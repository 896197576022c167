package unnamed;

import kotlin.text.CharsKt;

/** Character helpers that R8 outlined into one class, under the names the code calls. */
public final class ReflectionUtils {
    /** The value of a hex digit, either case; anything else throws. */
    public static int hexDigit(char ch) {
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        }
        if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        }
        if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + ch);
    }

    public static boolean isWhitespace(char ch) {
        return CharsKt.isWhitespace(ch);
    }
    /** Kotlin's checkRadix: the radix must be in 2..36. */
    public static int checkRadix(int radix) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
