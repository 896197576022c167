/*
 * Singleton node factory. create returns a new PlaceholderNode on each call, and update only casts
 * the node, which throws for other types. Equality is identity, and the hash is fixed.
 */
package unnamed;

final class PlaceholderFactory extends NodeTypeBase {
   public static final PlaceholderFactory INSTANCE = new PlaceholderFactory();

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final UiNode create() {
      return new PlaceholderNode();
   }

   @Override
   public final void update(UiNode node) {
      PlaceholderNode placeholder = (PlaceholderNode)node;
   }

   @Override
   public final int hashCode() {
      return 1019320052;
   }

   public PlaceholderFactory() {
   }
}
