// Stand-in for Jetpack Compose's runtime/UI, written for this program: LaunchedEffect, DisposableEffect,
// SideEffect and rememberCoroutineScope. Effects start when their slot enters the composition and
// stop when it leaves it or when a key changes; coroutines run on the main dispatcher.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key) { block }: block is a suspend (CoroutineScope) -> Unit. */
    public static void launchedEffect(Function2 block, ComposerImpl composer, Object key) {
        launchedEffect(block, composer, new Object[]{key});
    }

    public static void launchedEffect(Function2 block, ComposerImpl composer, Object key1, Object key2) {
        launchedEffect(block, composer, new Object[]{key1, key2});
    }

    public static void launchedEffect(Object key, Function2 block, ComposerImpl composer) {
        launchedEffect(block, composer, new Object[]{key});
    }

    /** LaunchedEffect(key) with a block that takes the scope alone and does not suspend. */
    public static void launchedEffect(Object key, Function1 block, ComposerImpl composer) {
        launchedEffect(key, (Function2) (scope, continuation) -> block.invoke(scope), composer);
    }

    public static void launchedEffect(Function2 block, ComposerImpl composer, Object[] keys) {
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposerSentinels.EMPTY) {
            composer.updateRememberedValue(new Launched(block));
        }
    }

    /** DisposableEffect(key) { effect }: effect returns the DisposableEffectResult run on leaving. */
    public static void disposableEffect(Object key, Function1 effect, ComposerImpl composer) {
        boolean changed = composer.changed(key);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposerSentinels.EMPTY) {
            composer.updateRememberedValue(new Disposable(effect));
        }
    }

    /** SideEffect { effect }: runs after each composition that reaches it. */
    public static void sideEffect(Function0 effect, ComposerImpl composer) {
        composer.recordSideEffect(effect);
    }

    public static CoroutineScope rememberCoroutineScope(ComposerImpl composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new ScopeHolder();
            composer.updateRememberedValue(slot);
        }
        return ((ScopeHolder) slot).scope;
    }

    static final class Launched implements RememberObserver {
        final Function2 block;
        Job job;

        Launched(Function2 block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel((CancellationException) null);
            }
        }
    }

    static final class Disposable implements RememberObserver {
        final Function1 effect;
        DisposableEffectResult result;

        Disposable(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = (DisposableEffectResult) effect.invoke(DisposableEffectScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            if (result != null) {
                result.dispose();
            }
        }
    }

    static final class ScopeHolder implements RememberObserver {
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
