package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers R8 outlined from Kotlin code, under the name their callers use.
 */
public final class KtUtils {
    private KtUtils() {
    }

    /** Intrinsics.areEqual: equal, or both null. */
    public static boolean equalsNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A light scheme draws dark content: the content colour's luminance is below one half. */
    public static boolean isLightScheme(ThemeColors colors) {
        long argb = colors.contentColor;
        double red = ((argb >> 16) & 255) / 255.0;
        double green = ((argb >> 8) & 255) / 255.0;
        double blue = (argb & 255) / 255.0;
        return 0.2126 * red + 0.7152 * green + 0.0722 * blue < 0.5;
    }

    /** tween(durationMillis, delayMillis, easing) with the defaults the mask marks. */
    public static Object tweenSpec(int durationMillis, int delayMillis, Object easing, int mask) {
        return Transitions.tween(durationMillis, delayMillis, easing, mask);
    }

    /**
     * The tablet rail's panel: clipped to a rounded shape of the given corner radius and filled
     * with the scheme's content colour at 8 % alpha, so it shows on light and dark backgrounds.
     */
    public static Modifier themedSurface(Modifier modifier, ThemeColors colors, int cornerRadius, ComposerImpl composer, int changed) {
        Shape shape = RoundedShapes.rounded((float) cornerRadius);
        return ModifierUtils.background(FlowRunner.clip(modifier, shape), ColorAlpha.withAlpha(colors.contentColor << 32, 0.08f));
    }
}
