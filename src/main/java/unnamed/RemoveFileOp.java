package unnamed;

import kotlin.jvm.functions.Function0;

public final class RemoveFileOp extends VersionedOp {
   /**
    * Shared instance with code 0, version 1 and revision 1.
    */
   public static final RemoveFileOp DEFAULT = new RemoveFileOp(0, 1, 1);

   public RemoveFileOp(int code, int version, int revision) {
      super(code, version, revision);
   }

   @Override
   public final void apply(OpArgs args, OpContext context, OpTarget target, OpState state, OpVersion version) {
      // Argument slot 0 must hold a Function0. It is queued, not run here.
      Function0 fd = (Function0)args.get(0);
      state.queue.add(fd);
   }
}
