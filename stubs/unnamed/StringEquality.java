// Stand-in for Kotlin's String.equals(other, ignoreCase) under the name BackgroundTask2 calls.
package unnamed;

public final class StringEquality {
    private StringEquality() {
    }

    public static boolean areEqual(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }
}
