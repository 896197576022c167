/*
 * Presents the keys of a navigable map owned by a multimap as a NavigableSet. Lookups such as
 * ceiling and floor go straight to the map's key methods. Every range or descending view wraps the
 * matching map view in a new key set with the same owner, so each view reflects the same backing
 * map. Polling removes keys through an iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet extends SortedKeySet implements NavigableSet {
   /**
    * Passed to every derived view, so all of them belong to the same multimap.
    */
   public final MapBackedMultimap owner;

   public NavigableMapKeySet(MapBackedMultimap multimap, NavigableMap map) {
      super(multimap, map);
      this.owner = multimap;
   }

   @Override
   public NavigableMap getMap() {
      // The map field is held by the superclass; the constructor only accepts a NavigableMap, so
      // this cast holds.
      return (NavigableMap)(SortedMap)this.map;
   }

   @Override
   public Object ceiling(Object key) {
      return this.getMap().ceilingKey(key);
   }

   @Override
   public Iterator descendingIterator() {
      // Iterates a fresh descending view, from the greatest key down.
      return ((KeySet)this.descendingSet()).iterator();
   }

   @Override
   public NavigableSet descendingSet() {
      NavigableSet descending = (NavigableSet)new NavigableMapKeySet(this.owner, this.getMap().descendingMap());
      return descending;
   }

   @Override
   public Object floor(Object key) {
      return this.getMap().floorKey(key);
   }

   @Override
   public SortedSet headSet(Object toKey) {
      // The one-argument form excludes toKey.
      return this.headSet(toKey, false);
   }

   @Override
   public NavigableSet headSet(Object toKey, boolean inclusive) {
      NavigableSet head = (NavigableSet)new NavigableMapKeySet(this.owner, this.getMap().headMap(toKey, inclusive));
      return head;
   }

   @Override
   public Object higher(Object key) {
      return this.getMap().higherKey(key);
   }

   @Override
   public Object lower(Object key) {
      return this.getMap().lowerKey(key);
   }

   @Override
   public Object pollFirst() {
      // Takes the first key and removes it through the iterator's remove; an empty set yields null
      // rather than an exception.
      KeySetIterator iterator = (KeySetIterator)this.iterator();
      if (iterator.hasNext()) {
         Object first = iterator.next();
         iterator.remove();
         return first;
      } else {
         return null;
      }
   }

   @Override
   public Object pollLast() {
      // Mirrors pollFirst on the descending view, so the greatest key is taken; an empty set
      // yields null.
      Iterator iterator = this.descendingIterator();
      if (iterator.hasNext()) {
         Object last = iterator.next();
         iterator.remove();
         return last;
      } else {
         return null;
      }
   }

   @Override
   public SortedSet subSet(Object fromKey, Object toKey) {
      // Includes fromKey and excludes toKey: subSet(2, 5) over keys 1 to 6 gives 2, 3 and 4.
      return this.subSet(fromKey, true, toKey, false);
   }

   @Override
   public NavigableSet subSet(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
      NavigableSet sub = (NavigableSet)new NavigableMapKeySet(this.owner, this.getMap().subMap(fromKey, fromInclusive, toKey, toInclusive));
      return sub;
   }

   @Override
   public SortedSet tailSet(Object fromKey) {
      // The one-argument form includes fromKey.
      return this.tailSet(fromKey, true);
   }

   @Override
   public NavigableSet tailSet(Object fromKey, boolean inclusive) {
      NavigableSet tail = (NavigableSet)new NavigableMapKeySet(this.owner, this.getMap().tailMap(fromKey, inclusive));
      return tail;
   }
}
