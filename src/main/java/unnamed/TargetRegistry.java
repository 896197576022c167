/*
 * Registry of target entries in an ordered list, looked up by type; putTarget replaces an entry of
 * the same type instead of adding a second.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TargetRegistry {
  public static final Logger LOG = LoggerFactory.getLogger(TargetRegistry.class);

  public ArrayList targets = new ArrayList();

  /**
   * Types are compared by reference; the first match in list order is returned, or null when none
   * matches.
   */
  public final TargetEntry findTarget(TargetType type) {
    Iterator it = this.targets.iterator();
    while (it.hasNext()) {
      TargetEntry entry = (TargetEntry) it.next();
      if (entry.type == type) {
        return entry;
      }
    }
    return null;
  }

  public final boolean containsTarget(TargetType type) {
    Iterator it = this.targets.iterator();
    while (it.hasNext()) {
      if (((TargetEntry) it.next()).type == type) {
        return true;
      }
    }
    return false;
  }

  /**
   * The first earlier entry of the same type is removed and the new entry is appended, so
   * replacing moves that type to the end. While entries are added only through this method, there
   * is at most one entry per type.
   */
  public final void putTarget(TargetEntry entry) {
    Iterator it = this.targets.iterator();
    while (it.hasNext()) {
      TargetEntry existing = (TargetEntry) it.next();
      if (existing.type == entry.type) {
        this.targets.remove(existing);
        break;
      }
    }
    this.targets.add(entry);
  }

  @Override
  public final String toString() {
    return "TargetInfo{targetInfo=" + this.targets + "}";
  }
}
