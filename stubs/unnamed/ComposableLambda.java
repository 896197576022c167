// Stand-in for Jetpack Compose's runtime/UI, written for this program: ComposableLambdaImpl. It runs
// its block in a restart group of its own key; when remembered again with a different block it
// invalidates the scopes that ran the old one. A block of one argument may be a Function3 or the
// program's TriFunction (its transform).
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Runs its block inside a restart group keyed by key; when tracked, it records each scope that ran
 * the block so that update can invalidate all of them once a different block instance arrives.
 */
public final class ComposableLambda implements Function2, Function3, Function4 {
    public final int key;
    public final boolean tracked;
    private Object block;
    private final ArrayList<RecomposeScope> scopes = new ArrayList<>();

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public void update(Object newBlock) {
        if (block != newBlock) {
            block = newBlock;
            for (RecomposeScope scope : new ArrayList<>(scopes)) {
                scope.invalidate();
            }
        }
    }

    private void track(RecomposeScope scope) {
        scopes.removeIf(s -> s.released);
        if (tracked && scope != null && !scopes.contains(scope)) {
            scopes.add(scope);
        }
    }

    /** block(composer, changed) */
    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = ((ComposerImpl) composer).startRestartGroup(key);
        // The block gets changed exactly as passed in, unlike Compose, which first adds the bits
        // saying whether this lambda instance itself changed.
        Object result = ((Function2) block).invoke(c, changed);
        RecomposeScope scope = c.endRestartGroup();
        track(scope);
        if (scope != null) {
            scope.block = new Restart(this, (byte) 0, null, null, (Integer) changed);
        }
        return result;
    }

    /** block(p1, composer, changed) */
    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        ComposerImpl c = ((ComposerImpl) composer).startRestartGroup(key);
        Object result = block instanceof TriFunction ? ((TriFunction) block).transform(p1, c, changed) : ((Function3) block).invoke(p1, c, changed);
        RecomposeScope scope = c.endRestartGroup();
        track(scope);
        if (scope != null) {
            scope.block = new Restart(this, (byte) 1, p1, null, (Integer) changed);
        }
        return result;
    }

    /** block(p1, p2, composer, changed) */
    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        ComposerImpl c = ((ComposerImpl) composer).startRestartGroup(key);
        Object result = ((Function4) block).invoke(p1, p2, c, changed);
        RecomposeScope scope = c.endRestartGroup();
        track(scope);
        if (scope != null) {
            scope.block = new Restart(this, (byte) 2, p1, p2, (Integer) changed);
        }
        return result;
    }

    static final class Restart implements Function2 {
        final ComposableLambda lambda;
        final byte kind;
        final Object p1;
        final Object p2;
        final int changed;

        Restart(ComposableLambda lambda, byte kind, Object p1, Object p2, int changed) {
            this.lambda = lambda;
            this.kind = kind;
            this.p1 = p1;
            this.p2 = p2;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            switch (kind) {
                case 0:
                    return lambda.invoke(composer, changed | 1);
                case 1:
                    return lambda.invoke(p1, composer, changed | 1);
                default:
                    return lambda.invoke(p1, p2, composer, changed | 1);
            }
        }
    }

    /** The callers' name for invoke(composer, changed). */
    public Object apply(ComposerImpl composer, int changed) {
        return invoke(composer, changed);
    }
}
