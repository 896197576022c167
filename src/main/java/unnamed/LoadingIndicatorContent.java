/*
 * Composable body that shows a loading message while the track list is loading, then renders a
 * loading content block driven by a remembered lambda. When the composer reports that no work is
 * needed, the group is skipped. Each loading branch opens its own replace group so the group
 * structure stays stable between recompositions. The remembered lambda is rebuilt only when one of
 * its captured inputs changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.cybenor.music.kt.R;

import java.util.List;
import java.util.Set;

public final class LoadingIndicatorContent implements Function2 {
    public final boolean $enabled;
    public final TrackListState $state;
    public final long $timeoutMs;
    public final List items;
    public final Function1 keys;
    public final Function2 contextMenuState;
    public final Set content;

    public LoadingIndicatorContent(TrackListState state, long timeoutMs, List items, Set content, boolean enabled, Function1 keys, Function2 contextMenuState) {
        this.$state = state;
        this.$timeoutMs = timeoutMs;
        this.items = items;
        this.content = content;
        this.$enabled = enabled;
        this.keys = keys;
        this.contextMenuState = contextMenuState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int changed = (Integer) obj2;
        // The composer decides from the changed bits whether this body must run. Otherwise
        // everything up to the group end is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TrackListState state = this.$state;
            if (state.loading) {
                composer.startReplaceGroup(1893635692);
                PrimaryWriter.show(ResourceStrings.stringResource(R.string.netease_loading, composer), this.$timeoutMs, null, composer, 0, 4);
                composer.endGroup(false);
            } else {
                // The not-loading branch opens and closes an empty group under a different key, so
                // switching branches replaces the group rather than misaligning slots.
                composer.startReplaceGroup(1893717377);
                composer.endGroup(false);
            }
            Modifier fillSize = ModifierDefaults.fillSize;
            Scope scopeDefaultSize = ByteArrayHasher.defaultSize(0.0f, 0.0f, 96.0f, 7);
            List items = this.items;
            // The results are combined with | rather than ||, so every changed check runs and
            // records its value with the composer on each pass.
            boolean itemsChanged = composer.changedInstance(items);
            Set content = this.content;
            boolean contentChanged = itemsChanged | composer.changedInstance(content);
            boolean enabled = this.$enabled;
            boolean enabledChanged = contentChanged | composer.changedBoolean(enabled);
            Function1 keys = this.keys;
            boolean keysChanged = enabledChanged | composer.changed(keys) | composer.changedInstance(state);
            Function2 contextMenuState = this.contextMenuState;
            boolean invalid = composer.changed(contextMenuState) | keysChanged;
            Object remembered = composer.rememberedValue();
            // A new LoadingContentLambda is built when any captured input changed or nothing has
            // been remembered yet. Otherwise the stored instance is reused.
            if (invalid || remembered == ComposerSentinels.EMPTY) {
                LoadingContentLambda lambda = new LoadingContentLambda(items, content, enabled, keys, state, contextMenuState);
                composer.updateRememberedValue(lambda);
                remembered = lambda;
            }
            ImmediateFutures.showLoading(fillSize, null, scopeDefaultSize, false, null, null, null, false, null, (Function1) remembered, composer, 390, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
