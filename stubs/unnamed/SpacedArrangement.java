// Stand-in for Jetpack Compose's foundation, written for this program: Arrangement.spacedBy (space in
// dp, rtl mirroring, and an optional alignment lambda). Views show the children one after the other.
package unnamed;

public final class SpacedArrangement {
    public final float space;
    public final boolean rtlMirror;
    public final Object alignment;

    public SpacedArrangement(float space, boolean rtlMirror, Object alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
