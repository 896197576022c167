// Stand-in for Compose UI's VectorNode (the spec side of an ImageVector): a group or a path.
package unnamed;

public abstract class NodeSpec {
}
