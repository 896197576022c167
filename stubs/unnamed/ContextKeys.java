// Stand-in for the composition local that DispatchingLambda2 kind 22 reads.
package unnamed;

public final class ContextKeys {
    public static final Object KEY = new Object();

    private ContextKeys() {
    }
}
