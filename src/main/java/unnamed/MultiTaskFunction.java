/*
 * Kotlin function object whose kind byte picks one of two jobs, with timestamp and payload holding
 * that job's inputs. Kind 0 takes a ColorPainter drawing scope and a Bitmap payload, and treats
 * timestamp as a packed colour value. Any other kind takes an SQLite connection, inserts a
 * playlist named by the String payload with timestamp as both its creation and update time, and
 * returns the new row id. A throwable from either job leaves invoke unwrapped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

public final class MultiTaskFunction implements Function1 {

    public final Object payload;

    public final long timestamp;

    public final byte kind;

    public MultiTaskFunction(byte kind, long timestamp, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            byte kind = this.kind;
            long value = this.timestamp;
            Object payload = this.payload;
            switch (kind) {
                case 0:
                    {
                        // Draws the bitmap as a cover image with a fade at the top and at the bottom
                        Bitmap bitmap = (Bitmap) payload;
                        ColorStop[] bottomStops = new ColorStop[3];
                        ColorStop[] topStops = new ColorStop[3];
                        ColorPainter scope = (ColorPainter) input;
                        // getSize packs the width's float bits in the high 32 bits and the
                        // height's in the low 32. The image band runs from 18% to 66% of the
                        // height.
                        float imageTop = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) * 0.18F;
                        float imageBottom = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) * 0.66F;
                        // The larger scale factor fills both the width and the band, cropping the
                        // other axis. On a 1000x2000 canvas the band is 360..1320 (960 tall), so a
                        // 500x500 bitmap gets max(2.0, 1.92) = 2.0 and is drawn 1000x1000 at x 0,
                        // y 360.
                        float scale = Math.max(Float.intBitsToFloat((int) (scope.getSize() >> 32)) / bitmap.getWidth(),
                                (imageBottom - imageTop) / bitmap.getHeight());
                        float drawWidth = bitmap.getWidth() * scale;
                        float drawHeight = bitmap.getHeight() * scale;
                        // Offset and size are packed as two ints each, with x or width in the high
                        // half and y or height in the low half. The x offset centres any
                        // horizontal overflow.
                        ColorPainter.drawImage(scope, new BitmapImage(bitmap), 0L,
                                (long) MathHelpers.roundToInt((Float.intBitsToFloat((int) (scope.getSize() >> 32)) - drawWidth) / 2.0F) << 32
                                | MathHelpers.roundToInt(imageTop) & 0xffffffffL, (long) (int) drawWidth << 32 | (int) drawHeight & 0xffffffffL, 0.0F, null,
                                0, 998);
                        // In the same example the fade is 240 tall, so the top rectangle spans
                        // 0..600. Its stops are at 0 and at 360/600 = 0.6 in solid colour, and at
                        // 1 transparent, which covers the image's top edge.
                        float fadeHeight = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) * 0.12F;
                        Float start = 0.0F;
                        ColorValue topStartColor = new ColorValue(value);
                        topStops[0] = new ColorStop(start, topStartColor);
                        float topGradientEnd = fadeHeight + imageTop;
                        Float topMiddle = imageTop / topGradientEnd;
                        ColorValue topMiddleColor = new ColorValue(value);
                        topStops[1] = new ColorStop(topMiddle, topMiddleColor);
                        Float end = 1.0F;
                        long transparent = ColorValue.TRANSPARENT;
                        ColorValue topEndColor = new ColorValue(transparent);
                        topStops[2] = new ColorStop(end, topEndColor);
                        ColorPainter.drawRect(scope, Gradients.vertical(topStops, 0.0F, topGradientEnd, 8), 0L,
                                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32
                                | Float.floatToRawIntBits(topGradientEnd) & 0xffffffffL, 0.0F, null, 122);
                        // The bottom gradient starts at 55% of imageBottom, which is 726 in the
                        // example. Its middle stop sits where imageBottom falls within that span:
                        // (1320 - 726) / (2000 - 726) ≈ 0.466. It runs from transparent to the
                        // colour, then to ColorMath.shade of that colour at the canvas bottom.
                        float bottomGradientStart = 0.55F * imageBottom;
                        float bottomMiddleFraction = (imageBottom - bottomGradientStart) / (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - bottomGradientStart);
                        ColorValue bottomStartColor = new ColorValue(transparent);
                        bottomStops[0] = new ColorStop(start, bottomStartColor);
                        Float bottomMiddle = bottomMiddleFraction;
                        ColorValue bottomMiddleColor = new ColorValue(value);
                        bottomStops[1] = new ColorStop(bottomMiddle, bottomMiddleColor);
                        long shadedColor = ColorMath.shade(value);
                        ColorValue bottomEndColor = new ColorValue(shadedColor);
                        bottomStops[2] = new ColorStop(end, bottomEndColor);
                        GradientBrush bottomBrush = Gradients.vertical(bottomStops, bottomGradientStart, Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)), 8);
                        long zeroBits = Float.floatToRawIntBits(0.0F);
                        // The top-left corner packs x 0 into the high bits and bottomGradientStart
                        // into the low bits as float bits. The size is the full width by the
                        // remaining height.
                        long bottomTopLeft = Float.floatToRawIntBits(bottomGradientStart) & 0xffffffffL | zeroBits << 32;
                        float fullWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                        float bottomHeight = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - bottomGradientStart;
                        ColorPainter.drawRect(scope, bottomBrush, bottomTopLeft,
                                (long) Float.floatToRawIntBits(fullWidth) << 32
                                | Float.floatToRawIntBits(bottomHeight) & 0xffffffffL, 0.0F, null, 120);
                        return kotlin.Unit.INSTANCE;
                    }
                default:
                    {
                        String name = (String) payload;
                        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                        // SongCount, IsSystem and SortOrder are literal zeros, which leaves three
                        // bound parameters.
                        androidx.sqlite.SQLiteStatement statement = connection.prepare("INSERT INTO Playlists(Name, CreatedAt, UpdatedAt, SongCount, IsSystem, SortOrder) VALUES(?, ?, ?, 0, 0, 0)");
                        long rowId;
                        try {
                            statement.bindText(1, name);
                            statement.bindLong(2, value);
                            statement.bindLong(3, value);
                            statement.step();
                            rowId = androidx.room.util.SQLiteConnectionUtil.getLastInsertedRowId(connection);
                        } finally {
                            statement.close();
                        }
                        // The row id is read from the same connection right after step and
                        // returned boxed as a Long.
                        return rowId;
                    }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws on its own, so this outer throw is never reached. It only
            // lets the catch block end without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
