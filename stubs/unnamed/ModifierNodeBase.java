// Stand-in for Jetpack Compose UI's Modifier.Node, written for this program under the name the
// copied modifier nodes extend. The stand-in runtime lays out Android Views and never runs the
// nodes; only the member the nodes override is kept.
package unnamed;

public abstract class ModifierNodeBase {
    /** Modifier.Node's shouldAutoInvalidate: whether a change of the node redoes its layout. */
    public boolean shouldCacheLayout() {
        return true;
    }
}
