/*
 * A Callback whose run wraps navigator in a new LibraryNavigator on each call, navigates to a
 * section and filter chosen by kind, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LibraryShortcutAction implements Callback
{
    public final byte kind;
    public final Function2 navigator;

    public LibraryShortcutAction(final Function2 navigator, final byte kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object run() {
        final byte kind = this.kind;
        final LibrarySection albums = LibrarySection.Albums;
        final LibrarySection artists = LibrarySection.Artists;
        final LibrarySection favorites = LibrarySection.Favorites;
        final LibraryFilterMode local = LibraryFilterMode.Local;
        final LibrarySection songs = LibrarySection.Songs;
        final LibraryFilterMode all = LibraryFilterMode.All;
        final Unit a = Unit.INSTANCE;
        final LibraryNavigator navigator = new LibraryNavigator(this.navigator);
        // Kinds 0, 4 and 7 open Songs with Local; 1 opens Songs with Network; 8 opens Songs with
        // All. Kinds 5 and 10 open Artists, 6 and 9 open Albums, 3 opens Recent, and 2 or any kind
        // outside 0 to 10 opens Favorites, all with All.
        switch (kind) {
            default:
                navigator.navigate(favorites, all);
                return a;
            case 10:
                navigator.navigate(artists, all);
                return a;
            case 9:
                navigator.navigate(albums, all);
                return a;
            case 8:
                navigator.navigate(songs, all);
                return a;
            case 7:
                navigator.navigate(songs, local);
                return a;
            case 6:
                navigator.navigate(albums, all);
                return a;
            case 5:
                navigator.navigate(artists, all);
                return a;
            case 4:
                navigator.navigate(songs, local);
                return a;
            case 3:
                navigator.navigate(LibrarySection.Recent, all);
                return a;
            case 2:
                navigator.navigate(favorites, all);
                return a;
            case 1:
                navigator.navigate(songs, LibraryFilterMode.Network);
                return a;
            case 0:
                navigator.navigate(songs, local);
                return a;
        }
    }
}
