package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draw blocks merged into one class; kind picks the block. 0 (DynamicThemeKt.rememberPrimaryColor):
 * fills the area with the artwork's darkened dominant colour, then draws the artwork cropped to fill.
 */
public final class ColorModifierLambda implements Function1 {
    public final byte kind;
    public final long color;
    public final Bitmap bitmap;

    public ColorModifierLambda(byte kind, long color, Bitmap bitmap) {
        this.kind = kind;
        this.color = color;
        this.bitmap = bitmap;
    }

    @Override
    public Object invoke(Object scope) {
        CanvasDrawer drawScope = (CanvasDrawer) scope;
        CanvasDrawer.drawRect(drawScope, this.color, 0L, drawScope.getSize(), 0);
        if (this.bitmap != null) {
            ReplyUpdater.drawCropped(drawScope, this.bitmap);
        }
        return Unit.INSTANCE;
    }
}
