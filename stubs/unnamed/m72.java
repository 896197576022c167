// Stand-in for Jetpack Compose's UI, written for this program: Brush under its R8 name (a list of colour stops).
package unnamed;

public class m72 {
    public final long[] colors;

    public m72(long[] colors) {
        this.colors = colors;
    }
}
