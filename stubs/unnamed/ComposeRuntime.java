// Stand-in for Compose's currentCompositeKeyHash and rememberCompositionContext, written for this program, under the name CommonUtils uses.
package unnamed;

public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static long currentKeyHash(ComposerImpl composer) {
        return composer.compoundKeyHash;
    }

    public static CompositionContext rememberCompositionContext(ComposerImpl composer) {
        return new CompositionContext(composer);
    }
}
