// Stand-in for Jetpack Compose's foundation, written for this program: BackgroundElement under its
// R8 name (colour, brush, shape, kind). A View shows the colour; brush and shape are ignored.
package unnamed;

public final class gq implements Modifier {
    public final long color;
    public final Object brush;
    public final Shape shape;
    public final int kind;

    public gq(long color, Object brush, Shape shape, int kind) {
        this.color = color;
        this.brush = brush;
        this.shape = shape;
        this.kind = kind;
    }

    @Override
    public void collect(java.util.List<Modifier> out) {
        out.add(new Modifier.Background(color));
    }
}
