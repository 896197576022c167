/*
 * Immutable record of a word with a start time and a duration; equality, hashing and the text form
 * all cover the three fields, so equal records hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WordTimestamp {

    public final String word;
    public final long startMs;
    public final long durationMs;

    public WordTimestamp(String word, long startMs, long durationMs) {
        this.word = word;
        this.startMs = startMs;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordTimestamp)) {
            return false;
        }
        WordTimestamp that = (WordTimestamp) other;
        // Intrinsics.areEqual treats two null words as equal.
        if (!Intrinsics.areEqual(this.word, that.word)) {
            return false;
        }
        if (this.startMs != that.startMs) {
            return false;
        }
        return this.durationMs == that.durationMs;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on word directly, so a null word throws NullPointerException here even
        // though equals accepts it.
        int idx = this.word.hashCode() * 31;
        long x = this.startMs;
        idx = BoolHashMixer.combine(idx, x, 31);
        long y = this.durationMs;
        // The duration's Long.hashCode, its high and low halves XORed together, is added without a
        // further multiplier; a duration of 1500 contributes 1500.
        idx = Long.hashCode(y) + idx;
        return idx;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WordTimestamp(word=");
        sb.append(this.word);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(")");
        return sb.toString();
    }
}
