// Stand-in, written for this program, for the Compose UI text class that R8 named tb4 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: Shadow.
package unnamed;

public class tb4 {

    /** Shadow.None, which the saver reads as its default. */
    public static final tb4 d = new tb4();
    public long color;
    public float blurRadius;
    public long offset;

    public tb4() {
    }

    public tb4(long color, float blurRadius, long offset) {
        this.color = color;
        this.blurRadius = blurRadius;
        this.offset = offset;
    }
}
