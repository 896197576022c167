// Stand-in for Jetpack Compose's foundation, written for this program: Arrangement.SpacedAligned
// (space in dp, rtl mirroring, alignment), under the name the flow rows use. Views show the children
// one after the other.
package unnamed;

public final class DividerParams {
    public final float space;
    public final boolean rtlMirror;
    public final Object alignment;

    public DividerParams(float space, boolean rtlMirror, Object alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
