// Stand-in for Compose UI's SemanticsModifierNode, written for this program: a modifier node that
// adds semantics properties. The stand-in runtime builds no semantics tree, so nothing calls it.
package unnamed;

public abstract class SemanticsModifier extends ModifierNodeBase {
}
