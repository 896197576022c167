/*
 * Derives Compose draw-behind modifiers from artwork. extractDominantColor averages a sparse grid
 * of bitmap pixels into one color, remembers it per bitmap instance, and falls back to the theme's
 * base color. The other functions turn that color, or the theme's gradient stops, into
 * backgrounds. rememberBitmapTheme reads its bitmap from the composition local factory, while the
 * others take it as an argument. Each remembered drawing lambda is rebuilt only when its keyed
 * inputs report a change.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class DynamicThemeKt {
    /**
     * A null bitmap read from this local sends rememberBitmapTheme to the theme-gradient branch.
     */
    public static final CompositionLocal factory = new CompositionLocal(null);

    public static final Modifier rememberPrimaryColor(Bitmap bitmap, ComposerImpl composer) {
        composer.startGroup(2031497256);
        // The averaged color is dimmed to 65% per channel before drawing. Both the bitmap and that
        // color key the remembered lambda, so a change in the theme fallback color also rebuilds
        // it.
        long darkenColor = darkenColor(extractDominantColor(bitmap, composer));
        boolean changed = composer.changed(bitmap) | composer.changed(darkenColor);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerSentinels.EMPTY) {
            rememberedValue = new ColorModifierLambda((byte) 0, darkenColor, bitmap);
            composer.updateRememberedValue(rememberedValue);
        }
        Modifier modifierA = DrawModifiers.drawBehind(EmptyModifierChain.INSTANCE, (Function1) rememberedValue);
        composer.endGroup(false);
        return modifierA;
    }

    public static final Modifier applyColorScheme(Modifier modifier2, Bitmap bitmap, ComposerImpl composer) {
        ColorAlpha[] colors = new ColorAlpha[3];
        long dominantColor = extractDominantColor(bitmap, composer);
        // Three stops fade the same color from 0.42 to 0.18 to 0.05 alpha, so the tint weakens
        // along the gradient.
        colors[0] = new ColorAlpha(ColorAlpha.withAlpha(dominantColor, 0.42f));
        colors[1] = new ColorAlpha(ColorAlpha.withAlpha(dominantColor, 0.18f));
        colors[2] = new ColorAlpha(ColorAlpha.withAlpha(dominantColor, 0.05f));
        return MediaUtils2.withTint(modifier2, IconResources.gradientOf(kotlin.collections.ArraysKt.asList(colors), 0.0f, 0.0f, 14));
    }

    public static final Modifier rememberBitmapTheme(ComposerImpl composer, Modifier modifier) {
        composer.startGroup(-1126075136);
        Modifier modifierWithPointerFilterA;
        EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
        Bitmap bitmap = (Bitmap) composer.consume(factory);
        if (bitmap != null) {
            composer.startGroup(1085305937);
            boolean changed = composer.changed(bitmap);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == emptyMarker) {
                rememberedValue = new ReplyUpdater(bitmap, (byte) 11);
                composer.updateRememberedValue(rememberedValue);
            }
            modifierWithPointerFilterA = DrawModifiers.drawBehind(modifier, (Function1) rememberedValue);
            composer.endGroup(false);
        } else {
            // This branch opens and closes its own empty group under a different key than the
            // bitmap branch, so the two paths keep distinct group structure. Its remembers then
            // sit directly in the outer group.
            composer.startGroup(1085875810);
            composer.endGroup(false);
            Iterable iterable = ((ThemeColors) composer.consume(ThemeLocals.localColorScheme)).colors;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                GradientStop stop = (GradientStop) it.next();
                // Each theme stop becomes an (offset, color) pair, and the array of pairs is what
                // keys the remembered lambda.
                arrayList.add(new Pair(stop.offset, new ColorAlpha(MediaUtils2.toShiftedLong(stop.color))));
            }
            Pair[] pairs = (Pair[]) arrayList.toArray(new Pair[0]);
            boolean changed = composer.changed(pairs);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == emptyMarker) {
                rememberedValue = new ReplyUpdater(pairs, (byte) 12);
                composer.updateRememberedValue(rememberedValue);
            }
            modifierWithPointerFilterA = DrawModifiers.drawBehind(modifier, (Function1) rememberedValue);
        }
        composer.endGroup(false);
        return modifierWithPointerFilterA;
    }

    public static final long darkenColor(long color) {
        // Example: a channel of 0.8 becomes 0.52. The input's alpha is not passed on here.
        return MediaUtils2.packColorDefault(ColorAlpha.red(color) * 0.65f, ColorAlpha.green(color) * 0.65f, ColorAlpha.blue(color) * 0.65f, 24);
    }

    public static final long extractDominantColor(Bitmap bitmap, ComposerImpl composer) {
        ThemeColors colorScheme = (ThemeColors) composer.consume(ThemeLocals.localColorScheme);
        // The cache is keyed only on the bitmap instance. A null result is remembered too, so a
        // missing or empty bitmap is not sampled again until another bitmap arrives. The fallback
        // below still reads the current scheme on every call.
        boolean changed = composer.changedInstance(bitmap);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerSentinels.EMPTY) {
            ColorAlpha colorAlpha = null;
            if (bitmap != null) {
                if (!(bitmap.getWidth() == 0 || bitmap.getHeight() == 0)) {
                    // sample roughly a 26 x 26 grid of pixels
                    int width = bitmap.getWidth() / 26;
                    if (width < 1) {
                        width = 1;
                    }
                    int height = bitmap.getHeight() / 26;
                    if (height < 1) {
                        height = 1;
                    }
                    long redSum = 0;
                    long greenSum = redSum;
                    long blueSum = greenSum;
                    long count = blueSum;
                    // Example: a 1000x500 bitmap gives steps 38 and 19, sampling x = 0..988 and y
                    // = 0..494, so 27 x 27 = 729 pixels. A bitmap narrower than 26 is read at
                    // every column.
                    for (int y = 0; y < bitmap.getHeight(); y += height) {
                        for (int x = 0; x < bitmap.getWidth(); x += width) {
                            int pixel = bitmap.getPixel(x, y);
                            // Channels are taken from the packed ARGB int and the alpha byte is
                            // ignored, so transparent pixels weigh the same as opaque ones.
                            redSum += (long) ((pixel >> 16) & 255);
                            greenSum += (long) ((pixel >> 8) & 255);
                            blueSum += (long) (pixel & 255);
                            count++;
                        }
                    }
                    if (count != 0) {
                        // The sums are divided as longs first, so each average is truncated to a
                        // whole 0–255 value before it is scaled to 0–1.
                        colorAlpha = new ColorAlpha(MediaUtils2.packColorDefault(((float) (redSum / count)) / 255.0f, ((float) (greenSum / count)) / 255.0f, ((float) (blueSum / count)) / 255.0f, 24));
                    }
                }
            }
            rememberedValue = colorAlpha;
            composer.updateRememberedValue(rememberedValue);
        }
        ColorAlpha colorAlpha2 = (ColorAlpha) rememberedValue;
        return colorAlpha2 != null ? colorAlpha2.value : MediaUtils2.toShiftedLong(colorScheme.baseColor);
    }
}
