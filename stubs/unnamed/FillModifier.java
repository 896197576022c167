// Stand-in for Compose foundation's FillElement, written for this program: fillMaxWidth,
// fillMaxHeight and fillMaxSize with a fraction. It reaches the View as the runtime's size element.
package unnamed;

import java.util.List;

public final class FillModifier implements Modifier {
    public final Direction direction;
    public final float fraction;

    public FillModifier(Direction direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public void collect(List<Modifier> out) {
        float width = direction != Direction.Vertical ? fraction : -1f;
        float height = direction != Direction.Horizontal ? fraction : -1f;
        out.add(new Modifier.Size(width, height, Float.NaN, Float.NaN));
    }
}
