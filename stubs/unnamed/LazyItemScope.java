// Stand-in for Jetpack Compose's runtime/UI, written for this program: LazyItemScope, the receiver of a lazy item.
package unnamed;

public final class LazyItemScope {
    public static final LazyItemScope INSTANCE = new LazyItemScope();

    /** The list's width, which fillParentMaxWidth (ParentSizeModifier) fills. */
    public final MutableIntHolder sizeState = new MutableIntHolder(Integer.MAX_VALUE);

    private LazyItemScope() {
    }

    public Modifier fillParentMaxWidth(Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }
}
