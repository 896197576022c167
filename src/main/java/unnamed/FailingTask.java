/*
 * Runs the source's prepare step, then always throws UnsupportedException, even when prepare
 * returns normally.
 */
package unnamed;

public final class FailingTask extends JsonCodec {

    public final BaseMediaSource source;

    public FailingTask(BaseMediaSource baseMediaSource) {
        this.source = baseMediaSource;
    }

    @Override
    public final void run() {
        this.source.prepare();
        throw new UnsupportedException();
    }
}
