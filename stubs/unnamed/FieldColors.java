// Stand-in for Jetpack Compose Material 3, written for this program: TextFieldColors. The text
// field stand-in does not draw them; they are kept as given.
package unnamed;

public final class FieldColors {
    public final long[] colors;

    public FieldColors(long... colors) {
        this.colors = colors;
    }
}
