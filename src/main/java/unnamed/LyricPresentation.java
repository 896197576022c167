/*
 * An immutable value holding a lyric line with its index, its fill progress and an optional
 * following line, with equals, hashCode and toString built from all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LyricPresentation {
    public final int index;

    public final LyricLine line;

    public final double fillProgress;

    public final LyricLine nextLine;

    public LyricPresentation(int index, LyricLine line, double fillProgress, LyricLine nextLine) {
        this.index = index;
        this.line = line;
        this.fillProgress = fillProgress;
        this.nextLine = nextLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricPresentation)) {
            return false;
        }
        LyricPresentation lyricPresentation = (LyricPresentation) obj;
        if (this.index != lyricPresentation.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line, lyricPresentation.line)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==.
        if (Double.compare(this.fillProgress, lyricPresentation.fillProgress) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.nextLine, lyricPresentation.nextLine);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the order index, line, fillProgress and
        // nextLine; only nextLine is null-checked, and it hashes to 0 when absent.
        int hashCode = ((this.line.hashCode() + Integer.hashCode(this.index) * 31) * 31) + Double.hashCode(this.fillProgress);
        LyricLine lyricLine = this.nextLine;
        return (hashCode * 31) + (lyricLine == null ? 0 : lyricLine.hashCode());
    }

    @Override
    public final String toString() {
        return "LyricPresentation(index=" + this.index + ", line=" + this.line + ", fillProgress=" + this.fillProgress + ", nextLine=" + this.nextLine + ")";
    }
}
