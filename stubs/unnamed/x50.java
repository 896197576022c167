// Stand-in, written for this program, for the Compose library class that R8 named x50 in this build: ClosedFloatingPointRange<Float> (q start, r endInclusive).
package unnamed;

public final class x50 {
    public final float q;
    public final float r;

    public x50(float start, float endInclusive) {
        this.q = start;
        this.r = endInclusive;
    }
}
