// Stand-in for Jetpack Compose's foundation, written for this program: FlowRow. Views show the
// items in one row; the content lambda gets the row scope, the composer and the change bits.
package unnamed;

public final class FlowLayouts {
    private FlowLayouts() {
    }

    public static void flowRow(Modifier modifier, Object horizontalArrangement, Object verticalArrangement, Object itemVerticalAlignment, int maxItemsInEachRow, int maxLines, ComposableLambda content, ComposerImpl composer, int changed) {
        composer.startReplaceGroup(-1071473479);
        LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(horizontalArrangement, itemVerticalAlignment, composer, 0), modifier);
        content.invoke(RowScopeInstance.INSTANCE, composer, 6);
        composer.end(true);
        composer.endReplaceGroup();
    }
}
