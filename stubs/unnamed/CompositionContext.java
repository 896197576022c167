// Stand-in for Compose's CompositionContext, written for this program, under the name CommonUtils uses.
package unnamed;

public final class CompositionContext {
    public final ComposerImpl parent;

    public CompositionContext(ComposerImpl parent) {
        this.parent = parent;
    }
}
