// Stand-in, written for this program, for the Compose UI text class that R8 named nx4 in this build: TextGeometricTransform (horizontal scale and skew).
package unnamed;

public final class nx4 {
    public final float a;
    public final float b;

    public nx4(float scaleX, float skewX) {
        this.a = scaleX;
        this.b = skewX;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof nx4 && ((nx4) other).a == this.a && ((nx4) other).b == this.b;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.a) * 31 + Float.hashCode(this.b);
    }
}
