// Stand-in for Jetpack Compose foundation's padding helpers, written for this program, under the name
// some callers use. build(mask, value) is PaddingValues(horizontal, vertical) with defaults: the
// stand-in's padding values carry no sizes, since the View-based nodes ignore content padding.
package unnamed;

public final class ByteArrayHasher {
    private ByteArrayHasher() {
    }

    public static PaddingSpec build(int mask, float value) {
        return new PaddingSpec();
    }

    // Kotlin's Intrinsics.checkNotNull(value, message), under the name StringResources calls.
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
