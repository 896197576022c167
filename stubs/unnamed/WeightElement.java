// Stand-in for Jetpack Compose's foundation, written for this program: LayoutWeightElement, under the
// name the sleep-timer composables use.
package unnamed;

public final class WeightElement implements Modifier {
    public final float weight;
    public final boolean fill;

    public WeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void collect(java.util.List<Modifier> out) {
        out.add(new Modifier.Weight(weight));
    }
}
