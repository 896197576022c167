package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Comparators merged into one class; kind picks the order. */
public final class t91 implements Comparator {
    public final byte kind;

    public t91(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 20:
            case 21:
                // 20, 21: lyric lines by start time.
                return Long.compare(((LyricLine) first).time, ((LyricLine) second).time);
            default:
                // 22: subfolder entries by folder name.
                return ComparisonsKt.compareValues(((SearchResult2) first).directory, ((SearchResult2) second).directory);
        }
    }
}
