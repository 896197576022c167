// Stand-in, written for this program, for the Compose animation code that R8 named s01 in this build: the enter and exit transitions. b fadeIn, c fadeOut, d scaleIn, e scaleOut, h slideOutHorizontally; the int mask marks arguments left at their defaults (fade from or to alpha 0). The stand-in's boxes show the target at once, so these only describe the transition.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class s01 {
    private s01() {
    }

    public static x01 b(Object animationSpec, int mask) {
        return new x01(new o25(new Fade(0.0f, animationSpec), null, null, null, null, 0));
    }

    public static x01 c(Object animationSpec, int mask) {
        return new x01(new o25(new Fade(0.0f, animationSpec), null, null, null, null, 0));
    }

    public static x01 d(Object animationSpec, float initialScale) {
        return new x01(new o25(null, null, null, new Scale(initialScale, animationSpec), null, 0));
    }

    public static x01 e(Object animationSpec, float targetScale, int mask) {
        return new x01(new o25(null, null, null, new Scale(targetScale, animationSpec), null, 0));
    }

    public static x01 h(Object animationSpec, Function1 targetOffsetX) {
        return new x01(new o25(null, new xd4(new r01(targetOffsetX, (byte) 1), animationSpec), null, null, null, 0));
    }

    /** Fade: the alpha faded from or to, and the spec. */
    public static final class Fade {
        public final float alpha;
        public final Object animationSpec;

        Fade(float alpha, Object animationSpec) {
            this.alpha = alpha;
            this.animationSpec = animationSpec;
        }
    }

    /** Scale: the scale grown from or shrunk to, and the spec. */
    public static final class Scale {
        public final float scale;
        public final Object animationSpec;

        Scale(float scale, Object animationSpec) {
            this.scale = scale;
            this.animationSpec = animationSpec;
        }
    }
}
