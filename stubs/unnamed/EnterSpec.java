// Stand-in for Compose animation's EnterTransition, written for this program: the fade-in of an
// AnimatedVisibility. The View-based stand-in shows content at once, so only the duration is kept.
package unnamed;

public final class EnterSpec {
    public final Object animationSpec;
    public final float initialAlpha;

    public EnterSpec(Object animationSpec, float initialAlpha) {
        this.animationSpec = animationSpec;
        this.initialAlpha = initialAlpha;
    }
}
