// Stand-in, written for this program, for the Compose library class that R8 named g41 in this build: border(width, color, shape) and the Constraints factory.
package unnamed;

public final class g41 {
    private g41() {
    }

    /** border(width dp, color, shape): Views show no border, so it is kept and ignored. */
    public static Modifier g(Modifier modifier, float width, long color, Shape shape) {
        return ModifierUtils.ignored(modifier, width, color, shape);
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed as cd0 reads it. */
    public static long p(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return cd0.pack(minWidth, maxWidth, minHeight, maxHeight);
    }
}
