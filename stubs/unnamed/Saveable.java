// Stand-in for Compose's rememberSaveable, written for this program, under the name CommonUtils uses.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Saveable {
    private Saveable() {
    }

    /** The stand-in keeps the value for the composition: init runs once and the result is remembered. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, ComposerImpl composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerSentinels.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
