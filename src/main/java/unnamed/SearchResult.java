/*
 * Immutable snapshot of a search screen: query text, loading flags, song, playlist and artist
 * result lists, and paging state. The masked constructor and copyWith$default let callers build a
 * default or a changed copy by setting bits instead of passing every value. Equality, hashing and
 * text form cover all eight fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/** 搜索状态 */
public final class SearchResult {

    public final String query;

    public final boolean loading;

    public final List songs;

    public final List playlists;

    public final List artists;

    public final int page;

    public final boolean loadingMore;

    public final boolean hasMore;

    public SearchResult(String query, boolean loading, List songs, List playlists, List artists, int page, boolean loadingMore, boolean hasMore) {
        this.query = query;
        this.loading = loading;
        this.songs = songs;
        this.playlists = playlists;
        this.artists = artists;
        this.page = page;
        this.loadingMore = loadingMore;
        this.hasMore = hasMore;
    }

    /** Bits of {@code mask} select the default for the matching argument. */
    public SearchResult(String query, boolean loading, List songs, List playlists, List artists, boolean hasMore, int mask) {
        // Bits 1, 2, 4, 8 and 16 replace query, loading, songs, playlists and artists with "",
        // false or an empty list; bit 128 forces hasMore false. page is always 1 and loadingMore
        // always false, whatever the mask. For example, mask 31 gives a fresh result that keeps
        // only hasMore.
        this((mask & 1) != 0 ? "" : query,
                (mask & 2) != 0 ? false : loading,
                (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : songs,
                (mask & 8) != 0 ? kotlin.collections.CollectionsKt.emptyList() : playlists,
                (mask & 16) != 0 ? kotlin.collections.CollectionsKt.emptyList() : artists,
                1,
                false,
                (mask & 128) != 0 ? false : hasMore);
    }

    /**
     * Copies source with query, loading, playlists and artists kept. Bit 4 keeps the old songs,
     * bit 32 the old page and bit 128 the old hasMore; loadingMore always comes from the argument.
     * For example, mask 164 changes only loadingMore.
     */
    public static SearchResult copyWith$default(SearchResult source, ArrayList songs, int page, boolean loadingMore, boolean hasMore, int mask) {
        String query = source.query;
        boolean loading = source.loading;
        List newSongs = (mask & 4) != 0 ? source.songs : songs;
        List playlists = source.playlists;
        List artists = source.artists;
        int newPage = (mask & 32) != 0 ? source.page : page;
        boolean newHasMore = (mask & 128) != 0 ? source.hasMore : hasMore;
        // Null checks that throw NullPointerException before the copy is built.
        source.getClass();
        query.getClass();
        newSongs.getClass();
        playlists.getClass();
        artists.getClass();
        return new SearchResult(query, loading, newSongs, playlists, artists, newPage, loadingMore, newHasMore);
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order and the first difference ends the check; lists
        // compare by their own equals.
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchResult)) {
            return false;
        } else {
            SearchResult that = (SearchResult) other;
            if (!Intrinsics.areEqual(this.query, that.query)) {
                return false;
            } else if (this.loading != that.loading) {
                return false;
            } else if (!Intrinsics.areEqual(this.songs, that.songs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playlists, that.playlists)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artists, that.artists)) {
                return false;
            } else if (this.page != that.page) {
                return false;
            } else if (this.loadingMore != that.loadingMore) {
                return false;
            } else {
                return this.hasMore == that.hasMore;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded into a running value with multiplier 31 through the helpers, in the
        // same field order that equals uses; hasMore's hash is added last.
        int hash = BoolHashMixer.mix(this.query.hashCode() * 31, 31, this.loading);
        hash = ObjectHashMixer.mix(hash, 31, this.songs);
        hash = ObjectHashMixer.mix(hash, 31, this.playlists);
        hash = ObjectHashMixer.mix(hash, 31, this.artists);
        hash = ComposeMaterialHelper.mixInt(this.page, hash, 31);
        hash = BoolHashMixer.mix(hash, 31, this.loadingMore);
        return hash + Boolean.hashCode(this.hasMore);
    }

    @Override
    public String toString() {
        // The text starts with "Search(" rather than the class name.
        return "Search(query=" + this.query + ", loading=" + this.loading + ", songs=" + this.songs + ", playlists=" + this.playlists + ", artists=" + this.artists + ", page=" + this.page + ", loadingMore=" + this.loadingMore + ", hasMore=" + this.hasMore + ")";
    }
}
