// Stand-in for Kotlin's StringsKt.toIntOrNull, written for this program, under the name CommonUtils uses.
package unnamed;

public final class NumberParsing {
    private NumberParsing() {
    }

    public static Integer toIntOrNull(int radix, String text) {
        return kotlin.text.StringsKt.toIntOrNull(text, radix);
    }
}
