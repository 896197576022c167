package unnamed;

final class PaddingModifier extends mo2
{
    public final float paddingBottom;
    public final float paddingEnd;
    public final float paddingStart;
    public final float paddingTop;
    
    public PaddingModifier(final float paddingStart, final float paddingTop, final float paddingEnd, final float paddingBottom) {
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        // Non-short-circuit & and | make all four checks run. Each value must be zero or more, or
        // NaN. Example: (-1, 0, 0, 0) calls bq1.a with the message, while (NaN, 0, 0, 0) passes.
        if (!((paddingStart >= 0.0f | Float.isNaN(paddingStart)) & (paddingTop >= 0.0f | Float.isNaN(paddingTop)) & (paddingEnd >= 0.0f | Float.isNaN(paddingEnd)) & (paddingBottom >= 0.0f | Float.isNaN(paddingBottom)))) {
            bq1.a("Padding must be non-negative");
        }
    }
    
    @Override
    public final go2 e() {
        final ba3 node = new ba3();
        node.E = this.paddingStart;
        node.F = this.paddingTop;
        node.G = this.paddingEnd;
        node.H = this.paddingBottom;
        node.I = true;
        return node;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PaddingModifier)) {
            o = null;
        }
        final PaddingModifier paddingModifier = (PaddingModifier)o;
        return (paddingModifier != null && ru0.b(this.paddingStart, paddingModifier.paddingStart) && ru0.b(this.paddingTop, paddingModifier.paddingTop) && ru0.b(this.paddingEnd, paddingModifier.paddingEnd) && ru0.b(this.paddingBottom, paddingModifier.paddingBottom));
    }
    
    @Override
    public final void f(final go2 go2) {
        // Writes the same five fields as e(), so the two must change together.
        final ba3 node = (ba3)go2;
        node.E = this.paddingStart;
        node.F = this.paddingTop;
        node.G = this.paddingEnd;
        node.H = this.paddingBottom;
        node.I = true;
    }
    
    @Override
    public final int hashCode() {
        // Folds the four values from start to bottom with multiplier 31, then adds the constant
        // Boolean.hashCode(true).
        return Boolean.hashCode(true) + e51.b(this.paddingBottom, e51.b(this.paddingEnd, e51.b(this.paddingTop, Float.hashCode(this.paddingStart) * 31, 31), 31), 31);
    }
}
