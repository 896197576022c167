package unnamed;

public final class TextGeometricTransform
{
    public static final TextGeometricTransform c;
    public final float scaleX;
    public final float skewX;
    
    static {
        c = new TextGeometricTransform(1.0f, 0.0f);
    }
    
    public TextGeometricTransform(final float scaleX, final float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
    
    @Override
    public final boolean equals(final Object that) {
        return this == that || (that instanceof TextGeometricTransform && this.scaleX == ((TextGeometricTransform)that).scaleX && this.skewX == ((TextGeometricTransform)that).skewX);
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.skewX) + Float.hashCode(this.scaleX) * 31;
    }
    
    @Override
    public final String toString() {
        return "TextGeometricTransform(scaleX=" + this.scaleX + ", skewX=" + this.skewX + ")";
    }
}
