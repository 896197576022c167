// Stand-in for Compose's Modifier.border; Views show no border, so the chain is kept, written for this program, under the name CommonUtils uses.
package unnamed;

public final class Borders {
    private Borders() {
    }

    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return modifier;
    }
}
