// Stand-in for Jetpack Compose's runtime/UI, written for this program: clickable and combinedClickable,
// which become the click listeners of the node's View.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Clickables {
    private Clickables() {
    }

    /** clickable with Kotlin default-argument mask: a defaulted enabled means true. */
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        return modifier.then(new Modifier.Click(enabled || (mask & 3) != 0, onClick, null));
    }

    public static Modifier clickable(Modifier modifier, Function0 onClick) {
        return modifier.then(new Modifier.Click(true, onClick, null));
    }

    public static Modifier combinedClickable(Modifier modifier, Function0 onLongClick, Function0 onClick) {
        return modifier.then(new Modifier.Click(true, onClick, onLongClick));
    }

    /** clickable(interactionSource, indication, onClick) with the default-argument mask. */
    public static Modifier clickable(Modifier modifier, Object interactionSource, Object indication, Function0 onClick, int mask) {
        return modifier.then(new Modifier.Click(true, onClick, null));
    }
}
