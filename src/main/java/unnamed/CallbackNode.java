/*
 * A UI node that supplies semantics by handing each receiver to the Function1 given at
 * construction, so that callback alone decides what is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackNode extends UiNode implements SemanticsProvider {
   public final Function1 callback;

   public CallbackNode(Function1 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void applySemantics(SemanticsReceiver receiver) {
      this.callback.invoke(receiver);
   }
}
