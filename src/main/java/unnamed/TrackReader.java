/*
 * Interface with three operations: seekTo takes a position, readChunk reads from a Source up to a
 * limit and returns a boolean, and skipSamples takes a count and a time.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public interface TrackReader {
    public abstract void seekTo(long position);

    public abstract boolean readChunk(Source source, long limit) throws InterruptedIOException, UnsupportedEncodingException, ReaderException, SampleException, FormatException;

    public abstract void skipSamples(int count, long time);
}
