/*
 * Immutable set of track groups built from a ConfigSet. It answers whether a group with a selected
 * entry matches a given id, and compares sets by their groups.
 */
package unnamed;

public final class TrackSelectionSet {

    /**
     * Integer.toString(0, Character.MAX_RADIX) is the string "0".
     */
    public static final String FIELD_ID =
      Integer.toString(0, Character.MAX_RADIX);

  public static final TrackSelectionSet EMPTY = new TrackSelectionSet(ConfigSet.EMPTY);

  /** The track groups. */
  public final un1 trackGroups;

  public TrackSelectionSet(
      ConfigSet trackGroups) {
    this.trackGroups = un1.j(trackGroups);
  }

  /** Returns whether this track selection set contains selected tracks of the given {@code id}. */
  public boolean containsTrack(int id) {
    // Each group is checked for a true entry in its e array; a group with none is skipped. At the
    // first true entry, the method returns true if group.b.c equals id, and otherwise moves on to
    // the next group.
    for (int i = 0; i < trackGroups.size(); i++) {
      e15 group = (e15) trackGroups.get(i);
      boolean[] selected = group.e;
      int count = selected.length;
      int position = 0;

      while (true) {
        if (position < count) {
          if (!selected[position]) {
            ++position;
            continue;
          }

          if (group.b.c == id) {
            return true;
          }
          break;
        }

        break;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // Requires the exact class, so instances of a subclass never compare equal.
    if (obj == null || TrackSelectionSet.class != obj.getClass()) {
      return false;
    }

    TrackSelectionSet other = (TrackSelectionSet) obj;
    return trackGroups.equals(other.trackGroups);
  }

  @Override
  public int hashCode() {
    return trackGroups.hashCode();
  }
}
