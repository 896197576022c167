/*
 * Provider implementation with no members of its own, shared as INSTANCE.
 */
package unnamed;

public final class SingletonProvider implements Provider {

  public static final SingletonProvider INSTANCE = new SingletonProvider();

}
