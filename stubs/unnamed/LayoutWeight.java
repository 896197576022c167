// Stand-in for Jetpack Compose's foundation, written for this program: LayoutWeightElement, the
// modifier element of RowScope/ColumnScope.weight.
package unnamed;

public final class LayoutWeight implements Modifier {
    public final float weight;
    public final boolean fill;

    public LayoutWeight(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void collect(java.util.List<Modifier> out) {
        out.add(new Modifier.Weight(weight));
    }
}
