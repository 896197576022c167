// Stand-in for Jetpack Compose's runtime/UI, written for this program: the node constructors, and the
// emission of a leaf node (text, image, field, spacer).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LayoutNodes {
    /** ComposeUiNode.Constructor: a layout node whose View follows its measure policy. */
    public static final Function0 CONSTRUCTOR = () -> new LayoutNode(null);
    static final Function0 TEXT = () -> new LayoutNode("text");
    static final Function0 IMAGE = () -> new LayoutNode("image");
    static final Function0 FIELD = () -> new LayoutNode("field");
    static final Function0 SPACER = () -> new LayoutNode("spacer");

    private LayoutNodes() {
    }

    /** Opens a group keyed by the kind of leaf and a node group in it, and returns the node. */
    static LayoutNode startLeaf(ComposerImpl composer, Function0 factory, Modifier modifier) {
        composer.startReplaceGroup(factory.hashCode());
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        LayoutNode node = composer.currentNode();
        node.modifier = modifier != null ? modifier : EmptyModifierChain.INSTANCE;
        node.locals = composer.currentCompositionLocalMap();
        return node;
    }

    static void endLeaf(ComposerImpl composer) {
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
