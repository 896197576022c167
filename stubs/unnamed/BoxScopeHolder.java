// Stand-in for Compose foundation's BoxScopeInstance, written for this program: align(modifier,
// alignment) inside a box. Views here place children at the box's start, so the alignment is
// kept on the chain and ignored.
package unnamed;

public final class BoxScopeHolder {
    public static final BoxScopeHolder instance = new BoxScopeHolder();

    private BoxScopeHolder() {
    }

    public Modifier align(Modifier modifier, Object alignment) {
        return ModifierUtils.ignored(modifier, alignment);
    }
}
