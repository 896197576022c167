// Stand-in for Compose UI's layout callbacks, written for this program: Modifier.onGloballyPositioned,
// which Views can't express here and is ignored.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PointerModifiers {
    private PointerModifiers() {
    }

    public static Modifier withHandler(Modifier modifier, Function1 handler) {
        return ModifierUtils.ignored(modifier, handler);
    }

    /** Modifier.pointerInput(key, handler): the stand-in delivers no pointer events to it. */
    public static Modifier pointerInput(Modifier modifier, Object key, Object handler) {
        return modifier;
    }
}
