// Stand-in for Jetpack Compose's runtime/UI, written for this program: a restart scope. Its block runs
// the composable again when a state it read while composing changes.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope {
    /** The restart lambda, called as block(composer, 1). */
    public Function2 block;
    /** The restart lambda under its R8 name, for the callers that store it there. */
    public Function2 d;
    final ComposeView host;
    ComposerImpl.Group group;
    long parentHash;
    boolean invalid;
    boolean requiresRecompose;
    boolean released;
    boolean skipped;

    RecomposeScope(ComposeView host) {
        this.host = host;
    }

    public void setBlock(Function2 block) {
        this.block = block;
    }

    public void updateScope(Function2 block) {
        this.block = block;
    }

    /** Marks the scope for recomposition on the main looper. */
    public void invalidate() {
        if (!released && host != null) {
            invalid = true;
            host.scheduleRecompose(this);
        }
    }

    Function2 restartBlock() {
        return block != null ? block : d;
    }

    void release() {
        released = true;
        block = null;
        d = null;
    }
}
