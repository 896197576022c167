// Stand-in, written for this program, for the Compose library class that R8 named u51 in this build: a fill element (fillMaxSize / fillMaxHeight without a receiver).
package unnamed;

import java.util.List;

public final class u51 implements Modifier {
    final Modifier element;

    u51(Modifier element) {
        this.element = element;
    }

    @Override
    public void collect(List<Modifier> out) {
        element.collect(out);
    }
}
