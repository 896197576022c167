// Stand-in for Compose foundation's Arrangement companion, written for this program.
package unnamed;

public final class SpacingDefaults {
    public static final Spacing standard = new Spacing(0.0f);

    private SpacingDefaults() {
    }
}
