// Stand-in, written for this program, for the Compose UI text class that R8 named ox4 in this build: TextIndent (the first line's and the other lines' indent, as packed TextUnits); c is TextIndent.None.
package unnamed;

public final class ox4 {
    public static final ox4 c = new ox4(TextUnits.pack(1L << 32, 0.0f), TextUnits.pack(1L << 32, 0.0f));
    public final long a;
    public final long b;

    public ox4(long firstLine, long restLine) {
        this.a = firstLine;
        this.b = restLine;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ox4 && ((ox4) other).a == this.a && ((ox4) other).b == this.b;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a) * 31 + Long.hashCode(this.b);
    }
}
