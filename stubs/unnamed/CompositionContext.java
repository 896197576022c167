// Stand-in for Compose's CompositionContext, written for this program, under the name CommonUtils uses.
// As the owner of ListenerSlot (a recompose scope) it keeps the scopes invalidated since the last
// pass in observer, until it is itself invalidated (released).
package unnamed;

import java.util.LinkedHashSet;

public final class CompositionContext {
    public final ComposerImpl parent;
    public boolean invalidated;
    public final LinkedHashSet<Object> observer = new LinkedHashSet<>();

    public CompositionContext(ComposerImpl parent) {
        this.parent = parent;
    }

    /** Schedules scope for recomposition; ignored once this context is invalidated. */
    public InvalidationResult invalidate(Object scope, Object instance) {
        if (invalidated) {
            return InvalidationResult.IGNORED;
        }
        observer.add(scope);
        return InvalidationResult.SCHEDULED;
    }
}
