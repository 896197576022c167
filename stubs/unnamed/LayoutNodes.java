// Stand-in for Jetpack Compose's runtime/UI, written for this program: the node constructors, the
// opening of a layout node, and the emission of a leaf node (text, image, field, spacer).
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

    /**
     * Opens a reusable layout node and sets its measure policy, locals, key hash and modifier (none:
     * the empty chain); close it with endGroup(true).
     */
    public static void open(ComposerImpl composer, MeasurePolicy policy, Modifier modifier) {
        int hash = Long.hashCode(composer.compoundKeyHash);
        LocalsMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = ModifierUtils.materializeModifier(composer, modifier != null ? modifier : EmptyModifierChain.INSTANCE);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        setNode(composer, policy, locals, hash, materialized);
    }

    /** Sets the node just opened or reused: its measure policy, locals, key hash and modifier, in that order. */
    public static void setNode(ComposerImpl composer, MeasurePolicy policy, LocalsMap locals, int hash, Modifier modifier) {
        Updater.set(NodeSetters.setMeasurePolicy, composer, policy);
        Updater.set(NodeSetters.setLocals, composer, locals);
        Updater.setCompositeKeyHash(hash, composer, NodeSetters.setKeyHash, composer, NodeSetters.applyKeyHash);
        Updater.set(NodeSetters.setModifier, composer, modifier);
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
