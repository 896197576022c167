// Stand-in for Jetpack Compose's runtime/UI, written for this program: scroll state and scroll modifiers.
package unnamed;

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
}
