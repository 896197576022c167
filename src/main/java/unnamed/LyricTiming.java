package unnamed;

import java.util.List;

/** How far the playback has got through a lyric line. */
public final class LyricTiming {
    private LyricTiming() {
    }

    /**
     * The fraction (0 to 1) of the line at index that the position has passed. A line with word
     * timings ends with its last word; otherwise it lasts until the next line starts. The last
     * line without word timings counts as sung once it has started. isPlaying changes nothing: a
     * paused position stands still, and so does the fraction.
     */
    public static double lineProgress(LyricLine line, int index, List lines, long positionMs, boolean isPlaying) {
        long start = line.time;
        long end;
        if (line.words != null && !line.words.isEmpty()) {
            WordTimestamp last = (WordTimestamp) line.words.get(line.words.size() - 1);
            end = last.startMs + last.durationMs;
        } else if (index + 1 < lines.size()) {
            end = ((LyricLine) lines.get(index + 1)).time;
        } else {
            end = start;
        }
        if (positionMs < start) {
            return 0.0d;
        }
        if (end <= start || positionMs >= end) {
            return 1.0d;
        }
        return (double) (positionMs - start) / (double) (end - start);
    }
}
