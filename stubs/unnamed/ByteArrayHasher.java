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

    /** Modifier.padding(start, top, end, bottom). */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return Paddings.padding(modifier, start, top, end, bottom);
    }

    /** Modifier.padding(horizontal, vertical), under the name the lyrics screen uses. */
    public static Modifier symmetricPadding(Modifier modifier, float horizontal, float vertical) {
        return Paddings.symmetric(modifier, horizontal, vertical);
    }

    /** lifecycle's viewModelScope, under the name DispatchingLambda2 calls. */
    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    /** PaddingValues(start, top, end, bottom) with defaults; mask marks the defaulted ones. */
    public static PaddingSpec paddingValues(float start, float top, float end, int mask) {
        return new PaddingSpec();
    }

    /** The name LambdaBlock kind 11 calls paddingXYMasked by. */
    public static Modifier withPadding(Modifier modifier, float horizontal, float vertical, int mask) {
        return paddingXYMasked(modifier, horizontal, vertical, mask);
    }

    /** Modifier.padding(horizontal, vertical), under the name the load-more footer uses. */
    public static Modifier withInsets(Modifier modifier, float horizontal, float vertical) {
        return Paddings.symmetric(modifier, horizontal, vertical);
    }

    /** Records a slot as dealt with under its index. */
    public static void record(ListenerTable table, int key, Object slot) {
        table.recorded.put(key, slot);
    }

    /** Removes nodes start until end from the parent node; the stand-in composer removes them itself. */
    public static void removeRange(int start, int end, Object parentNode) {
    }

    /** Modifier.padding(horizontal, vertical) under the name the library overview uses. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return Paddings.symmetric(modifier, horizontal, vertical);
    }

    /** Modifier.padding(all) under the name the library overview uses. */
    public static Modifier paddingAll(Modifier modifier, float all) {
        return Paddings.padding(modifier, all, all, all, all);
    }
}
