// Stand-in for material3's slider helper that snaps a pixel position to the nearest tick.
package unnamed;

public final class SliderMath {
    private SliderMath() {
    }

    /** The tick (a fraction of minPx..maxPx) closest to current, in pixels; current when there are no ticks. */
    public static float snapValue(float current, float[] tickFractions, float minPx, float maxPx) {
        float best = current;
        float bestDistance = Float.MAX_VALUE;
        for (float fraction : tickFractions) {
            float px = Interpolation.lerp(minPx, maxPx, fraction);
            float distance = Math.abs(px - current);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = px;
            }
        }
        return best;
    }
}
