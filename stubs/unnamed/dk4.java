// Stand-in, written for this program, for the Compose UI text class that R8 named dk4 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: SolidColor.
package unnamed;

public final class dk4 extends rv {
    public final long value;

    public dk4(long value) {
        this.value = value;
    }
}
