package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's lazy implementations (kotlin.SynchronizedLazyImpl and
 * kotlin.UnsafeLazyImpl): the value is made by the initializer on the first getValue() and kept.
 * The one-argument constructor locks like SynchronizedLazyImpl; LazyHelpers makes the unlocked one
 * for LazyThreadSafetyMode.NONE.
 */
public final class LazyValue implements Lazy {
    private static final Object UNSET = new Object();
    private Function0 initializer;
    private volatile Object value = UNSET;
    private final boolean locked;

    public LazyValue(Function0 initializer) {
        this(initializer, true);
    }

    public LazyValue(Function0 initializer, boolean locked) {
        this.initializer = initializer;
        this.locked = locked;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        if (!locked) {
            v = initializer.invoke();
            value = v;
            initializer = null;
            return v;
        }
        synchronized (this) {
            v = value;
            if (v == UNSET) {
                v = initializer.invoke();
                value = v;
                initializer = null;
            }
            return v;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
