package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of the renderers' executors. Kind 0 makes the FFmpeg subtitle loader's thread.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            default:
                return new Thread(runnable, "FfmpegTextRenderer");
        }
    }
}
