// Stand-in for Compose foundation's BoxScopeInstance, written for this program: align(modifier,
// alignment) inside a box. A box alignment becomes the child's gravity in its FrameLayout.
package unnamed;

public final class BoxScopeHolder {
    public static final BoxScopeHolder instance = new BoxScopeHolder();

    private BoxScopeHolder() {
    }

    public Modifier align(Modifier modifier, Object alignment) {
        if (alignment instanceof BoxAlignment) {
            BoxAlignment box = (BoxAlignment) alignment;
            return modifier.then(new Modifier.Align(box.horizontalBias, box.verticalBias));
        }
        return ModifierUtils.ignored(modifier, alignment);
    }
}
