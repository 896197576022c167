/*
 * Bundles a callback, a payload and a one-byte action code into a no-argument function. invoke()
 * picks the action by that code and casts both fields to the types the action expects, so a
 * mismatched pair fails with a ClassCastException. Most codes pass a built value to a Function1 or
 * Function2. One code writes a file path into a state holder, one seeks a player, and one removes
 * a song from the play queue and then resyncs the playback controller. Every path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

public final class ActionRunnable implements kotlin.jvm.functions.Function0 {
    public final byte actionType;
    public final Object callback;
    public final Object payload;

    public ActionRunnable(Object callback, Object payload, byte actionType) {
        this.actionType = actionType;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        byte type = this.actionType;
        LibrarySection artists = LibrarySection.Artists;
        LibrarySection albums = LibrarySection.Albums;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object callback = this.callback;
        // Codes 0 and 7 both open an album detail from a TrackIdentity, and codes 1 and 6 both
        // open an artist detail from an ArtistRow. Any code outside 0–7 passes the payload to the
        // callback as a String.
        switch (type) {
            case 0:
                ((Function1) callback).invoke(new LibraryDetail(albums, ((TrackIdentity) payload).id, ((TrackIdentity) payload).name));
                return unit;
            case 1:
                ((Function1) callback).invoke(new LibraryDetail(artists, ((ArtistRow) payload).id, ((ArtistRow) payload).name));
                return unit;
            // Here the roles swap: callback is the File, and payload is the state holder that
            // receives its absolute path.
            case 2:
                ((MutableStateHolder) payload).setValue(((File) callback).getAbsolutePath());
                return unit;
            // Seeks the SeekCallback's seeker to the lyric line's time value.
            case 3:
                SeekCallback handler = (SeekCallback) callback;
                long timeMs = ((LyricLine) payload).time;
                handler.seeker.seekTo(timeMs);
                return unit;
            case 4:
                Function2 fn = (Function2) callback;
                kotlin.Pair playlist = (kotlin.Pair) payload;
                fn.invoke(playlist.getFirst(), playlist.getSecond());
                return unit;
            // Removes the song with the payload's id from both the ordered list and the shuffled
            // list, then fixes currentIndex and rebuilds the player's items. If the id is not in
            // items, nothing changes.
            case 5:
                QueueScreenActions owner = (QueueScreenActions) callback;
                int songId = ((PlaybackItem) payload).id;
                PlaybackController controller = owner.controller;
                PlayQueue queue = controller.queue;
                PlaybackItem current = queue.current();
                // Checked before removal, since current() changes once the item is gone.
                boolean wasCurrent = current != null && current.id == songId;
                ArrayList shuffled = queue.shuffledItems;
                ArrayList items = queue.items;
                int size = items.size();
                int index = -1;
                for (int i = 0; i < size; i++) {
                    if (((PlaybackItem) items.get(i)).id == songId) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    boolean wasPlaying = index == queue.currentIndex;
                    items.remove(index);
                    // The shuffled list is searched on its own because the song's position there
                    // can differ from its ordered index. If the song is absent there, only the
                    // ordered list shrinks.
                    int shuffledIndex = -1;
                    int shuffledSize = shuffled.size();
                    for (int i = 0; i < shuffledSize; i++) {
                        if (((PlaybackItem) shuffled.get(i)).id == songId) {
                            shuffledIndex = i;
                            break;
                        }
                    }
                    Number number = shuffledIndex;
                    if (shuffledIndex < 0) {
                        number = null;
                    }
                    if (number != null) {
                        PlaybackItem removed = (PlaybackItem) shuffled.remove(number.intValue());
                    }
                    // Example: items [A,B,C] with currentIndex 2. Removing B (index 1) moves the
                    // index to 1, so C stays current. Removing C itself leaves size 2, and 2 >= 2
                    // wraps the index to 0. Removing the only item gives -1.
                    int currentIdx = queue.currentIndex;
                    if (index < currentIdx) {
                        queue.currentIndex = currentIdx - 1;
                    } else if (wasPlaying) {
                        queue.currentIndex = currentIdx >= items.size() ? (items.isEmpty() ? -1 : 0) : queue.currentIndex;
                    }
                    queue.onChanged();
                    // If the playing song was removed and nothing is current any more, playback is
                    // stopped and the method returns before the state update and snapshot below. A
                    // removed current song restarts from position 0. Otherwise the player's
                    // present position is passed on.
                    if (wasCurrent) {
                        if (queue.current() == null) {
                            controller.stopAndClear();
                            return unit;
                        }
                        controller.rebuildMediaItems(0L, true);
                    } else {
                        controller.rebuildMediaItems(controller.getPlayer().getCurrentPosition(), false);
                    }
                    PlaybackController.updateState(controller, null, null, 3);
                    controller.saveSnapshot();
                }
                return unit;
            case 6:
                ((Function1) callback).invoke(new LibraryDetail(artists, ((ArtistRow) payload).id, ((ArtistRow) payload).name));
                return unit;
            case 7:
                Function1 opener = (Function1) callback;
                TrackIdentity identity = (TrackIdentity) payload;
                opener.invoke(new LibraryDetail(albums, identity.id, identity.name));
                return unit;
            default:
                ((Function1) callback).invoke((String) payload);
                return unit;
        }
    }
}
