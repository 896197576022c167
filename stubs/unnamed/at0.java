// Stand-in, written for this program, for the Compose UI class that R8 named at0 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: DrawBehindElement: Views draw no such block, so it is kept and ignored.
package unnamed;

public final class at0 implements Modifier {
    public final n02 onDraw;

    public at0(n02 onDraw) {
        this.onDraw = onDraw;
    }
}
