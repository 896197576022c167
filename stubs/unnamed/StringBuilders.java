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
}
