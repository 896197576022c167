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

    /** Modifier.padding(horizontal, vertical). */
    public static Modifier paddingXY(Modifier modifier, float horizontal, float vertical) {
        return Paddings.symmetric(modifier, horizontal, vertical);
    }

    /** Modifier.padding(horizontal, vertical) with a default mask: bit 1 leaves horizontal at 0. */
    public static Modifier paddingXYMasked(Modifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.symmetric(modifier, (mask & 1) != 0 ? 0.0f : horizontal, (mask & 2) != 0 ? 0.0f : vertical);
    }
}
