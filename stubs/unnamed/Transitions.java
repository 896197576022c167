// Stand-in for Compose animation's fadeIn/fadeOut, written for this program (mask bit 2: default
// alpha 0).
package unnamed;

public final class Transitions {
    private Transitions() {
    }

    public static EnterSpec fadeIn(Object animationSpec, int mask) {
        return new EnterSpec(animationSpec, 0.0f);
    }

    public static ExitSpec fadeOut(Object animationSpec, int mask) {
        return new ExitSpec(animationSpec, 0.0f);
    }

    /** tween(durationMillis, delayMillis, easing): kept as its two times. */
    public static int[] tween(int durationMillis, int delayMillis, Object easing, int mask) {
        return new int[] {durationMillis, delayMillis};
    }
}
