/*
 * Stores the arguments of one AppUtils.ShowAlbumCard call so the Compose runtime can call invoke
 * with a composer and rerun the card with those same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.ShowAlbumCard. */
public final class AlbumCardUpdate implements Function2 {
    final Playlist playlist;
    final boolean wide;
    final Modifier modifier;
    final String label;
    final Function0 onClick;
    final int changed;
    final int defaults;

    public AlbumCardUpdate(Playlist playlist, boolean wide, Modifier modifier, String label, Function0 onClick, int changed, int defaults) {
        this.playlist = playlist;
        this.wide = wide;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The lowest bit of changed is set on every rerun, and the second argument to invoke is
        // ignored.
        AppUtils.ShowAlbumCard(playlist, wide, modifier, label, onClick, (ComposerImpl) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
