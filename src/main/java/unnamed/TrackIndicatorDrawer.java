/*
 * Draws a square indicator and its mark. invoke reads the colour, progress and phase values,
 * paints the rounded background square, then traces a three-point path and strokes only the part
 * of it given by progress. Path objects come from DrawParts and are reset on each call instead of
 * being reallocated.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class TrackIndicatorDrawer implements Function1 {
    public final ValueProvider startColor;

    public final ValueProvider endColor;

    public final FloatState strokeWidth;

    public final ValueProvider indicatorColor;

    public final ValueProvider progress;

    public final ValueProvider phase;

    public final FloatState trackWidth;

    public final DrawParts parts;

    public TrackIndicatorDrawer(ValueProvider startColor, ValueProvider endColor, FloatState strokeWidth, ValueProvider indicatorColor, AnimatedState progress, AnimatedState phase, FloatState trackWidth, DrawParts parts) {
        this.startColor = startColor;

        this.endColor = endColor;

        this.strokeWidth = strokeWidth;

        this.indicatorColor = indicatorColor;

        this.progress = progress;

        this.phase = phase;

        this.trackWidth = trackWidth;

        this.parts = parts;
    }

    @Override
    public final Object invoke(Object obj) {
        ColorPainter cp = (ColorPainter) obj;
        long trackStartC = ((ColorAlpha) this.startColor.getValue()).value;
        long trackEndC = ((ColorAlpha) this.endColor.getValue()).value;
        float ctr = cp.toPx(2.0f);
        FloatState stroke = this.strokeWidth;
        float strokeW = stroke.value;
        float strokeRad = strokeW / 2.0f;
        // The size is packed as two float bit patterns with width in the high 32 bits; only width
        // is used, and every rectangle below is built square from it.
        float width = Float.intBitsToFloat((int) (cp.getSize() >> 32));
        int i = ColorAlpha.DEFAULT;
        // With equal start and end colours a single filled rectangle is enough. Otherwise a filled
        // inner square and a stroked outline are drawn separately.
        boolean sameColor = LongValues.equal(trackStartC, trackEndC);
        StrokeCap fill = StrokeCap.DEFAULT;
        if (sameColor) {
            ColorPainter.drawRoundRect(cp, trackStartC, 0L,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 4294967295L,
                    (long) Float.floatToRawIntBits(ctr) << 32 | Float.floatToRawIntBits(ctr) & 4294967295L, fill, 226);

        } else {
            // The fill is inset by the full stroke width on each side. For example, width 48,
            // stroke 4 and corner radius 6 give an inner square at offset 4, size 40, radius 2;
            // the radius is clamped at zero.
            float innerWidth = width - strokeW * 2.0f;
            float innerRadius = Math.max(0.0f, ctr - strokeW);
            ColorPainter.drawRoundRect(cp, trackStartC,
                    (long) Float.floatToRawIntBits(strokeW) << 32 | Float.floatToRawIntBits(strokeW) & 4294967295L,
                    (long) Float.floatToRawIntBits(innerWidth) << 32 | Float.floatToRawIntBits(innerWidth) & 4294967295L,
                    (long) Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 4294967295L,
                    fill, 224);
            // The outline is centred half a stroke in, so its outer edge lands on the bounds:
            // offset 2, size 44, radius 4 in the same example.
            float outlineWidth = width - strokeW;
            float outlineRadius = ctr - strokeRad;
            ColorPainter.drawRoundRect(cp, trackEndC,
                    (long) Float.floatToRawIntBits(strokeRad) << 32 | Float.floatToRawIntBits(strokeRad) & 4294967295L,
                    (long) Float.floatToRawIntBits(outlineWidth) << 32 | Float.floatToRawIntBits(outlineWidth) & 4294967295L,
                    (long) Float.floatToRawIntBits(outlineRadius) << 32 | Float.floatToRawIntBits(outlineRadius) & 4294967295L,
                    stroke, 224);
        }
        long j2 = ((ColorAlpha) this.indicatorColor.getValue()).value;
        float floatValue = ((Number) this.progress.getValue()).floatValue();
        float floatValue2 = ((Number) this.phase.getValue()).floatValue();
        float width2 = Float.intBitsToFloat((int) (cp.getSize() >> 32));
        // Phase morphs the mark. At phase 0 the points are (0.2, 0.5), (0.4, 0.7) and (0.8, 0.3)
        // of the width; at phase 1 every y is 0.5, so the mark flattens into a horizontal line.
        float fT = PathBuilder.lerp(0.4f, 0.5f, floatValue2);
        float fT2 = PathBuilder.lerp(0.7f, 0.5f, floatValue2);
        float fT3 = PathBuilder.lerp(0.5f, 0.5f, floatValue2);
        float fT4 = PathBuilder.lerp(0.3f, 0.5f, floatValue2);
        DrawParts drawParts = this.parts;
        DrawPath drawPath = drawParts.path;
        DrawPath drawPath2 = drawParts.segment;
        // Both paths are reused between calls, so they must be reset or the new lines would append
        // to the previous frame's shape.
        drawPath.reset();
        Path path = drawPath.androidPath;
        path.moveTo(0.2f * width2, fT3 * width2);
        drawPath.lineTo(fT * width2, fT2 * width2);
        drawPath.lineTo(0.8f * width2, width2 * fT4);
        DrawPathMeasure measure = drawParts.measure;
        PathMeasure pathMeasure = measure.pathMeasure;
        pathMeasure.setPath(path, false);
        drawPath2.reset();
        // Only the first progress share of the path length is copied; progress 0 draws nothing and
        // 1 draws the whole mark.
        measure.getSegment(0.0f, pathMeasure.getLength() * floatValue, drawPath2);
        ColorPainter.drawPath(cp, drawPath2, j2, this.trackWidth, 52);
        return Unit.INSTANCE;
    }
}
