/*
 * Wraps a single Source2 instance, fixed at construction, as delegate.
 */
package unnamed;

public final class SourceHolder {

  public final Source2 delegate;

  public SourceHolder(Source2 delegate) {
    this.delegate = delegate;
  }
}
