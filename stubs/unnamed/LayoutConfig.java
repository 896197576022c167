// Stand-in for Compose foundation's WindowInsetsHolder as the main scaffold names it, written for
// this program: the window insets of one view, remembered by current(). contentPadding are the
// system bars, barPadding the navigation bar and insets the input method.
package unnamed;

public final class LayoutConfig {
    public final InsetsSource contentPadding = new InsetsSource("systemBars");
    public final InsetsSource barPadding = new InsetsSource("navigationBars");
    public final InsetsSource insets = new InsetsSource("ime");

    /** WindowInsets.current: one holder per composition position, kept across recompositions. */
    public static LayoutConfig current(ComposerImpl composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new LayoutConfig();
            composer.updateRememberedValue(slot);
        }
        return (LayoutConfig) slot;
    }
}
