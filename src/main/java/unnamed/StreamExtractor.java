/*
 * Contract for a media stream extractor: init takes an output, sniff checks an input, read
 * consumes input using a position holder, and seek and release manage state. By default, an
 * implementation is its own underlying implementation, and the sniff failure details are
 * ConfigSet.DEFAULT.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public interface StreamExtractor {
    void init(ExtractorOutput output);

    int read(Source input, PositionHolder positionHolder) throws EOFException, InterruptedIOException, UnsupportedEncodingException, UnsupportedFormatException, ParserException, SeekFailureException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(Source input) throws EOFException;

    default StreamExtractor getUnderlyingImplementation() {
        return this;
    }

    default List getSniffFailureDetails() {
        ImmutableListBuilder immutableListBuilder = ImmutableList.EMPTY;
        return ConfigSet.DEFAULT;
    }
}
