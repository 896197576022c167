/*
 * Declares the operations a modifier chain supports: chaining another chain, creating a node,
 * applying a two-argument function, and wrapping.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ModifierChain {
    ModifierChain chain(ModifierChain modifier);

    ModifierNode createNode(Closeable2 id);

    Object apply(Function2 initial, Object acc);

    ModifierChain wrap(Closeable2 cachingId);
}
