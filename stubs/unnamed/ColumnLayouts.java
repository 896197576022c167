// Stand-in for Jetpack Compose's runtime/UI, written for this program: Column's measure policy.
package unnamed;

public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static MeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, ComposerImpl composer, int changed) {
        return new MeasurePolicy("column", verticalArrangement, horizontalAlignment);
    }
}
