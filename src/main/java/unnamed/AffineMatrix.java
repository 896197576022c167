package unnamed;

/** The 2D affine map x' = a*x + b*y + c, y' = d*x + e*y + f. */
public final class AffineMatrix {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;

    public AffineMatrix(double a, double b, double c, double d, double e, double f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
