/*
 * Produces an animated background bitmap of widthSource by heightSource pixels as the body of a
 * coroutine. When pixel data is present, it builds a canvas 1.3 times the target size and fills it
 * with a colour derived from the tint. It then draws the saturation-boosted source onto it three
 * times at time-based rotations, applies two shade passes, box-blurs the result and crops out the
 * centre. Without pixel data, it blends two theme palettes by phase and paints four drifting
 * colour points modulated by value noise. Both paths fill one int array, which is copied into a
 * new ARGB_8888 bitmap at the end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * A coroutine lambda of arity two. invoke builds a fresh copy through create and runs
 * invokeSuspend, which does all the rendering without suspending and returns the Bitmap as its
 * result.
 */
public final class BitmapRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies phase, which picks and mixes the palettes, and timeSeconds, which drives the
     * rotations, the point drift and the noise offset.
     */
    public final RenderParams params;

    /**
     * The source image; when it is null, the palette path renders instead.
     */
    public final PixelData pixelData;

    /**
     * A packed colour of which only the low 24 bits are read; zero in those bits selects a fixed
     * replacement colour.
     */
    public final int tintColor;

    /**
     * Chooses a darkened (true) or lightened (false) background and is also passed to the shade
     * parameters.
     */
    public final boolean lightTheme;

    /**
     * Supplies the palettes, the point layout (x, y and radius per point) and the noise settings
     * used by the palette path.
     */
    public final ThemePalette shape;

    /**
     * A scratch array of 16 floats (four RGBA points) that is overwritten on every palette-path
     * render; create passes the same array on, so all copies share it.
     */
    public final float[] transform;

    /**
     * Queried again at each use rather than read once, here and for heightSource.
     */
    public final Extent widthSource;

    public final Extent heightSource;

    public BitmapRenderer(RenderParams params, PixelData pixelData, int tintColor,
                          boolean lightTheme, ThemePalette shape, float[] transform,
                          Extent widthSource, Extent heightSource, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair taken by invoke.
        super(2, continuation);
        this.params = params;
        this.pixelData = pixelData;
        this.tintColor = tintColor;
        this.lightTheme = lightTheme;
        this.shape = shape;
        this.transform = transform;
        this.widthSource = widthSource;
        this.heightSource = heightSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance from create and starts it with Unit as the
        // resume value.
        return ((BitmapRenderer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured field is handed over by reference, including the transform array.
        return new BitmapRenderer(params, pixelData, tintColor, lightTheme,
                shape, transform, widthSource, heightSource, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.checkResult(obj);
        float phase = params.phase;
        // The time in seconds; the palette path feeds it to sin and cos, where it acts as radians.
        float angle = params.timeSeconds;
        // The output buffer is sized to the final bitmap, and both branches write into it.
        int size = widthSource.getIntValue() * heightSource.getIntValue();
        int[] pixels = new int[size];

        PixelData pixelData = this.pixelData;
        if (pixelData != null) {
            int[] renderResult;
            ColorUtils colorUtils = ColorUtils.INSTANCE;
            int targetWidth = widthSource.getIntValue();
            int targetHeight = heightSource.getIntValue();
            // Time in whole milliseconds, used by the modulo rotations below; for example, 12.5 s
            // gives 12500.
            long timeMillis = (long) (params.timeSeconds * 1000.0f);
            int tint = tintColor;
            boolean light = lightTheme;

            // An empty source or a non-positive size yields an empty result, which later fills the
            // output with a single constant.
            if (pixelData.pixels.length == 0 || pixelData.width <= 0 || pixelData.height <= 0 || targetWidth <= 0 ||
                    targetHeight <= 0) {
                renderResult = new int[0];
            } else {
                int[] boosted;
                // The boosted copy of the source is cached in static fields shared by all renders;
                // locking ColorUtils.INSTANCE keeps the check and the rebuild of the three cache
                // fields together.
                synchronized (colorUtils) {
                    boosted = ColorUtils.cachedIndices;
                    // The copy is rebuilt only when nothing is cached, when the source array is a
                    // different object (compared by identity, not by contents), or when the width
                    // has changed.
                    if (boosted == null ||
                            ColorUtils.cachedPixels != pixelData.pixels ||
                            ColorUtils.cachedSize != pixelData.width) {
                        int sourceWidth = pixelData.width;
                        int sourceHeight = pixelData.height;
                        boosted = new int[sourceWidth * sourceHeight];
                        for (int index = 0; index < sourceWidth * sourceHeight; index++) {
                            boosted[index] = ColorUtils.boostSaturation(pixelData.pixels[index]);
                        }
                        ColorUtils.cachedIndices = boosted;
                        ColorUtils.cachedPixels = pixelData.pixels;
                        ColorUtils.cachedSize = pixelData.width;
                    }
                }
                // The canvas is 1.3 times the target in each dimension, and the crop at the end
                // keeps only its central part; for example, a 100x200 target gives a 130x260
                // canvas.
                int scaledWidth = Math.max(1, Logger.roundToInt(targetWidth * 1.3f));
                int scaledHeight = Math.max(1, Logger.roundToInt(targetHeight * 1.3f));
                int[] canvas = new int[scaledWidth * scaledHeight];

                // Unpacks the three colour bytes of the tint; its alpha byte is ignored.
                int red = (tint >> 16) & 0xFF;
                int green = (tint >> 8) & 0xFF;
                int blue = tint & 0xFF;
                // A tint whose three colour bytes are all zero is replaced by a fixed colour.
                if ((tint & 0xFFFFFF) == 0) {
                    red = 11;
                    green = 13;
                    blue = 32;
                }

                // The light theme scales each channel down to 34 percent, and the dark theme moves
                // each channel 20 percent of the way to 255; for example, red 100 becomes 34 or
                // 131.
                int[] background = light ? new int[]{(int) (red * 0.34f), (int) (green * 0.34f), (int) (blue * 0.34f)} :
                        new int[]{(int) (red + (255 - red) * 0.20f), (int) (green + (255 - green) * 0.20f),
                                (int) (blue + (255 - blue) * 0.20f)};
                // Every canvas pixel starts as this background before the warp passes run.
                Arrays.fill(canvas, 0, scaledWidth * scaledHeight,
                        (background[0] << 16) | -16777216 | (background[1] << 8) | background[2]);

                // The source is scaled so its height spans 1.3 times the larger canvas side and is
                // centred by the negative offsets; for example, a 130x260 canvas gives a coverSize
                // of 338, an offsetX of -104 and an offsetY of -39.
                float coverSize = Math.max(scaledWidth, scaledHeight) * 1.3f;
                float scale = coverSize / Math.max(pixelData.height, 1);
                float offsetY = -(coverSize - scaledHeight) / 2.0f;
                float centerX = scaledWidth / 2.0f;
                float centerY = scaledHeight / 2.0f;
                // These angles, in degrees, complete one turn every 70 s, 120 s (in reverse) and
                // 90 s respectively; for example, at 35 s slowRotation is 180 and reverseRotation
                // is -105.
                float slowRotation = (((timeMillis % 70000) / 70000.0f) * 360.0f);
                float reverseRotation = (((timeMillis % 120000) / 120000.0f) * -360.0f);
                float offsetX = -(coverSize - scaledWidth) / 2.0f;
                float halfCover = coverSize / 2.0f;
                // The three warp calls share the canvas and the geometry and differ only in angle,
                // in the two trailing offsets and in the last argument; they run in this order.
                ColorUtils.warpImage(canvas, scaledWidth, scaledHeight, pixelData, boosted, scale, halfCover, offsetX,
                        offsetY, centerX, centerY, reverseRotation, 0.0f, 0.0f, null);
                ColorUtils.warpImage(canvas, scaledWidth, scaledHeight, pixelData, boosted, scale, halfCover, offsetX,
                        offsetY, centerX, centerY, (((timeMillis % 90000) / 90000.0f) * 360.0f), -0.95f, -0.7f, null);
                ColorUtils.warpImage(canvas, scaledWidth, scaledHeight, pixelData, boosted, scale, halfCover, offsetX,
                        offsetY, centerX, centerY, slowRotation, -0.5f, 0.7f, Float.valueOf(slowRotation));
                // Two shade tuples are derived from the background and the theme; indices 0 to 2
                // are channel values and index 3 is the blend amount.
                float[] firstShade = ColorUtils.shadowParams(background[0], background[1], background[2], light, true);
                float[] secondShade = ColorUtils.shadowParams(background[0], background[1], background[2], light, false);
                // Each pixel is blended with the first tuple and then with the second, so the
                // second blend starts from the output of the first.
                for (int index = 0; index < scaledWidth * scaledHeight; index++) {
                    canvas[index] = ColorUtils.blendChannels(canvas[index], (int) firstShade[0],
                            (int) firstShade[1], (int) firstShade[2], firstShade[3]);
                    canvas[index] = ColorUtils.blendChannels(canvas[index], (int) secondShade[0],
                            (int) secondShade[1], (int) secondShade[2], secondShade[3]);
                }

                // The radius is clamped to 8..25 here and to 1..25 below, so the window spans at
                // least 17 pixels.
                int blurRadius = FloatMath.clamp(Logger.roundToInt(10.914286f), 8, 25);
                // A canvas that is one pixel wide or tall is left unblurred.
                if (!(scaledWidth <= 1 || scaledHeight <= 1)) {
                    // Separable box blur: horizontal pass into a scratch buffer, then vertical pass back
                    int[] horizontal = new int[scaledWidth * scaledHeight];
                    int radius = FloatMath.clamp(blurRadius, 1, 25);
                    // Sums are always divided by the full window size, because indices beyond an
                    // edge are clamped and counted again rather than dropped.
                    int windowSize = (radius * 2) + 1;

                    for (int y = 0; y < scaledHeight; y++) {
                        int rowStart = y * scaledWidth;
                        long sumBlue = 0;
                        long sumAlpha = 0;
                        long sumRed = 0;
                        long sumGreen = 0;
                        // Primes the running sums for x = 0 over offsets -radius..radius; the
                        // negative offsets clamp to column 0, so the first pixel is counted radius
                        // + 1 times.
                        int offset = -radius;
                        if (offset <= radius) {
                            while (true) {
                                int color = canvas[rowStart + FloatMath.clamp(offset, 0, scaledWidth - 1)];
                                sumAlpha += (color >> 24) & 255;
                                sumRed += (color >> 16) & 255;
                                sumGreen += (color >> 8) & 255;
                                sumBlue += color & 255;
                                if (offset == radius) {
                                    break;
                                }
                                offset++;
                            }
                        }
                        // Writes the average for x, then slides the window by dropping column x -
                        // radius and adding column x + radius + 1, both clamped; for example, with
                        // radius 8 at x = 0 it drops column 0 and adds column 9.
                        for (int x = 0; x < scaledWidth; x++) {
                            // Long division truncates each channel average toward zero.
                            horizontal[rowStart + x] = ColorUtils.packArgb(sumAlpha / windowSize, sumRed / windowSize,
                                    sumGreen / windowSize, sumBlue / windowSize);
                            int left = FloatMath.clamp(x - radius, 0, scaledWidth - 1);
                            int right = FloatMath.clamp(x + radius + 1, 0, scaledWidth - 1);
                            int leaving = canvas[rowStart + left];
                            int entering = canvas[rowStart + right];
                            sumAlpha += ((entering >> 24) & 255) - ((leaving >> 24) & 255);
                            sumRed += ((entering >> 16) & 255) - ((leaving >> 16) & 255);
                            sumGreen += ((entering >> 8) & 255) - ((leaving >> 8) & 255);
                            sumBlue += (entering & 255) - (leaving & 255);
                        }
                    }

                    // The vertical pass reads the horizontal result column by column and writes
                    // the final blurred pixels back into canvas, using the same priming and
                    // sliding.
                    for (int x = 0; x < scaledWidth; x++) {
                        int offset = -radius;
                        long sumAlpha = 0;
                        long sumRed = 0;
                        long sumGreen = 0;
                        long sumBlue = 0;
                        if (offset <= radius) {
                            while (true) {
                                // The row offset is clamped to 0..scaledHeight - 1 before it is
                                // multiplied by the row stride.
                                int color = horizontal[FloatMath.clamp(offset, 0, scaledHeight - 1) * scaledWidth + x];
                                sumAlpha += (color >> 24) & 255;
                                sumRed += (color >> 16) & 255;
                                sumGreen += (color >> 8) & 255;
                                sumBlue += color & 255;
                                if (offset == radius) {
                                    break;
                                }
                                offset++;
                            }
                        }
                        for (int y = 0; y < scaledHeight; y++) {
                            canvas[y * scaledWidth + x] = ColorUtils.packArgb(sumAlpha / windowSize, sumRed / windowSize,
                                    sumGreen / windowSize, sumBlue / windowSize);
                            int top = FloatMath.clamp(y - radius, 0, scaledHeight - 1);
                            int bottom = FloatMath.clamp(y + radius + 1, 0, scaledHeight - 1);
                            int leaving = horizontal[top * scaledWidth + x];
                            int entering = horizontal[bottom * scaledWidth + x];
                            sumAlpha += ((entering >> 24) & 255) - ((leaving >> 24) & 255);
                            sumRed += ((entering >> 16) & 255) - ((leaving >> 16) & 255);
                            sumGreen += ((entering >> 8) & 255) - ((leaving >> 8) & 255);
                            sumBlue += (entering & 255) - (leaving & 255);
                        }
                    }
                }

                // Crop the oversized canvas back to the centre region
                int cropWidth = FloatMath.clamp(Logger.roundToInt(scaledWidth / 1.3f), 1, scaledWidth);
                int cropHeight = FloatMath.clamp(Logger.roundToInt(scaledHeight / 1.3f), 1, scaledHeight);
                // Centres the crop window; for example, cropping a 130x260 canvas to 100x200
                // starts at column 15 and row 30.
                int cropLeft = Math.max(0, (scaledWidth - cropWidth) / 2);
                int cropTop = Math.max(0, (scaledHeight - cropHeight) / 2);
                int[] cropped = new int[cropWidth * cropHeight];
                // Each cropped row is copied into a tightly packed array whose row width is
                // cropWidth.
                for (int y = 0; y < cropHeight; y++) {
                    int sourceStart = (cropTop + y) * scaledWidth + cropLeft;
                    ByteUtil.copyRange(y * cropWidth, sourceStart, sourceStart + cropWidth, canvas, cropped);
                }

                renderResult = cropped;
            }

            int[] result = renderResult;
            // An empty render result fills every output pixel with one constant value.
            if (result.length == 0) {
                Arrays.fill(pixels, 0, size, -16777216);
            } else {
                ByteUtil.copyRangeDefaults(0, 0, 14, result, pixels);
            }
        } else {
            ThemePalette shape = this.shape;
            float[] colors = this.transform;

            // Phase is wrapped into 0..3 even when it is negative; for example, phase 2.25 gives
            // quarter 2 and fraction 0.25.
            int quarter = (((int) phase % 4) + 4) % 4;
            float fraction = phase - ((float) Math.floor((double) phase));
            int nextIndex = 0;
            int current = (quarter % 4 + 4) % 4;
            // Quarters 0, 1, 2 and 3 map to palettes 1, 0, 1 and 2, so only palettes 0 to 2 are
            // read; with quarter 2, this reads palette 1 and the next quarter reads palette 2.
            int fromIndex = current != 0 ? current != 1 ? current != 2 ? 2 : 1 : 0 : 1;
            int next = ((quarter + 1) % 4 + 4) % 4;
            if (next != 0) {
                nextIndex = next != 1 ? next != 2 ? 2 : 1 : 0;
            } else {
                nextIndex = 1;
            }
            float[] fromColors = shape.palettes[fromIndex];
            float[] toColors = shape.palettes[nextIndex];
            // All 16 floats are mixed between the two palettes by fraction and written into the
            // shared transform array.
            for (int index = 0; index < 16; index++) {
                colors[index] = IntHashMixer.lerp(toColors[index], fromColors[index], fraction, fromColors[index]);
            }

            int width = widthSource.getIntValue();
            int height = heightSource.getIntValue();
            // These steps map columns and rows into 0..1; u reaches (width - 1) / width and never
            // 1.
            float stepX = 1.0F / width;
            float stepY = 1.0F / height;
            float desaturation = shape.noiseDesaturation;
            float brightness = shape.noiseBrightness;
            float drift = shape.drift;
            float[] points = shape.points;
            float[] pointX = new float[4];
            float[] pointY = new float[4];
            float[] pointRadius = new float[4];
            // Each point stores x, y and radius in consecutive floats; x and y sway by drift on
            // sin and cos of time, each offset by the other coordinate.
            for (int point = 0; point < 4; point++) {
                int base = point * 3;
                float baseX = points[base];
                float baseY = points[base + 1];
                pointX[point] = (float) Math.sin(angle + baseY) * drift + baseX;
                pointY[point] = (float) Math.cos(angle + baseX) * drift + baseY;
                pointRadius[point] = points[base + 2] * 1.0F;
            }
            // Noise sampling is shifted by minus the time on both axes, so the pattern slides
            // diagonally as time advances.
            float noiseOffset = -angle;
            // Blend the four colour points and modulate them with smoothed value noise
            for (int row = 0; row < height; row++) {
                // v is flipped so that row 0 sits at v = 1.
                float v = 1.0F - row * stepY;
                int rowStart = row * width;
                for (int column = 0; column < width; column++) {
                    float u = column * stepX;
                    float nx = (u - 0.0F) / 1.0F;
                    float ny = (v - 0.0F - 0.0F) / 1.0F;
                    if (!(nx < 0.0F) && !(nx > 1.0F) && !(ny < 0.0F) && !(ny > 1.0F)) {
                        // This is value noise with a cell scale of 1.5: the four cell corners are
                        // hashed, blended with the cubic weight t*t*(3 - 2t) on both axes, and
                        // then passed through smoothstep.
                        float noiseX = u * 1.5F + noiseOffset;
                        float noiseY = 1.5F * v + noiseOffset;
                        int cellX = (int) (float) Math.floor(noiseX);
                        int cellY = (int) (float) Math.floor(noiseY);
                        float left = cellX;
                        float fracX = noiseX - left;
                        float top = cellY;
                        float fracY = noiseY - top;
                        float topLeft = ShaderMath.hash(left, top);
                        float right = cellX + 1;
                        float topRight = ShaderMath.hash(right, top);
                        float bottom = cellY + 1;
                        float bottomLeft = ShaderMath.hash(left, bottom);
                        float bottomRight = ShaderMath.hash(right, bottom);
                        float smoothX = fracX * fracX * (3.0F - fracX * 2.0F);
                        float topMix = IntHashMixer.lerp(topRight, topLeft, smoothX, topLeft);
                        float noise = ShaderMath.smoothstep(0.0F, 1.0F,
                                ((bottomRight - bottomLeft) * smoothX + bottomLeft - topMix)
                                        * ((3.0F - fracY * 2.0F) * (fracY * fracY)) + topMix);
                        float weightedRed = 0.0F;
                        float alpha = 0.0F;
                        float weightedGreen = 0.0F;
                        float weightedBlue = 0.0F;
                        // Each point updates the running premultiplied colour and alpha through
                        // IntHashMixer.lerp weighted by its influence, so later points are blended
                        // over the running result.
                        for (int point = 0; point < 4; point++) {
                            int base = point * 4;
                            float pointAlpha = colors[base + 3];
                            float pointRed = colors[base];
                            float pointGreen = colors[base + 1];
                            float pointBlue = colors[base + 2];
                            float dx = nx - pointX[point];
                            float dy = ny - pointY[point];
                            float distance = (float) Math.sqrt(dy * dy + dx * dx);
                            // The smoothstep edges run from the radius down to 0, the reverse
                            // order of the noise call above.
                            float influence = ShaderMath.smoothstep(pointRadius[point], 0.0F, distance);
                            weightedRed = IntHashMixer.lerp(pointRed * pointAlpha, weightedRed, influence, weightedRed);
                            weightedGreen = IntHashMixer.lerp(pointGreen * pointAlpha, weightedGreen, influence,
                                    weightedGreen);
                            weightedBlue = IntHashMixer.lerp(pointBlue * pointAlpha, weightedBlue, influence,
                                    weightedBlue);
                            alpha = IntHashMixer.lerp(pointAlpha, alpha, influence, alpha);
                        }
                        // Pixels with almost no accumulated alpha take a fixed colour, which also
                        // keeps 1 / alpha from growing without bound.
                        if (alpha > 0.0001F) {
                            float inverseAlpha = 1.0F / alpha;
                            // Undoes the premultiplication before the saturation is adjusted.
                            float plainRed = weightedRed * inverseAlpha;
                            float plainGreen = weightedGreen * inverseAlpha;
                            float plainBlue = weightedBlue * inverseAlpha;
                            float luma = 0.114F * plainBlue + (0.587F * plainGreen + 0.299F * plainRed);
                            // Noise pulls each channel toward luma by noise * desaturation and
                            // then adds noise * brightness equally to all three channels.
                            float saturation = 1.0F - noise * desaturation;
                            float mixedRed = IntHashMixer.lerp(plainRed, luma, saturation, luma);
                            float mixedGreen = IntHashMixer.lerp(plainGreen, luma, saturation, luma);
                            float mixedBlue = IntHashMixer.lerp(plainBlue, luma, saturation, luma);
                            float lift = noise * brightness;
                            float finalRed = mixedRed + lift;
                            float finalGreen = mixedGreen + lift;
                            float finalBlue = mixedBlue + lift;
                            // Alpha is clamped to 0..1 only after the un-premultiply, so the
                            // division above uses the unclamped value.
                            if (alpha < 0.0F) {
                                alpha = 0.0F;
                            } else if (alpha > 1.0F) {
                                alpha = 1.0F;
                            }
                            float opacity = alpha * 1.0F;
                            // A small per-pixel offset taken from a hash of the scaled coordinates
                            // and added to every channel before conversion.
                            float dither = ShaderMath.hash(u * 100000.0F, 100000.0F * v) * 1.0F / 255.0F
                                    - 0.0019607844F;
                            // The colour is premultiplied again by opacity and packed with opacity
                            // in the top byte.
                            int outRed = ShaderMath.toChannel((finalRed + dither) * opacity);
                            int outGreen = ShaderMath.toChannel((finalGreen + dither) * opacity);
                            int outBlue = ShaderMath.toChannel((finalBlue + dither) * opacity);
                            pixels[rowStart + column] = outRed << 16 | ShaderMath.toChannel(opacity) << 24
                                    | outGreen << 8 | outBlue;
                        } else {
                            pixels[rowStart + column] = -15987170;
                        }
                    } else {
                        // Pixels outside the unit square get the same fixed colour as
                        // near-transparent ones.
                        pixels[rowStart + column] = -15987170;
                    }
                }
            }
        }


        // Both branches meet here; the bitmap has the target size, and the pixels array uses the
        // width as its row stride.
        Bitmap b = Bitmap.createBitmap(widthSource.getIntValue(), heightSource.getIntValue(), Bitmap.Config.ARGB_8888);
        b.setPixels(pixels, 0, widthSource.getIntValue(), 0, 0, widthSource.getIntValue(), heightSource.getIntValue());
        return b;
    }
}
