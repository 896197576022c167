// Stand-in for Compose UI's currentValueOf(local) on a node: the stand-in nodes hold no locals.
package unnamed;

public final class ContextLookup {
    private ContextLookup() {
    }

    public static Object get(Object node, Object key) {
        return null;
    }
}
