// Stand-in, written for this program, for the media3 class that R8 named o21 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: ExtractorInput, the two peek members used.
package unnamed;

public interface o21 {
    /** peekFully(target, offset, length, allowEndOfInput) */
    boolean c(byte[] target, int offset, int length, boolean allowEndOfInput);

    /** resetPeekPosition */
    void h();
}
