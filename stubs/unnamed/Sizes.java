// Stand-in for Compose's size and padding modifiers under the names some callers use.
package unnamed;

public final class Sizes {
    public static final Modifier FILL_MAX_SIZE = SizeModifiers.fillMaxSize(EmptyModifierChain.INSTANCE, 1.0f);

    private Sizes() {
    }

    public static Modifier paddingHorizontal(Modifier modifier, float horizontal) {
        return Paddings.symmetric(modifier, horizontal, 0f);
    }
}
