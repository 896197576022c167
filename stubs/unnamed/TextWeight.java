// Stand-in for Compose's FontWeight, written for this program, under the name CommonUtils uses.
package unnamed;

public final class TextWeight {
    public static final TextWeight bold = new TextWeight(FontWeights.BOLD);
    public static final TextWeight medium = new TextWeight(500);
    /** FontWeight.Bold and FontWeight.Normal, under the names the lyric line uses. */
    public static final TextWeight BOLD = bold;
    public static final TextWeight NORMAL = new TextWeight(400);
    /** The weights of a selected and an unselected option card's title (SemiBold, Normal). */
    public static final TextWeight EMPHASIZED = new TextWeight(600);
    public static final TextWeight REGULAR = NORMAL;
    public final int weight;

    public TextWeight(int weight) {
        this.weight = weight;
    }
}
