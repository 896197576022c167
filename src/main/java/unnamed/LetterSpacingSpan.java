/*
 * Text span that applies a fixed letter spacing in pixels. It turns that spacing into the
 * em-relative value that Paint.setLetterSpacing expects, at both measure and draw time, so layout
 * and drawing agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float spacing) {
        this.letterSpacing = spacing;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float scaleX = textPaint.getTextScaleX();
        float effectiveTextSize = scaleX * textSize;

        // A zero effective size would make the division infinite or NaN, so the paint's current
        // spacing is left unchanged.
        if (effectiveTextSize == 0.0f) {
            return;
        }

        // Pixels become ems of the scaled font size. For example, 2px spacing at textSize 20 and
        // scaleX 1.0 gives 0.1.
        float normalizedLetterSpacing = this.letterSpacing / effectiveTextSize;
        textPaint.setLetterSpacing(normalizedLetterSpacing);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float scaleX = textPaint.getTextScaleX();
        float effectiveTextSize = scaleX * textSize;

        // Same zero guard as in updateDrawState, so the measured width matches the drawn width.
        if (effectiveTextSize == 0.0f) {
            return;
        }

        float normalizedLetterSpacing = this.letterSpacing / effectiveTextSize;
        textPaint.setLetterSpacing(normalizedLetterSpacing);
    }
}
