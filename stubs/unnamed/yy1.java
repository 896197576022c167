// Stand-in, written for this program, for the Compose library class that R8 named yy1 in this build: LayoutWeightElement (RowScope/ColumnScope.weight).
package unnamed;

import java.util.List;

public final class yy1 implements Modifier {
    final Modifier weight;

    public yy1(float weight, boolean fill) {
        this.weight = RowWeights.weight(EmptyModifierChain.INSTANCE, weight);
    }

    @Override
    public void collect(List<Modifier> out) {
        weight.collect(out);
    }
}
