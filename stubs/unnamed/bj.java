// Stand-in, written for this program, for the Compose library class that R8 named bj in this build: Arrangement.spacedBy(space, rtlMirror, alignment).
package unnamed;

public final class bj {
    public final SpacedArrangement arrangement;

    public bj(float space, boolean rtlMirror, Object alignment) {
        this.arrangement = new SpacedArrangement(space, rtlMirror, alignment);
    }
}
