// Stand-in for Kotlin's Intrinsics throw helpers as the copied code names them, written for this program; only what CommonUtils calls.
package unnamed;

public final class Errs {
    private Errs() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
