package unnamed;

/**
 * The page transition settings that SwitchInvoker's transition spec (kind 2) reads: the style,
 * by ordinal (0 slide with scale and fade, 1 fade, 2 zoom with fade, 3 slide), and the speed
 * that durations are scaled by. Nothing in the tree changes them, so they keep these defaults.
 */
public final class TransitionSettings {
    public static TransitionStyle style = TransitionStyle.SlideScale;
    /** Durations are divided by this; 1 keeps them as given. */
    public static float speed = 1.0f;

    private TransitionSettings() {
    }

    /** A duration in ms at the current speed. */
    public static int duration(int millis) {
        return Math.round(millis / speed);
    }

    public enum TransitionStyle {
        SlideScale, Fade, Zoom, Slide
    }
}
