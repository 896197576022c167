// Stand-in for Compose foundation's PaddingElement, written for this program: padding in dp on the
// four sides. The int constructor is the one with a default mask (bit 1 start, 2 top, 4 end, 8
// bottom left at 0); the boolean one says whether start and end follow the layout direction. It
// reaches the View as the runtime's padding element; an unset (NaN) side counts as 0.
package unnamed;

import java.util.List;

public final class SizeModifier implements Modifier {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;

    public SizeModifier(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    public SizeModifier(float start, float top, float end, float bottom, int mask) {
        this((mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom, true);
    }

    private static float orZero(float value) {
        return Float.isNaN(value) ? 0f : value;
    }

    @Override
    public void collect(List<Modifier> out) {
        out.add(new Modifier.Padding(orZero(start), orZero(top), orZero(end), orZero(bottom)));
    }
}
