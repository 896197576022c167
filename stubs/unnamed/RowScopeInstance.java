// Stand-in for Jetpack Compose's foundation, written for this program: RowScopeInstance, the receiver of a Row's content.
package unnamed;

public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    private RowScopeInstance() {
    }

    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return modifier.then(new LayoutWeight(weight, fill));
    }
}
