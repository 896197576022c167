/*
 * Insets implementation that forwards bounding-rect queries to the platform WindowInsets in
 * platformInsets, turning the compat type mask into a platform type with
 * InsetTypes.toPlatformType. The second constructor builds from another instance, and refresh does
 * nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class DisplayCutoutInsets extends InsetsImpl {
    public DisplayCutoutInsets(InsetsCompat insets, WindowInsets windowInsets) {
        super(insets, windowInsets);
    }

    public DisplayCutoutInsets(InsetsCompat insets, DisplayCutoutInsets other) {
        super(insets, other);
    }

    @Override
    public List<Rect> getBoundingRects(int typeMask) {
        return this.platformInsets.getBoundingRects(InsetTypes.toPlatformType(typeMask));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return this.platformInsets.getBoundingRectsIgnoringVisibility(InsetTypes.toPlatformType(typeMask));
    }

    @Override
    public void refresh() {
    }
}
