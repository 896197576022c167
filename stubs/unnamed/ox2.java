// Stand-in, written for this program, for the Compose UI class that R8 named ox2 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a clip element over two parts: kept and ignored.
package unnamed;

public final class ox2 implements Modifier {
    public final kx2 first;
    public final nx2 second;

    public ox2(kx2 first, nx2 second) {
        this.first = first;
        this.second = second;
    }
}
