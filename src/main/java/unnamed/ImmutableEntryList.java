/*
 * Read-only list view over a packed map's entries; each entry is built on demand from the map's
 * alternating key and value array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableList {
  public final PackedImmutableMap source;

  @Override
  public boolean isPartialView() {
    return true;
  }

  public ImmutableEntryList(PackedImmutableMap map) {
    this.source = map;
  }

  @Override
  public int size() {
    return this.source.size;
  }

  @Override
  public Object get(int i) {
    PackedImmutableMap map = this.source;
    // The index is checked against the map size before the array is read.
    GeometryHelpers.checkElementIndex(i, map.size);
    Object[] array = map.alternatingKeysAndValues;
    // Keys and values alternate in the array; an inverse map reads them swapped.
    int i2 = (i * 2) + (map.inverse ? 1 : 0);
    Object obj = array[i2];
    Objects.requireNonNull(obj);
    // i2 ^ 1 picks the other slot of the pair. For i=2 in a non-inverse map, the key is at 4 and
    // the value at 5; in an inverse map, 5 is read as the key and 4 as the value.
    Object obj2 = array[i2 ^ 1];
    Objects.requireNonNull(obj2);
    return new AbstractMap.SimpleImmutableEntry(obj, obj2);
  }
}
