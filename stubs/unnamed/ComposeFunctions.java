// Stand-in for Jetpack Compose's runtime/UI, written for this program: rememberComposableLambda.
package unnamed;

/**
 * Keeps one ComposableLambda per remembered slot and hands it each later block.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, ComposerImpl composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(slot);
        } else {
            ((ComposableLambda) slot).update(block);
        }
        return (ComposableLambda) slot;
    }
}
