// Stand-in, written for this program, for the Compose library class that R8 named ju in this build: Box (without content) and the Box measure-policy factory.
package unnamed;

public final class ju {
    private ju() {
    }

    /** Box(modifier) with no content. */
    public static void a(Modifier modifier, ComposerImpl composer, int changed) {
        Components.Spacer(composer, modifier);
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    public static zf2 c(Object alignment, boolean propagateMinConstraints) {
        return new zf2(alignment, propagateMinConstraints);
    }
}
