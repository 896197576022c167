/*
 * An Executor whose mode picks where each Runnable goes: the shared runtime executor, the caller's
 * own thread, or PlaybackVideoGraphWrapper.a.
 */
package unnamed;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final byte mode;

    public ModeExecutor(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ClassConstants.getInstance().runtime.executor.execute(runnable);
                return;
            case 1:
                // Mode 1 runs the task synchronously, so execute returns only after the task has
                // finished.
                runnable.run();
                return;
            default:
                PlaybackVideoGraphWrapper.a(runnable);
                return;
        }
    }
}
