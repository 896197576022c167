// Stand-in, written for this program, for the Compose UI text class that R8 named lv4 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: TextDecoration.
package unnamed;

public class lv4 {

    /** The decoration mask (underline 1, line-through 2). */
    public int mask;

    public lv4() {
    }

    public lv4(int mask) {
        this.mask = mask;
    }
}
