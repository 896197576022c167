/*
 * Single-method lookup that returns an IndexedValue for an int index.
 */
package unnamed;

import kotlin.collections.IndexedValue;

public interface IndexedGetter {
    IndexedValue get(int i);
}
