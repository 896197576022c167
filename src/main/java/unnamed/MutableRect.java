/*
 * Mutable float rectangle in left, top, right, bottom form. It can be shrunk by intersection,
 * shifted by a packed offset and tested for emptiness.
 */
package unnamed;

public final class MutableRect {
    public float bottom = 0.0f;
    public float left = 0.0f;
    public float right = 0.0f;
    public float top = 0.0f;

    /**
     * Moves each edge inward toward the other rectangle. For example, (0,0,10,10) intersected with
     * (5,5,20,20) becomes (5,5,10,10). Disjoint rectangles end with left >= right or top >=
     * bottom, which isEmpty reports.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        // The non-short-circuit | evaluates both tests; zero width or zero height counts as empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    /**
     * The long packs the x shift as float bits in its high 32 bits and the y shift in its low 32
     * bits. Each shift is added to both opposite edges, so width and height are unchanged.
     */
    public final void offset(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (4294967295L & j));
        this.left += intBitsToFloat;
        this.top += intBitsToFloat2;
        this.right += intBitsToFloat;
        this.bottom += intBitsToFloat2;
    }

    @Override
    public final String toString() {
        String formatFloat = ComposeHelpers.formatFloat(this.left);
        String formatFloat2 = ComposeHelpers.formatFloat(this.top);
        String formatFloat3 = ComposeHelpers.formatFloat(this.right);
        String formatFloat4 = ComposeHelpers.formatFloat(this.bottom);
        return StringBuilderUtils.of("MutableRect(", formatFloat, ", ", formatFloat2, ", ")
                .append(formatFloat3)
                .append(", ")
                .append(formatFloat4)
                .append(")")
                .toString();
    }
}
