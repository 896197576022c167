// Stand-in, written for this program, for the Compose library class that R8 named yf5 in this build: Arrangement.Start and Arrangement.Top, and materializeModifier.
package unnamed;

public final class yf5 {
    /** Arrangement.Start */
    public static final zi a = new zi(-1.0F);
    /** Arrangement.Top */
    public static final zi c_2 = new zi(-1.0F);

    private yf5() {
    }

    /** materializeModifier(composer, modifier) */
    public static Modifier L(ComposerImpl composer, Modifier modifier) {
        return ModifierUtils.materializeModifier(composer, modifier);
    }
}
