/*
 * Composable content for a header: it renders a labelled id, then a row built from a provider's
 * name and url, and, only while expandedState holds true, a nested section. The eleven values are
 * fixed at construction. The state holders are read during composition and are also handed to the
 * nested section lambda. A toggle action bound to expandedState is remembered in the slot table
 * and passed to the row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.cybenor.music.kt.R;
import kotlin.jvm.functions.Function0;

public final class HeaderContent implements Function2 {
    public final long songId;
    public final ProviderInfo info;
    public final long startMs;
    public final long endMs;
    public final ThemeColors colors;
    public final MutableStateHolder expandedState;
    public final MutableStateHolder loadingState;
    public final MutableStateHolder errorState;
    public final MutableStateHolder playingState;
    public final MutableStateHolder likedState;
    public final MutableStateHolder isSaved;

    public HeaderContent(long songId, ProviderInfo info, long startMs, long endMs, ThemeColors colors, MutableStateHolder expandedState, MutableStateHolder loadingState, MutableStateHolder errorState, MutableStateHolder playingState, MutableStateHolder likedState, MutableStateHolder isSaved) {
        this.songId = songId;
        this.info = info;
        this.startMs = startMs;
        this.endMs = endMs;
        this.colors = colors;
        this.expandedState = expandedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.playingState = playingState;
        this.likedState = likedState;
        this.isSaved = isSaved;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl composer = (ComposerImpl) p1;
        int flags = (Integer) p2;
        // The body runs only when shouldExecute allows it; otherwise the whole group is skipped
        // and the earlier output is kept.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            String stringRes = ResourceStrings.stringResource(R.string.ai_provider, composer);
            long songId = this.songId;
            ComposeHelpers.renderLabel(stringRes, songId, composer, 0);
            ProviderInfo provider = this.info;
            String initial = StringUtils.take(1, provider.name);
            String name = provider.name;
            String host = StringUtils.stripPrefix(provider.url, "https://");
            boolean isPlaying = ((Boolean) this.expandedState.getValue()).booleanValue();
            // The EMPTY sentinel means nothing is stored yet, so the StateAction is created on
            // first composition only and is reused after that.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = new StateAction(this.expandedState, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            Function0 onToggle = (Function0) remembered;
            long startMs = this.startMs;
            long endMs = this.endMs;
            ComposeHelpers.renderItemRow(initial, name, host, isPlaying, startMs, endMs, this.colors, null, onToggle, composer, 100663296, 128);
            if (((Boolean) this.expandedState.getValue()).booleanValue()) {
                // Each branch opens a replace group with its own key, so switching expansion swaps
                // the section in or out without mismatching slots; the collapsed branch leaves an
                // empty group.
                composer.startReplaceGroup(67986605);
                ComposeHelpers.renderSection(ComposeFunctions.rememberComposableLambda(-936603300, new HeaderSectionContent(startMs, songId, endMs, this.loadingState, this.errorState, this.playingState, this.expandedState, this.likedState, this.isSaved), composer), composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(68795767);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
