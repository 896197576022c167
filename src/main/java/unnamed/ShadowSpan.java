/*
 * Character style that draws a shadow under the text it covers: whenever the paint is prepared,
 * the stored radius, offset and colour are applied through setShadowLayer.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final int color;
    public final float dx;
    public final float dy;
    public final float radius;

    /**
     * The constructor takes dx, dy, radius and color in that order, while setShadowLayer takes
     * radius first.
     */
    public ShadowSpan(float dx, float dy, float radius, int color) {
        super();
        this.color = color;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    @Override  // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.color);
    }
}
