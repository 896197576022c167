// Stand-in for Kotlin's string-template helpers, written for this program, under the name CommonUtils uses.
package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String rangeMessage(int first, int second, String a, String b, String c) {
        return a + first + b + second + c;
    }

    public static String indexMessage(String a, String b, int value) {
        return a + value + b;
    }

    /** A string template's builder started from five parts, for the caller to append the rest. */
    public static StringBuilder of(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
