/*
 * Base node whose four intrinsic size queries pass the given size straight to the matching method
 * of the measurable.
 */
package unnamed;

/**
 * Node that hands its intrinsic measurements straight to the given measurable.
 */
public abstract class IntrinsicMeasureBase extends ModifierNodeBase implements IntrinsicMeasurePolicy {
    /**
     * The scope argument is unused in all four methods; each result is whatever the measurable
     * reports.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.minWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.minHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxHeight(i);
    }
}
