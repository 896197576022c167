// Stand-in for Jetpack Compose's foundation, written for this program: FlowRow. Views show the
// items in one row; the content lambda gets the row scope, the composer and the change bits.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlowLayouts {
    private FlowLayouts() {
    }

    public static void flowRow(Modifier modifier, Object horizontalArrangement, Object verticalArrangement, Object itemVerticalAlignment, int maxItemsInEachRow, int maxLines, ComposableLambda content, ComposerImpl composer, int changed) {
        composer.startReplaceGroup(-1071473479);
        MeasurePolicy policy = RowLayouts.rowMeasurePolicy(horizontalArrangement, itemVerticalAlignment, composer, 0);
        LocalsMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = ModifierUtils.materializeModifier(composer, modifier != null ? modifier : EmptyModifierChain.INSTANCE);
        composer.startNode();
        Function0 constructor = LayoutNodes.CONSTRUCTOR;
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        Updater.set(setMeasurePolicy, composer, policy);
        Updater.set(NodeSetters.setLocals, composer, locals);
        Updater.set(NodeSetters.setModifier, composer, materialized);
        content.invoke(RowScopeInstance.INSTANCE, composer, 6);
        composer.end(true);
        composer.endReplaceGroup();
    }
}
