// Stand-in for Compose foundation's PaddingElement and SizeElement, written for this program, which
// the renaming gave one name. The boolean constructor is PaddingElement: padding in dp on the four
// sides, the flag saying whether start and end follow the layout direction; an unset (NaN) side
// counts as 0. The int constructor is SizeElement's with a default mask (minWidth, minHeight,
// maxWidth, maxHeight; bit 1, 2, 4, 8 leaves the value unspecified): width(w) passes (w, -, w, -)
// with mask 10, height(h) (-, h, -, h) with mask 5. It reaches the View as an exact width or height
// where min and max agree; bounds alone are accepted and ignored.
package unnamed;

import java.util.List;

public final class SizeModifier implements Modifier {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;
    /** True for the SizeElement form: start, top, end, bottom are minWidth, minHeight, maxWidth, maxHeight. */
    public final boolean size;

    public SizeModifier(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
        this.size = false;
    }

    public SizeModifier(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        this.start = (mask & 1) != 0 ? Float.NaN : minWidth;
        this.top = (mask & 2) != 0 ? Float.NaN : minHeight;
        this.end = (mask & 4) != 0 ? Float.NaN : maxWidth;
        this.bottom = (mask & 8) != 0 ? Float.NaN : maxHeight;
        this.rtlAware = true;
        this.size = true;
    }

    private static float orZero(float value) {
        return Float.isNaN(value) ? 0f : value;
    }

    @Override
    public void collect(List<Modifier> out) {
        if (size) {
            out.add(new Modifier.Size(-1f, -1f, start == end ? start : Float.NaN, top == bottom ? top : Float.NaN));
            return;
        }
        out.add(new Modifier.Padding(orZero(start), orZero(top), orZero(end), orZero(bottom)));
    }
}
