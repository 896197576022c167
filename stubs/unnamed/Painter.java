// Stand-in for Jetpack Compose's runtime/UI, written for this program: a painter: a drawable resource
// shown by an ImageView.
package unnamed;

public final class Painter {
    public final int resId;

    public Painter(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Painter && ((Painter) other).resId == resId;
    }

    @Override
    public int hashCode() {
        return resId;
    }
}
