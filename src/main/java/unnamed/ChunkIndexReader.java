/*
 * Runs an interpolation search over a byte stream to find a read position for a target time.
 * startSearch must run first, because it creates the SearchState that search reads. Each search
 * call either narrows the state's bounds from a BlockReader result and loops, or returns. It
 * returns 0 when the input already sits at the chosen offset, and 1 after storing a requested
 * position in SeekResult.
 */
package unnamed;

public final class ChunkIndexReader {
    public final SearchTable table;
    public final BlockReader source;
    /**
     * Null when no search is in progress; calling search while it is null throws
     * NullPointerException.
     */
    public SearchState currentSearch;
    public final int minBlockSize;

    public ChunkIndexReader(ValueFilter seekMap, BlockReader source, long minTime, long maxTime, long minOffset, long maxOffset, long extractorMinTime, int minBlockSize) {
        this.source = source;
        this.minBlockSize = minBlockSize;
        this.table = new SearchTable(seekMap, minTime, maxTime, minOffset, maxOffset, extractorMinTime);
    }

    public final int search(Source input, SeekResult seekResult) {
        while (true) {
            SearchState state = this.currentSearch;
            state.getClass();
            long low = state.lowOffset;
            long high = state.highOffset;
            long guess = state.nextOffset;

            // Stops once the remaining window is no wider than minBlockSize and settles on the low
            // bound, clearing the state and resetting the reader for the next target.
            if (high - low <= minBlockSize) {
                this.currentSearch = null;
                this.source.reset();
                return seekTo(input, low, seekResult);
            }

            long distance = guess - input.getPosition();
            // A jump backwards, or more than 262,144 bytes ahead, is not skipped in place. It is
            // handed to the caller as a seek, and the state is kept for the next call.
            if (distance < 0L || distance > 262_144L) {
                return seekTo(input, guess, seekResult);
            }

            input.skipBytes((int) distance);
            input.resetPeekPosition();
            ReadResult result = this.source.read(input, state.index);

            // -1 and -2 pull the high or low bound in to the block just read and re-interpolate
            // the next guess. 0 ends the search at the block's offset, and -3 abandons narrowing
            // and seeks to the current guess.
            if (result.resultCode == -1) {
                state.highTime = result.timeValue;
                state.highOffset = result.offsetValue;
                state.nextOffset = SearchState.interpolate(state.index, state.lowTime, state.highTime, state.lowOffset, state.highOffset, state.minTime);
            } else if (result.resultCode == -2) {
                state.lowTime = result.timeValue;
                state.lowOffset = result.offsetValue;
                state.nextOffset = SearchState.interpolate(state.index, state.lowTime, state.highTime, state.lowOffset, state.highOffset, state.minTime);
            } else if (result.resultCode == 0) {
                // After an in-range forward skip the position equals offsetValue, so seekTo
                // returns 0 and no seek is requested.
                long skip = result.offsetValue - input.getPosition();
                if (skip >= 0L && skip <= 262_144L) {
                    input.skipBytes((int) skip);
                }
                this.currentSearch = null;
                this.source.reset();
                return seekTo(input, result.offsetValue, seekResult);
            } else if (result.resultCode == -3) {
                this.currentSearch = null;
                this.source.reset();
                return seekTo(input, guess, seekResult);
            } else {
                ErrorReporter.report("Invalid case");
                return 0;
            }
        }
    }

    public final void startSearch(long targetTime) {
        // Calling again with the same target keeps the existing state, so a search interrupted by
        // a seek resumes with its narrowed bounds.
        if (this.currentSearch == null || this.currentSearch.target != targetTime) {
            var seekMap = this.table.seekMap;
            long guess = seekMap.normalize(targetTime);
            this.currentSearch = new SearchState(targetTime, guess, this.table.minTime, this.table.lowTime, this.table.highTime, this.table.lowOffset);
        }
    }

    /**
     * At position 1000, offset 1000 returns 0 and leaves seekResult untouched; offset 4096 stores
     * 4096 and returns 1.
     */
    public static int seekTo(Source input, long offset, SeekResult seekResult) {
        long current = input.getPosition();
        if (offset == current) {
            return 0;
        } else {
            seekResult.position = offset;
            return 1;
        }
    }

    /**
     * Masking each byte with 0xFF stops sign extension: bytes 00 00 01 02 give 258, and 80 00 00
     * 00 gives Integer.MIN_VALUE. offset + 3 must lie inside the buffer.
     */
    public static int readInt32BE(int offset, byte[] buffer) {
        int b0 = (buffer[offset] & 0xFF) << 24;
        int b1 = (buffer[offset + 1] & 0xFF) << 16;
        int b2 = (buffer[offset + 2] & 0xFF) << 8;
        int b3 = buffer[offset + 3] & 0xFF;
        return b0 | b1 | b2 | b3;
    }
}
