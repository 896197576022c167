/*
 * Base for a measured layout child that stores its raw size and its constraints as packed longs.
 * setSize and setConstraints both funnel into updateResolvedSize, which clamps the raw size into
 * the constraints and recomputes the centering offset. As a result, resolvedWidth, resolvedHeight
 * and offset always follow the latest of either input.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SizedLayoutNode {
    public int resolvedWidth;
    public int resolvedHeight;
    public long packedSize;
    public long constraints = ConstraintsDefaults.initial;
    public long offset = 0;

    /**
     * Height is read from the low 32 bits of packedSize; width is read from the high 32.
     */
    public int getHeight() {
        return (int) (this.packedSize & 0xFFFFFFFFL);
    }

    public Object getParentData() {
        return null;
    }

    public int getWidth() {
        return (int) (this.packedSize >> 32);
    }

    public abstract int intrinsicMeasure(IntrinsicScope scope);

    public abstract void placeWithLayer(long position, float zIndex, Function1 block);

    /**
     * Both setters return early on an unchanged value, so the resolved size and offset are only
     * recomputed when an input actually differs.
     */
    public final void setConstraints(long j) {
        if (ConstraintMath.sameConstraints(this.constraints, j)) {
            return;
        }
        this.constraints = j;
        updateResolvedSize();
    }

    public final void setSize(long j) {
        if (SizeUtils.sizesEqual(this.packedSize, j)) {
            return;
        }
        this.packedSize = j;
        updateResolvedSize();
    }

    public final void updateResolvedSize() {
        // Example: raw width 120 with constraints 0..100 gives resolvedWidth 100 and an x offset
        // of (100 - 120) / 2 = -10. A raw size already within range yields offset 0.
        this.resolvedWidth = FloatMath.coerceIn((int) (this.packedSize >> 32), ConstraintMath.minWidth(this.constraints), ConstraintMath.maxWidth(this.constraints));
        int height = this.resolvedHeight = FloatMath.coerceIn((int) (this.packedSize & 0xFFFFFFFFL), ConstraintMath.minHeight(this.constraints), ConstraintMath.maxHeight(this.constraints));
        int width = this.resolvedWidth;
        long size = this.packedSize;
        // Half the difference between constrained and measured size, packed as x in the high and y in the low 32 bits.
        this.offset = (long) ((width - (int) (size >> 32)) / 2) << 32 | 0xFFFFFFFFL & (height - (int) (size & 0xFFFFFFFFL)) / 2;
    }
}
