// Stand-in for Jetpack Compose's runtime/UI, written for this program: ComposeUiNode's setters, used
// as Updater.set(setter, composer, value) after createNode/useNode.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Setter functions that cast the value and store it in a LayoutNode field and return Unit;
 * applyKeyHash ignores both its arguments.
 */
public final class NodeSetters {
    public static final Function2 setMeasurePolicy = (node, value) -> {
        ((LayoutNode) node).measurePolicy = (MeasurePolicy) value;
        return Unit.INSTANCE;
    };
    public static final Function2 setLocals = (node, value) -> {
        ((LayoutNode) node).locals = (LocalsMap) value;
        return Unit.INSTANCE;
    };
    public static final Function2 setKeyHash = (node, value) -> {
        ((LayoutNode) node).compositeKeyHash = (Integer) value;
        return Unit.INSTANCE;
    };
    public static final Function2 applyKeyHash = (node, value) -> Unit.INSTANCE;
    public static final Function2 setModifier = (node, value) -> {
        ((LayoutNode) node).modifier = (Modifier) value;
        return Unit.INSTANCE;
    };

    private NodeSetters() {
    }
}
