// Stand-in, written for this program, for the Compose library class that R8 named tx3 in this build: clip(shape).
package unnamed;

public final class tx3 {
    private tx3() {
    }

    /** clip(shape): Views don't clip to a shape, so it is kept and ignored. */
    public static Modifier v(Modifier modifier, Shape shape) {
        return ModifierUtils.ignored(modifier, shape);
    }

    /** a remembered value object for key */
    public static hs r(Object key, ComposerImpl composer, int changed) {
        return new hs();
    }
}
