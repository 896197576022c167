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

    /** The touch-consuming handlers the main scaffold puts on its overlays and its rail. */
    public static final PointerBlocker touchBlocker = PointerBlocker.INSTANCE;
    public static final PointerBlocker gestureFilter = PointerBlocker.INSTANCE;

    /** Modifier.pointerInput(Unit, handler) with a touch-consuming handler: the node takes the clicks. */
    public static Modifier withPointerListener(Modifier modifier, PointerBlocker handler) {
        return Clickables.clickable(modifier, handler);
    }

    /** A pointer filter whose handler the stand-in does not call (it delivers no pointer events). */
    public static Modifier withPointerFilter(Modifier modifier, Function1 handler) {
        return ModifierUtils.ignored(modifier, handler);
    }
}
