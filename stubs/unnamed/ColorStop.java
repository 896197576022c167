// Stand-in for a Compose gradient colour stop (Pair<Float, Color>), written for this program under
// the name MultiTaskFunction uses: a position from 0 to 1 and its colour.
package unnamed;

public final class ColorStop {
    public final Float position;
    public final ColorValue color;

    public ColorStop(Float position, ColorValue color) {
        this.position = position;
        this.color = color;
    }
}
