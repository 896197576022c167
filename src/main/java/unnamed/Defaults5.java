/*
 * Keeps a shared reference to the default LocalValueMap instance.
 */
package unnamed;

public abstract class Defaults5 {
   public static final LocalValueMap DEFAULT = LocalValueMap.DEFAULT;
}
