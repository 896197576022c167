package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Background tasks on an application context (kind 2): fetches the AudioManager into
 * CommonUtils.audioManager off a non-main Looper thread, then opens the waiting caller's latch.
 */
public final class ContextTask implements Runnable {
    final Context context;
    final Latch latch;
    final byte kind;

    public ContextTask(Context context, Latch latch, byte kind) {
        this.context = context;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        CommonUtils.audioManager = (AudioManager) context.getSystemService("audio");
        latch.open();
    }
}
