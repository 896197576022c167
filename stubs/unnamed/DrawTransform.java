// Stand-in for Compose UI's DrawTransform over the canvas, written for this program; it draws
// nothing (the stand-in runtime ignores draw modifiers) but counts saves and restores.
package unnamed;

public class DrawTransform implements pz {
    public int saveCount;

    /** Applies the transform block; there is nothing to apply here. */
    public void apply() {
    }

    @Override
    public void h() {
        saveCount++;
    }

    @Override
    public void p() {
        saveCount--;
    }

    @Override
    public void o(float dx, float dy) {
    }
}
