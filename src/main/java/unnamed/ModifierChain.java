package unnamed;

/**
 * Operations over a modifier chain: combining, node creation, folding and wrapping.
 */
public interface ModifierChain {
    ModifierChain chain(ModifierChain modifier);

    ModifierNode createNode(Closeable2 id);

    Object apply(CoroutineFunction initial, Object acc);

    ModifierChain wrap(Closeable2 cachingId);
}
