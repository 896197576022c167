/*
 * Draws a circular progress arc, a track and an indicator arc built from state values and rotated
 * about the center. The drawing state is saved first and restored in finally, even if a draw call
 * throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpinningArcDrawer implements Function1 {
    public final wn4 startAngle;
    public final boolean clockwise;
    public final float gap;
    public final float sweepOffset;
    public final wn4 lengthFraction;
    public final wn4 offsetFraction;
    public final long trackColor;
    public final jp4 stroke;
    public final long indicatorColor;

    public SpinningArcDrawer(
            rp1 startAngle,
            int clockwise,
            float gap,
            float sweepOffset,
            rp1 lengthFraction,
            rp1 offsetFraction,
            long trackColor,
            jp4 stroke,
            long indicatorColor) {
       this.startAngle = startAngle;

       this.clockwise = clockwise != 0;
       this.gap = gap;
       this.sweepOffset = sweepOffset;
       this.lengthFraction = lengthFraction;
       this.offsetFraction = offsetFraction;
       this.trackColor = trackColor;
       this.stroke = stroke;
       this.indicatorColor = indicatorColor;
       }



   @Override
    public final Object invoke(Object p) {
        long trackColor = this.trackColor;
        jp4 stroke = this.stroke;
        long indicatorColor = this.indicatorColor;
        ex0 scope = (ex0) p;
        // startAngle holds a fraction of a turn, so 0.25 gives a 90-degree sweep. The gap adds
        // sweepOffset only when clockwise is set and the low packed float of scope.e() is not
        // larger than the high one. When scope.R returns 100, a gap of 4 becomes 4 / 314.16 * 360,
        // about 4.58 degrees.
        float sweep = ((Number) startAngle.getValue()).floatValue() * 360.0f;
        boolean clockwise = this.clockwise;
        float gap = this.gap;
        // gap converted from a length along the circumference into degrees
        float gapAngle = (clockwise
                && !(Float.intBitsToFloat((int) (scope.e() & 0xffffffffL)) > Float.intBitsToFloat((int) (scope.e() >> 32)))
                ? gap + sweepOffset : gap) / (float) (scope.R(Float.intBitsToFloat((int) (scope.e() >> 32))) * 3.141592653589793) * 360.0f;
        float length = ((Number) lengthFraction.getValue()).floatValue();
        // rotation is the sum of the offsetFraction and lengthFraction values, and is passed with
        // the center to x.
        float rotation = ((Number) offsetFraction.getValue()).floatValue() + length;
        long center = scope.q0();
        nq4 drawContext = scope.f0();
        long savedSize = drawContext.D();
        drawContext.v().h();
        // With a sweep of 90 and a gap of 10 degrees, the track starts at 100 and spans 250,
        // ending at 350, so 10 degrees stay clear on each side. With a sweep of 0 the track is a
        // full 360 degrees.
        try {
            ((kg2) drawContext.r).x(center, rotation);
            // track first, leaving a gap on both sides of the indicator, then the indicator arc
            ho3.c(scope, Math.min(sweep, gapAngle) + sweep, 360.0f - sweep - Math.min(sweep, gapAngle) * 2.0f, trackColor, stroke);
            ho3.c(scope, 0.0f, sweep, indicatorColor, stroke);
        } finally {
            e51.v(drawContext, savedSize);
        }
        return Unit.INSTANCE;
    }
}
