// Stand-in, written for this program, for the Compose UI text class that R8 named as in this build: BaselineShift (the shift as a fraction of the font's ascent).
package unnamed;

public class as {
    public final float a;

    public as(float multiplier) {
        this.a = multiplier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof as && ((as) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.a);
    }
}
