// Stand-in, written for this program, for the Compose UI class that R8 named lr3 in this build; only library code copied into SongMapper, which the program never reaches, uses it: Rect (a left, b top, c right, d bottom; d() the packed top-left offset)
package unnamed;

public final class lr3 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public lr3(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** topLeft */
    public long d() {
        return ((long) Float.floatToRawIntBits(a) << 32) | (Float.floatToRawIntBits(b) & 0xFFFFFFFFL);
    }
}
