package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's lazy implementations under the name the first commit uses, handing on to
 * kotlin.LazyKt: the value is made by the initializer on the first getValue() and kept. The
 * one-argument constructor locks; LazyHelpers makes the unlocked one for LazyThreadSafetyMode.NONE.
 */
public final class LazyValue implements Lazy {
    private final Lazy lazy;

    public LazyValue(Function0 initializer) {
        this(initializer, true);
    }

    public LazyValue(Function0 initializer, boolean locked) {
        this.lazy = locked ? LazyKt.lazy(initializer) : LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
