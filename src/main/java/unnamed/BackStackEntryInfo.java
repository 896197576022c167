/*
 * Value holder for the currently visible back stack entry, with equality, hashing and text all
 * based only on that entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryInfo extends ResultChecker {
  public final NavBackStackEntry visibleEntry;

  public BackStackEntryInfo(NavBackStackEntry entry) {
    this.visibleEntry = entry;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && BackStackEntryInfo.class == obj.getClass()) {
      BackStackEntryInfo backStackEntryInfo = (BackStackEntryInfo) obj;
      // Entries are compared with areEqual, so two infos that both hold null are equal.
      return Intrinsics.areEqual(this.visibleEntry, backStackEntryInfo.visibleEntry);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    NavBackStackEntry entry = this.visibleEntry;
    // A null entry hashes to 0, which keeps hashCode consistent with equals for two null entries.
    if (entry != null) {
      return entry.hashCode();
    }
    return 0;
  }

  @Override
  public final String toString() {
    return "NavBackStackEntryInfo(visibleEntry=" + this.visibleEntry + ")";
  }
}
