// Stand-in for Compose animation's ExitTransition, written for this program: the fade-out of an
// AnimatedVisibility. The View-based stand-in hides content at once, so only the spec is kept.
package unnamed;

public final class ExitSpec {
    public final Object animationSpec;
    public final float targetAlpha;

    public ExitSpec(Object animationSpec, float targetAlpha) {
        this.animationSpec = animationSpec;
        this.targetAlpha = targetAlpha;
    }
}
