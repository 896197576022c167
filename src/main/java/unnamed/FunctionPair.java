/*
 * Modifier element that holds two one-argument callbacks. create builds a PairedCallbackNode
 * carrying them, and update copies them into an existing node, so a node always reflects the
 * latest pair.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class FunctionPair extends NodeTypeBase {
  public final Function1 first;
  public final Function1 second;

  public FunctionPair(Function1 first, Function1 second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final ModifierNode create() {
    PairedCallbackNode node = new PairedCallbackNode();
    node.first = first;
    node.second = second;
    return node;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof FunctionPair) {
        FunctionPair functionPair = (FunctionPair) obj;
        // Callbacks are compared by reference, so two elements built from equal but distinct
        // lambda instances are unequal.
        return this.first == functionPair.first && this.second == functionPair.second;
      }
      return false;
    }
    return true;
  }

  @Override
  public final void update(ModifierNode modifierNode) {
    // The cast means update expects a node of the kind create produces.
    PairedCallbackNode node = (PairedCallbackNode) modifierNode;
    node.first = first;
    node.second = second;
  }

  @Override
  public final int hashCode() {
    Function1 firstQuery = first;
    int i = 0;
    // The hash is first*31 + second, with null counted as 0; identical references hash alike,
    // which matches equals.
    int hashCode = (firstQuery != null ? firstQuery.hashCode() : 0) * 31;
    Function1 secondQuery = second;
    if (secondQuery != null) {
      int hashCode2 = secondQuery.hashCode();
      i = hashCode2;
    }
    return hashCode + i;
  }
}
