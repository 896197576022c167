package unnamed;

/**
 * Looks up one IndexedItem by int index. Implementers decide the valid range.
 */
public interface IndexedGetter {
    IndexedItem get(int i);
}
