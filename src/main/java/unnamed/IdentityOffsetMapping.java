/*
 * Offset mapping that returns every offset unchanged, so positions in the original and transformed
 * text coincide.
 */
package unnamed;

public final class IdentityOffsetMapping extends OffsetMappingBase {
   public IdentityOffsetMapping(TextSource original, TextSource transformed, int flags) {
      super(original, transformed, flags);
   }

   @Override
   public final long transformOffset(long offset) {
      return offset;
   }
}
