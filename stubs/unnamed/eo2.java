// Stand-in, written for this program, for the Compose library class that R8 named eo2 in this build: the Modifier companion, the empty modifier chain.
package unnamed;

import java.util.List;

public final class eo2 implements Modifier {
    public static final eo2 a = new eo2();

    private eo2() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other == null ? this : other;
    }

    @Override
    public void collect(List<Modifier> out) {
    }
}
