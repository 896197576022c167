// Stand-in for Jetpack Compose's runtime/UI, written for this program: material3 Icon, shown as an ImageView.
package unnamed;

public final class IconComposable {
    private IconComposable() {
    }

    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint, ComposerImpl composer, int changed) {
        LayoutNode node = LayoutNodes.startLeaf(composer, LayoutNodes.IMAGE, modifier);
        node.painter = painter;
        node.contentDescription = contentDescription;
        node.tint = tint;
        LayoutNodes.endLeaf(composer);
    }
}
