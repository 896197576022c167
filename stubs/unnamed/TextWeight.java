// Stand-in for Compose's FontWeight, written for this program, under the name CommonUtils uses.
package unnamed;

public final class TextWeight {
    public static final TextWeight bold = new TextWeight(FontWeights.BOLD);
    public static final TextWeight medium = new TextWeight(500);
    /** FontWeight.Bold and FontWeight.Normal, under the names the lyric line uses. */
    public static final TextWeight BOLD = bold;
    public static final TextWeight NORMAL = new TextWeight(400);
    public final int weight;

    public TextWeight(int weight) {
        this.weight = weight;
    }
}
