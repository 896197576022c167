package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.cybenor.music.kt.R;

import java.util.ArrayList;
import java.util.List;

/** Composables of the player screens: the song menu. */
public final class PlayerUiUtils {
    private PlayerUiUtils() {
    }

    /**
     * The song menu: a header with the song's title and artist and the lines of details, then one
     * row per action (play next, add to queue, favourite or unfavourite, add to playlist, share,
     * song info, delete). While showPlaylists is set, the playlists follow the "add to playlist" row;
     * a tap on one passes its id to onAddToPlaylist, and an empty list shows song_menu_no_playlist.
     */
    public static final void renderMenuSections(SessionToken token, boolean favorite, ArrayList playlists, Function0 onPlayNext, Function0 onAddToQueue, Function0 onToggleFavorite, Function0 onShare, Function0 onShowInfo, Function0 onDelete, Function1 onAddToPlaylist, Function0 onTogglePlaylists, List details, boolean showPlaylists, Function0 onDismiss, ComposerImpl composer, int changed, int changed1) {
        composer.startRestartGroup(-1907328541);
        // Only the forced-recompose bit decides here: the arguments are lambdas and lists that
        // the caller rebuilds, so the body runs on every pass that reaches it.
        if (composer.shouldExecute(changed & 1, true)) {
            Modifier seed = EmptyModifierChain.INSTANCE;
            Modifier columnModifier = Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0F), 0.0F, 8.0F);
            LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), columnModifier);

            Modifier headerModifier = Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0F), 20.0F, 4.0F);
            TextComposable.Text(token.title, headerModifier, 0L, TextUnits.sp(17), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 262122);
            TextComposable.Text(token.artistInfo.name, headerModifier, 0L, TextUnits.sp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 262122);
            int size = details.size();
            for (int i = 0; i < size; i++) {
                TextComposable.Text(String.valueOf(details.get(i)), headerModifier, 0L, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 262122);
            }

            menuRow(ResourceStrings.stringResource(R.string.song_menu_play_next, composer), onPlayNext, onDismiss, composer);
            menuRow(ResourceStrings.stringResource(R.string.song_menu_add_to_queue, composer), onAddToQueue, onDismiss, composer);
            menuRow(ResourceStrings.stringResource(favorite ? R.string.notif_favorite_remove : R.string.notif_favorite_add, composer), onToggleFavorite, onDismiss, composer);
            // Opening the playlists keeps the menu open.
            menuRow(ResourceStrings.stringResource(R.string.song_menu_add_to_playlist, composer), onTogglePlaylists, null, composer);
            // The open and closed lists use groups with different keys so their slots never mix.
            if (showPlaylists) {
                composer.startReplaceGroup(-1907328042);
                if (playlists.isEmpty()) {
                    TextComposable.Text(ResourceStrings.stringResource(R.string.song_menu_no_playlist, composer), Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0F), 36.0F, 12.0F), 0L, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262122);
                } else {
                    int count = playlists.size();
                    for (int i = 0; i < count; i++) {
                        PlaylistEntity playlist = (PlaylistEntity) playlists.get(i);
                        Modifier rowModifier = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(seed, 1.0F), new MenuAction(onAddToPlaylist, playlist.id, onDismiss, (byte) 1)), 36.0F, 12.0F);
                        TextComposable.Text(playlist.name, rowModifier, 0L, TextUnits.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 262122);
                    }
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1907327911);
                composer.endGroup(false);
            }
            menuRow(ResourceStrings.stringResource(R.string.song_menu_share, composer), onShare, onDismiss, composer);
            // The song's details show in the header; the menu stays open.
            menuRow(ResourceStrings.stringResource(R.string.song_menu_info, composer), onShowInfo, null, composer);
            menuRow(ResourceStrings.stringResource(R.string.Delete, composer), onDelete, onDismiss, composer);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(token, favorite, playlists, onPlayNext, onAddToQueue, onToggleFavorite, onShare, onShowInfo, onDelete, onAddToPlaylist, onTogglePlaylists, details, showPlaylists, onDismiss, changed, changed1, (byte) 0);
        }
    }

    /** One menu row: a tap runs action, then onDismiss when given. */
    private static void menuRow(String label, Function0 action, Function0 onDismiss, ComposerImpl composer) {
        Modifier rowModifier = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0F), new MenuAction(action, 0, onDismiss, (byte) 0)), 20.0F, 14.0F);
        TextComposable.Text(label, rowModifier, 0L, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 262122);
    }

    /** A row's tap by kind: 0 runs the action, 1 passes the playlist id to it; then the dismissal. */
    static final class MenuAction implements Function0 {
        private final byte kind;
        private final Object action;
        private final int playlistId;
        private final Function0 onDismiss;

        MenuAction(Object action, int playlistId, Function0 onDismiss, byte kind) {
            this.kind = kind;
            this.action = action;
            this.playlistId = playlistId;
            this.onDismiss = onDismiss;
        }

        @Override
        public Object invoke() {
            switch (kind) {
                case 0:
                    ((Function0) action).invoke();
                    break;
                default:
                    ((Function1) action).invoke(Integer.valueOf(playlistId));
                    break;
            }
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** A text size in sp (TextUnit packed into a long), under the name the composables call it by. */
    public static long packDouble(double value) {
        return UnitMath.sp(value);
    }

    /** A text size in sp from a whole number, under the name the sleep-timer composables call it by. */
    public static long packInt(int value) {
        return UnitMath.sp(value);
    }

    /** A text size in sp from a whole number, under the name the library overview calls it by. */
    public static long sp(int value) {
        return UnitMath.sp(value);
    }

    /** A text size in sp from a fraction, under the name the library overview calls it by. */
    public static long spFraction(double value) {
        return UnitMath.sp(value);
    }
}
