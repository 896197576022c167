/*
 * Walks a HashContainer's slots from 0 to its length, yielding the key in mode 0, an EntryView in
 * mode 1, or the value in any other mode. Each next and remove call first compares the container's
 * modCount with the count captured at construction, reporting through ErrorReporter on a mismatch.
 * remove deletes the key of the last returned slot and steps the index back by one.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator {

  public final byte mode;

  public final HashContainer owner;
  public int expectedModCount;
  public int nextIndex;
  public int lastReturned;

  public final HashContainer source;


  public ElementIterator( HashContainer indexMap,
      byte mode ) {
    this.mode = mode;
    this.source = indexMap;
    this.owner = indexMap;
    this.expectedModCount = indexMap.modCount;
    if ( indexMap.isEmpty() ) {
      // A nextIndex of -1 marks the end, so an empty container starts exhausted.
      this.nextIndex = -1;
    } else this.nextIndex = 0;
    this.lastReturned = -1;
  }

  public final boolean hasNext() {
    return this.nextIndex >= 0;
  }

  public final Object next() {
    HashContainer owner = this.owner;
    if (owner.modCount != expectedModCount) {
      ErrorReporter.report();
      return null;
    }

    if (this.hasNext()) {
      int index = nextIndex;
      this.lastReturned = index;
      Object element;
      switch (mode) {
        case 0:
          element = source.keysArray()[index];
          break;
        case 1:
          element = new EntryView(source, index);
          break;
        default:
          element = source.valuesArray()[index];
          break;
      }
      int following = this.nextIndex + 1;
      this.nextIndex = following >= owner.length ? -1 : following;
      return element;
    } else {
      Unreachable.throwUnreachable();
      return null;
    }
  }

  public final void remove() {
    HashContainer owner = this.owner;
    if (owner.modCount == expectedModCount) {
      GeometryHelpers.checkArgumentMessage("no calls to next() since the last call to remove()", lastReturned >= 0);
      // The expected count rises by 32 before the removal, so a later check passes only if
      // owner.remove raises modCount by the same 32.
      expectedModCount += 32;
      int index = lastReturned;
      Object empty = HashContainer.EMPTY;
      owner.remove(owner.keysArray()[index]);
      // Stepping back makes the removed slot's index the next one visited; at the end, -1 becomes
      // -2, and hasNext still returns false.
      --this.nextIndex;
      lastReturned = -1;
    } else {
      ErrorReporter.report();
    }
  }
}
