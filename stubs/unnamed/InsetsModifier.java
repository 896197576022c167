// Stand-in for Compose foundation's windowInsetsPadding element, written for this program: the
// View-based stand-in lays nothing out under system bars, so it is kept on the chain and ignored.
package unnamed;

public final class InsetsModifier implements Modifier {
    public final InsetsSource insets;

    public InsetsModifier(InsetsSource insets) {
        this.insets = insets;
    }
}
