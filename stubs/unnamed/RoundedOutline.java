// Stand-in for Compose graphics' Outline.Rounded; roundRect is a Bounds.
package unnamed;

import android.graphics.RectF;

public final class RoundedOutline extends MediaUtils3 {
    public final Object roundRect;

    public RoundedOutline(Bounds roundRect) {
        this.roundRect = roundRect;
    }

    /** A rectangle and its eight corner radii, as android.graphics.Path.addRoundRect takes them. */
    public static final class Bounds {
        public final RectF rect;
        public final float[] radii;

        public Bounds(RectF rect, float[] radii) {
            this.rect = rect;
            this.radii = radii;
        }
    }
}
