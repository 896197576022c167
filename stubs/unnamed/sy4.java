// Stand-in, written for this program, for the Compose UI text class that R8 named sy4 in this build: TextUnitType, the type bits of a packed TextUnit.
package unnamed;

public final class sy4 {
    public final long a;

    public sy4(long a) {
        this.a = a;
    }
}
