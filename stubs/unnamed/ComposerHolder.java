// Stand-in for the Compose saveable-state holder that DispatchingLambda2 kind 2 enters into
// composition, and for the composition whose composer DispatchingLambda kind 17 (the inspector)
// reads. The program never constructs it.
package unnamed;

public final class ComposerHolder {
    public Holder holder;
    /** The composer of the composition, as DispatchingLambda kind 17 (the inspector) reads it. */
    public ComposerImpl composer;

    public static final class Holder {
        public Object store;
    }
}
