// Stand-in for Jetpack Compose's runtime/UI, written for this program: mutableStateOf,
// rememberUpdatedState and derivedStateOf.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableStateHolder mutableStateOf(Object value) {
        return new MutableStateHolder(value);
    }

    /** A remembered state that always holds the latest value passed in. */
    public static MutableStateHolder rememberUpdatedState(Object value, ComposerImpl composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new MutableStateHolder(value);
            composer.updateRememberedValue(slot);
        }
        MutableStateHolder state = (MutableStateHolder) slot;
        state.setValue(value);
        return state;
    }

    /** A state whose value is computed again on each read. */
    public static ReadableState derivedStateOf(Function0 calculation) {
        return calculation::invoke;
    }
}
