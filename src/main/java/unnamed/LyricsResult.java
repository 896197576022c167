package unnamed;

/** A pair of values; kind tells which pair R8 merged into this class (16: the two line lists of a language tag). */
public final class LyricsResult {
    public final Object first;
    public final Object second;
    public final byte kind;

    public LyricsResult(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
