// Stand-in for Jetpack Compose's runtime/UI, written for this program: RowScope/ColumnScope.weight.
package unnamed;

public final class RowWeights {
    private RowWeights() {
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return modifier.then(new Modifier.Weight(weight));
    }
}
