package unnamed;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegSubtitleDecoder;

import kotlin.jvm.functions.Function0;

/**
 * Opens a subtitle decoder on FfmpegTextRenderer2.EXECUTOR. The renderer takes the decoder under
 * this object's lock once ready is set; a loader cancelled before it finishes closes what it made.
 */
public final class DecoderLoader implements Runnable {
    public final Function0 task;
    public FfmpegSubtitleDecoder decoder;
    public boolean cancelled;
    public volatile boolean ready;

    public DecoderLoader(Function0 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        FfmpegSubtitleDecoder made = (FfmpegSubtitleDecoder) this.task.invoke();
        synchronized (this) {
            if (this.cancelled) {
                if (made != null) {
                    made.close();
                }
            } else {
                this.decoder = made;
            }
            this.ready = true;
        }
    }
}
