// Stand-in for Kotlin's ClosedFloatingPointRange<Float> (a slider's value range).
package unnamed;

public final class FloatBounds {
    public final float start;
    public final float end;

    public FloatBounds(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
