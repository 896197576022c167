// Stand-in for a key of the Compose node-apply queue (DispatchingLambda2 kind 5): a reference to its node.
package unnamed;

public final class ComposerKeys {
    public Ref ref;

    public static final class Ref {
        public Object node;
    }
}
