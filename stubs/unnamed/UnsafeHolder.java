// Stand-in for kotlinx.coroutines' atomic field access, written for this program; only what CommonUtils calls.
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeHolder {
    public static final Unsafe unsafe;

    static {
        try {
            java.lang.reflect.Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeHolder() {
    }
}
