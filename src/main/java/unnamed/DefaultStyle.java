/*
 * Subclass of GeometryHelpers whose shared DEFAULT instance is built with kind 12.
 */
package unnamed;

public final class DefaultStyle extends GeometryHelpers {
   public static final DefaultStyle DEFAULT = new DefaultStyle((byte)12);

   public DefaultStyle(byte kind) {
      super(kind);
   }
}
