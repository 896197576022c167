// Stand-in for Jetpack Compose UI, written for this program: a modifier element holding a node
// callback; accepted and ignored.
package unnamed;

public final class NodeCallbackElement implements Modifier {
    public final NodeCallback callback;

    public NodeCallbackElement(NodeCallback callback) {
        this.callback = callback;
    }
}
