// Stand-in for Jetpack Compose's runtime/UI, written for this program: Row's measure policy.
package unnamed;

public final class RowLayouts {
    private RowLayouts() {
    }

    public static MeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, ComposerImpl composer, int changed) {
        return new MeasurePolicy("row", horizontalArrangement, verticalAlignment);
    }
}
