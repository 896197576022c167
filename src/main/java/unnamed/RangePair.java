/*
 * Mutable holder for two Extent values, both null until set.
 */
package unnamed;

public final class RangePair {
  public Extent first;
  public Extent second;
}
