// Stand-in for Jetpack Compose's runtime/UI, written for this program: foundation Image, shown as an ImageView.
package unnamed;

public final class Images {
    private Images() {
    }

    public static void Image(Painter painter, String contentDescription, Modifier modifier, ComposerImpl composer, int changed) {
        LayoutNode node = LayoutNodes.startLeaf(composer, LayoutNodes.IMAGE, modifier);
        node.painter = painter;
        node.contentDescription = contentDescription;
        LayoutNodes.endLeaf(composer);
    }
}
