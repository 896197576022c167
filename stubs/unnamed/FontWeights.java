// Stand-in for Compose's FontWeight constants: the weight number, which Text maps to bold or not.
package unnamed;

public final class FontWeights {
    public static final Integer SEMI_BOLD = 600;
    public static final Integer BOLD = 700;

    private FontWeights() {
    }
    public static final Integer STRONG = SEMI_BOLD;
    /** FontWeight.SemiBold, under the name the sleep-timer title uses. */
    public static final Integer emphasis = SEMI_BOLD;
}
