package unnamed;

/**
 * A versioned operation whose execute only tells the slot editor to skip the current group;
 * DEFAULT is a reusable instance built with (0, 0, 3).
 */
public final class EmptyModifier extends VersionedOp {
   public static final EmptyModifier DEFAULT = new EmptyModifier(0, 0, 3);

   @Override
   public final void execute(OpParams params, TreeApplier applier, SlotEditor slots, RememberTracker tracker, OpState state) {
      slots.skipGroup();
   }

   public EmptyModifier(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
