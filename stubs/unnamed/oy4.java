// Stand-in, written for this program, for the Compose library class that R8 named oy4 in this build: TextStyle (font size in sp, weight).
package unnamed;

public final class oy4 {
    public final long fontSize;
    public final sa1 fontWeight;

    public oy4(long fontSize, sa1 fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
