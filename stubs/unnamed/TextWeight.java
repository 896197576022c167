// Stand-in for Compose's FontWeight, written for this program, under the name CommonUtils uses.
package unnamed;

public final class TextWeight {
    public static final TextWeight bold = new TextWeight(FontWeights.BOLD);
    public static final TextWeight medium = new TextWeight(500);
    public final int weight;

    public TextWeight(int weight) {
        this.weight = weight;
    }
}
