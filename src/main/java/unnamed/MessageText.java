package unnamed;

/**
 * Message building that R8 outlined from the program's range checks.
 */
public final class MessageText {
    private MessageText() {
    }

    /** first + a + second + b, such as "index: 3, size: 3". */
    public static String join(int a, int b, String first, String second) {
        return first + a + second + b;
    }
}
