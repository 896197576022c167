/*
 * Holds a matched string and its index range, comparing and hashing by both fields.
 */
package unnamed;

/**
 * The value of a regular expression match group and its index range.
 */
public final class MatchGroup {

  public final String value;

  public final IntRange range;

  public MatchGroup(String value, IntRange range) {
    this.value = value;
    this.range = range;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof MatchGroup) {
        MatchGroup matchGroup = (MatchGroup) o;

        // Both fields are dereferenced here, so value and range must be non-null.
        if (value.equals(matchGroup.value) && range.equals(matchGroup.range)) {
          return true;
        }

      }

      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // With a value hash of 2 and a range hash of 5, the result is 2*31+5 = 67.
    int i = value.hashCode() * 31;

    return range.hashCode() + i;
  }

  @Override
  public final String toString() {
    return "MatchGroup(value=" + value + ", range=" + range + ")";
  }
}
