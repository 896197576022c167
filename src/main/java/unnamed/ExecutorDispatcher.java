/*
 * Adapts a plain Executor into a coroutine dispatcher with delay support: dispatch runs blocks on
 * the executor, and the two timing methods schedule on it when it is a ScheduledExecutorService.
 * When the executor rejects a task, the caller's context is cancelled with a CancellationException
 * whose cause is the rejection. The work is still handed to a fallback, the IO dispatcher for
 * dispatch and DefaultExecutor for timing. Equality and hashing follow the wrapped executor's
 * identity.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends DispatcherBase implements Delay {

   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      super();
      this.executor = executor;
      Method policyMethod = ExecutorReflection.removeOnCancelPolicy;

      // Failures of the reflective call are ignored
      try {
         ScheduledThreadPoolExecutor pool;
         if (executor instanceof ScheduledThreadPoolExecutor) {
            pool = (ScheduledThreadPoolExecutor)executor;
         } else {
            pool = null;
         }

         // For a ScheduledThreadPoolExecutor, the removeOnCancelPolicy method is called with true
         // when it is present; other executors are left untouched.
         if (pool != null) {
            Method method = ExecutorReflection.removeOnCancelPolicy;
            if (method != null) {
               method.invoke(pool, new Object[]{Boolean.TRUE});
            }
         }
      } catch (Throwable ignored) {
      }

   }

   @Override
   public final void dispatch(ModifierChain context, Runnable block) {
      try {
         this.executor.execute(block);
      } catch (RejectedExecutionException e) {
         CancellationException cancelError = new CancellationException("The task was rejected");
         cancelError.initCause(e);
         // After the context is cancelled, the block is still dispatched on the IO dispatcher, so
         // a rejected block is not dropped.
         ModifierUtils.cancelWith(context, cancelError);
         CoroutineDispatcher defaultDispatcher = DefaultDispatchers.defaultInstance;
         IoDispatcher.ioInstance.dispatch(context, block);
      }

   }

   @Override
   public final void close() {
      Executor current = this.executor;
      ExecutorService service;
      if (current instanceof ExecutorService) {
         service = (ExecutorService)current;
      } else {
         service = null;
      }

      // Only an ExecutorService can be shut down; for any other executor close does nothing.
      if (service != null) {
         service.shutdown();
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Two dispatchers are equal exactly when they wrap the same executor instance, and hashCode
      // matches this through identityHashCode.
      if (other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).executor == this.executor) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   @Override
   public final TimeoutHandle invokeOnTimeout(long timeMillis, Runnable block, ModifierChain context) {
      Executor current = this.executor;
      ScheduledFuture future = null;
      ScheduledExecutorService scheduler;
      if (current instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)current;
      } else {
         scheduler = null;
      }

      if (scheduler != null) {
         try {
            future = scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancelError = new CancellationException("The task was rejected");
            cancelError.initCause(e);
            ModifierUtils.cancelWith(context, cancelError);
         }
      }

      // A null future falls back to DefaultExecutor; it comes from a rejected schedule or from an
      // executor that cannot schedule. A rejection therefore both cancels the context and still
      // schedules the block.
      return (TimeoutHandle)(future != null ? new FutureHandle(future) : DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, block, context));
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation) {
      Executor current = this.executor;
      ScheduledFuture future = null;
      ScheduledExecutorService scheduler;
      if (current instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)current;
      } else {
         scheduler = null;
      }

      if (scheduler != null) {
         // The resume is wrapped in ResumeTask variant 4 bound to this dispatcher, and the
         // continuation's context is kept for the rejection path.
         ResumeTask task = new ResumeTask(this, continuation, (byte)4);
         ModifierChain context = continuation.context;

         try {
            future = scheduler.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancelError = new CancellationException("The task was rejected");
            cancelError.initCause(e);
            ModifierUtils.cancelWith(context, cancelError);
         }
      }

      if (future != null) {
         // On success, cancelling the continuation cancels the scheduled future through
         // FutureDisposable; otherwise DefaultExecutor performs the delayed resume.
         continuation.invokeOnCancellation(new FutureDisposable(future, (byte)0));
      } else {
         DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
      }

   }
}
