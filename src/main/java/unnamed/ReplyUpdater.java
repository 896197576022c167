package unnamed;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Blocks merged into one class; kind picks the block.
 * 11 (DynamicThemeKt.rememberBitmapTheme): draws the artwork bitmap cropped to fill the area.
 * 12 (DynamicThemeKt.rememberBitmapTheme): fills the area with a vertical gradient of the scheme's
 * stops, given as Pair(offset, ColorAlpha).
 */
public final class ReplyUpdater implements Function1 {
    public final Object payload;
    public final byte kind;

    public ReplyUpdater(Object payload, byte kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        CanvasDrawer drawScope = (CanvasDrawer) scope;
        switch (this.kind) {
            case 11:
                drawCropped(drawScope, (Bitmap) this.payload);
                break;
            case 12: {
                Pair[] stops = (Pair[]) this.payload;
                long[] colors = new long[stops.length];
                for (int i = 0; i < stops.length; i++) {
                    colors[i] = ((ColorAlpha) stops[i].getSecond()).value;
                }
                CanvasDrawer.drawRect(drawScope, new m72(colors), 0L, drawScope.getSize());
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** Draws the bitmap scaled to cover the scope's size, the overflow cut evenly from both sides. */
    static void drawCropped(CanvasDrawer scope, Bitmap bitmap) {
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth <= 0 || bitmapHeight <= 0 || width <= 0f || height <= 0f) {
            return;
        }
        float scale = Math.max(width / bitmapWidth, height / bitmapHeight);
        int srcWidth = Math.round(width / scale);
        int srcHeight = Math.round(height / scale);
        int srcX = (bitmapWidth - srcWidth) / 2;
        int srcY = (bitmapHeight - srcHeight) / 2;
        long srcOffset = ((long) srcX << 32) | (srcY & 0xFFFFFFFFL);
        long srcSize = ((long) srcWidth << 32) | (srcHeight & 0xFFFFFFFFL);
        long dstSize = ((long) Math.round(width) << 32) | (Math.round(height) & 0xFFFFFFFFL);
        CanvasDrawer.drawImage(scope, bitmap, srcOffset, srcSize, 0L, dstSize);
    }
}
