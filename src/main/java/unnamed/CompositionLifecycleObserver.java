/*
 * Ties a hosted composition to a lifecycle. A create event installs the stored content on the host
 * view, and a destroy event clears the view tag, drops the lifecycle subscription and cancels the
 * attached scope's job. disposed is the shared flag that stops content from being reinstalled
 * after that.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import com.cybenor.music.kt.R;

public final class CompositionLifecycleObserver implements CompositionHandle, StateChangeObserver {
   public boolean disposed;

   public ContentLambda content;

   public final HostView composeView;
   public final CompositionParent parent;
   public Lifecycle2 lifecycle;

   public CompositionLifecycleObserver(HostView composeView, CompositionParent parent) {
      this.composeView = composeView;
      this.parent = parent;
      this.content = ScrollBounds.DEFAULT_CONTENT;
   }

   /**
    * The view cleanup runs once, but parent.release() sits outside the guard and runs on every
    * call.
    */
   public final void dispose() {
      if (!this.disposed) {
         this.disposed = true;
         HostView view = this.composeView;
         view.getView().setTag(R.id.wrapped_composition_tag, null);
         Lifecycle2 current = this.lifecycle;
         if (current != null) {
            current.removeObserver(this);
         }

         this.lifecycle = null;
         AttachedScope scope = view.attachedScope;
         if (scope != null) {
            scope.job.cancel();
         }

         view.attachedScope = null;
      }

      this.parent.release();
   }

   @Override
   public final void onStateChanged(StateOwner owner, StateEvent event) {
      if (event == StateEvent.ON_DESTROY) {
         this.dispose();
      } else if (event == StateEvent.ON_CREATE && !this.disposed) {
         this.setContent(this.content);
      }

   }

   /**
    * Defers installation by handing the host a ready callback. It does not assign this.content.
    */
   public final void setContent(Function2 function) {
      CreatePlaylistFn readyCallback = new CreatePlaylistFn(this, (ContentLambda) function, (byte) 24);
      this.composeView.setOnReadyForComposition(readyCallback);
   }
}
