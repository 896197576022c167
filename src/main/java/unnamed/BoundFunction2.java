/*
 * Two-argument callback tied to one ColorState, with its behaviour fixed by kind. Kind 0 gives the
 * node (p0) a ColorBinding, reusing the one it has or attaching a new one, and pushes the state's
 * predicate into it. Kind 1 stores p1 as that binding's filter. Any other kind posts a ColorTask
 * to the target node. Kinds other than 0 reach the binding only through state.binding(), which
 * kind 0 sets from the node. Every kind returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundFunction2 implements Function2 {
   public final byte kind;
   public final ColorState state;

   public BoundFunction2(final ColorState state, final byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ColorState state = this.state;
      Object result;
      switch(kind) {
      case 0:
         Predicate predicate = state.predicate;
         ComposerKeys node = (ComposerKeys)p0;
         ColorBinding existing = node.colorBinding;
         // Reuse the node's binding or create and attach a new one
         if (existing == null) {
            existing = new ColorBinding(node, predicate);
            node.colorBinding = existing;
         }

         state.binding = existing;
         state.binding().refresh();
         ColorBinding binding = state.binding();
         // This is a reference comparison, so an equal but distinct predicate object still counts
         // as a change and triggers the update and the rescheduling by the binding's id.
         if (binding.predicate != predicate) {
            binding.predicate = predicate;
            binding.update(false);
            ComposerKeys.scheduleUpdate(binding.id, false, 7);
         }

         result = unit;
         break;
      case 1:
         va0 context = (va0)p1;
         state.binding().filter = context;
         result = unit;
         break;
      default:
         ComposerKeys target = (ComposerKeys)p0;
         Function2 block = (Function2)p1;
         ColorBinding current = state.binding();
         String label = current.label;
         // The task is built from the binding, the block and the label as read at this moment.
         target.post(new ColorTask(current, block, label));
         result = unit;
      }

      return result;
   }
}
