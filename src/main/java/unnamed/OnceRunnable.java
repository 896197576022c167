/*
 * Runnable that dispatches one lifecycle event to its target at most once; later runs do nothing.
 */
package unnamed;

public final class OnceRunnable implements Runnable {
   public final Lifecycle2 target;
   public final LifecycleEvent argument;
   public boolean done;

   public OnceRunnable(Lifecycle2 target, LifecycleEvent argument) {
      super();
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      if (!this.done) {
         this.target.dispatch(this.argument);
         // done is set only after dispatch returns, so if dispatch throws, the next run tries
         // again.
         this.done = true;
      }
   }
}
