// Stand-in for Jetpack Compose's runtime/UI, written for this program: Spacer, shown as an empty View.
package unnamed;

public final class Components {
    private Components() {
    }

    public static void Spacer(ComposerImpl composer, Modifier modifier) {
        LayoutNodes.startLeaf(composer, LayoutNodes.SPACER, modifier);
        LayoutNodes.endLeaf(composer);
    }
}
