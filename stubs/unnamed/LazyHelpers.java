package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's `lazy(mode, initializer)` (kotlin.LazyKt), under the name its callers
 * reach it by through ComposeHelpers. NONE gives an unlocked lazy value; SYNCHRONIZED and
 * PUBLICATION give the locked one (the locked one also meets PUBLICATION's guarantee).
 */
public class LazyHelpers {
    protected LazyHelpers() {
    }

    public static final LazyValue createStrategy(InitializationSafety mode, Function0 initializer) {
        return new LazyValue(initializer, mode != InitializationSafety.NONE);
    }
}
