// Stand-in for Jetpack Compose's runtime/UI, written for this program: the Modifier companion, the empty chain.
package unnamed;

public final class EmptyModifierChain implements Modifier {
    public static final EmptyModifierChain INSTANCE = new EmptyModifierChain();

    private EmptyModifierChain() {
    }

    @Override
    public void collect(java.util.List<Modifier> out) {
    }
}
