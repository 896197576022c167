/*
 * Exposes the keys of a multimap's sorted backing map as a SortedSet. Ordering, first and last
 * come straight from that map. The range views wrap the map's headMap, subMap and tailMap, which
 * are live views under the SortedMap contract, and they keep the same owning multimap.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends KeySetView implements SortedSet {
    public final MultimapBase owner;

    public SortedKeySetView(MultimapBase multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.owner = multimap;
    }

    public SortedMap getMap() {
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        // A null result means the keys use natural ordering.
        return this.getMap().comparator();
    }

    @Override
    public final Object first() {
        // Under the SortedMap contract an empty map throws NoSuchElementException here and in
        // last.
        return this.getMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        return new SortedKeySetView(this.owner, this.getMap().headMap(obj));
    }

    @Override
    public final Object last() {
        return this.getMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new SortedKeySetView(this.owner, this.getMap().subMap(obj, obj2));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new SortedKeySetView(this.owner, this.getMap().tailMap(obj));
    }
}
