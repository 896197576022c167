// Stand-in for the library base class that the first-commit fragment IdentityOffsetMapping names; the library is not identified, and only what IdentityOffsetMapping uses is here.
package unnamed;

public abstract class OffsetMappingBase {
    public final TextSource original;
    public final TextSource transformed;
    public final int flags;

    public OffsetMappingBase(TextSource original, TextSource transformed, int flags) {
        this.original = original;
        this.transformed = transformed;
        this.flags = flags;
    }

    /** The offset in the transformed text of an offset in the original. */
    public abstract long transformOffset(long offset);
}
