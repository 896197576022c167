// Stand-in, written for this program, for the Kotlin class that R8 named h41 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a merged lambda class, kind 10 kept as MediaUtils2.defaultCallback.
package unnamed;

public final class h41 {
    public final byte kind;

    public h41(byte kind) {
        this.kind = kind;
    }
}
