// Stand-in for Jetpack Compose's foundation, written for this program: ColumnScopeInstance, the receiver of a Column's content.
package unnamed;

public final class ColumnLayoutScope {
    public static final ColumnLayoutScope INSTANCE = new ColumnLayoutScope();

    private ColumnLayoutScope() {
    }

    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return modifier.then(new WeightModifier(weight, fill));
    }
}
