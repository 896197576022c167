// Stand-in for Jetpack Compose's runtime/UI, written for this program: scroll state and scroll modifiers.
package unnamed;

import kotlin.comparisons.ComparisonsKt;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static ScrollState rememberScrollState(ComposerImpl composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new ScrollState(0);
            composer.updateRememberedValue(slot);
        }
        return (ScrollState) slot;
    }

    /** verticalScroll with the default-argument mask of the callers; only the state is used. */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean reverse, int mask) {
        return modifier.then(new Modifier.Scroll(state, true));
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean reverse, int mask) {
        return modifier.then(new Modifier.Scroll(state, false));
    }

    /** Kotlin's compareValues: nulls first, else a.compareTo(b). */
    @SuppressWarnings("unchecked")
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /**
     * AlertDialog with the callers' parameters (onDismiss, confirm, dismiss, cancel, title, text,
     * icon, colours, properties): shown inline as the title, the text, then the buttons.
     */
    public static void ConfirmDialog(kotlin.jvm.functions.Function0 onDismiss, ComposableLambda confirmButton,
            Object dismissButton, ComposableLambda cancelButton, ComposableLambda title, ComposableLambda text,
            Object icon, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
            ComposerImpl composer, int changed, int changed1) {
        for (ComposableLambda part : new ComposableLambda[]{title, text, confirmButton, cancelButton}) {
            if (part != null) {
                part.invoke(composer, 0);
            }
        }
    }
}
