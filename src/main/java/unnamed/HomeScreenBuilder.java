package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Builds the home list's items from state values. Which items appear depends on compact, the
 * search query and the recommendation data.
 */
public final class HomeScreenBuilder implements Function1
{
    public final Function1 callbacks;
    public final ReadableState resultsState;
    public final ReadableState playingState;
    public final Function0 navigation;
    public final long startMs;
    public final boolean compact;
    public final MusicStore store;
    public final MutableStateHolder songsState;
    public final MutableStateHolder heroState;
    public final MutableStateHolder artistsState;
    public final ReadableState recentState;
    public final ReadableState queryState;
    public final ReadableState suggestionsState;
    public final long endMs;
    public final MutableStateHolder albumsState;
    public final ReadableState favoritesState;

    @Override
    public final Object invoke(Object o) {
        final LazyListScope coroutineScopeBuilder = (LazyListScope)o;
        // A null input throws here, as do the later getClass checks on null state values.
        coroutineScopeBuilder.getClass();
        final boolean compact = this.compact;
        final MusicStore store = this.store;
        final long startMs = this.startMs;
        final long endMs = this.endMs;
        final MutableStateHolder songsState = this.songsState;
        final MutableStateHolder albumsState = this.albumsState;
        final MutableStateHolder artistsState = this.artistsState;
        final Function1 callbacks = this.callbacks;
        final ReadableState queryState = this.queryState;
        final ReadableState resultsState = this.resultsState;
        final ReadableState recentState = this.recentState;
        final ReadableState favoritesState = this.favoritesState;
        final ReadableState suggestionsState = this.suggestionsState;
        final MutableStateHolder heroState = this.heroState;
        final ReadableState playingState = this.playingState;
        final Unit a = Unit.INSTANCE;
        // Compact mode emits a single landscape_stage item and nothing else; search and
        // recommendations are left to that content.
        if (compact) {
            final LandscapeStageContent stageContent = new LandscapeStageContent(startMs, endMs, songsState, store, albumsState, artistsState, callbacks, queryState, resultsState, recentState, favoritesState, suggestionsState, heroState, playingState, this.navigation);
            LazyListScope.item(coroutineScopeBuilder, "landscape_stage", new ComposableLambda(-1388120584, true, stageContent), 2);
            return a;
        }
        else {
            // The header is always emitted when not compact, before either results or
            // recommendations.
            final SectionContent header = new SectionContent(songsState, albumsState, this.navigation, startMs, endMs);
            LazyListScope.item(coroutineScopeBuilder, "header", new ComposableLambda(-771110733, true, header), 2);
            // A non-blank query shows only search output: "none" when the results are empty,
            // otherwise "results". Recommendations are skipped.
            if (!BlankChecks.isBlank((String)queryState.getValue())) {
                if (((List)resultsState.getValue()).isEmpty()) {
                    final StateTextContent noneContent = new StateTextContent(queryState, (byte)7);
                    LazyListScope.item(coroutineScopeBuilder, "none", new ComposableLambda(-909469082, true, noneContent), 2);
                    return a;
                }
                final SearchResultsContent resultsContent = new SearchResultsContent(startMs, endMs, store, resultsState);
                LazyListScope.item(coroutineScopeBuilder, "results", new ComposableLambda(-586117251, true, resultsContent), 2);
                return a;
            }
            else {
                final Recommendations recommendations = (Recommendations)recentState.getValue();
                // artists comes from suggestionsState, and albums comes from favoritesState.
                final List artists = (List)suggestionsState.getValue();
                final List albums = (List)favoritesState.getValue();
                final MutableValueAction artistsAction = new MutableValueAction(artistsState, (byte)15);
                final MutableValueCallback heroCallback = new MutableValueCallback(heroState, (byte)17);
                final CallbackAdapter songCallback = new CallbackAdapter(callbacks, (byte)6);
                final CallbackAdapter albumCallback = new CallbackAdapter(callbacks, (byte)7);
                final CallbackAdapter artistCallback = new CallbackAdapter(callbacks, (byte)8);
                final boolean booleanValue = (Boolean)playingState.getValue();
                recommendations.getClass();
                artists.getClass();
                albums.getClass();
                final List heroSongs = recommendations.heroSongs;
                final SongEntity2 songRecord = (SongEntity2)CollectionUtils2.firstOrNull(heroSongs);
                // rec_empty is added only when there is no hero song and both lists are empty.
                // Quick actions still follow it.
                if (songRecord == null && albums.isEmpty() && artists.isEmpty()) {
                    LazyListScope.item(coroutineScopeBuilder, "rec_empty", OggMagic.EMPTY_CONTENT, 2);
                }
                if (songRecord != null) {
                    final HeroContent heroContent = new HeroContent(songRecord, store, recommendations, (byte)2);
                    LazyListScope.item(coroutineScopeBuilder, "rec_hero", new ComposableLambda(-386149057, true, heroContent), 2);
                }
                final QuickActionsContent quickActions = new QuickActionsContent(artistsAction, store, booleanValue, recommendations);
                LazyListScope.item(coroutineScopeBuilder, "rec_quick", new ComposableLambda(-1658607891, true, quickActions), 2);
                // Hero, more and extra songs are merged in that order, deduplicated by id keeping
                // the first occurrence, then cut to 10. Example: hero [1], more [1, 2] and extra
                // [3] give ids 1, 2, 3.
                final ArrayList combined = CollectionUtils2.plusAll(CollectionUtils2.plusAll(heroSongs, recommendations.moreSongs), recommendations.extraSongs);
                final HashSet set = new HashSet<>();
                final ArrayList distinct = new ArrayList<>();
                for (final Object next : combined) {
                    if (set.add(((SongEntity2)next).id)) {
                        distinct.add(next);
                    }
                }
                final Collection songs = CollectionUtils2.take(distinct, 10);
                final LibrarySectionHeader songsHeader = new LibrarySectionHeader(songCallback, startMs, endMs, songs, store, (byte)3);
                final ComposableLambda songsBlock = new ComposableLambda(-1181009774, true, songsHeader);
                final LibrarySectionHeader albumsHeader = new LibrarySectionHeader(albumCallback, startMs, endMs, albums, heroCallback, (byte)4);
                final ComposableLambda albumsBlock = new ComposableLambda(-2010113798, true, albumsHeader);
                // The song, album and artist sections are each left out when their list is empty,
                // although their blocks are built beforehand.
                if (!songs.isEmpty()) {
                    final SectionWrapper songsSection = new SectionWrapper(songsBlock, (byte)1);
                    LazyListScope.item(coroutineScopeBuilder, "rec_songs", new ComposableLambda(-746608768, true, songsSection), 2);
                }
                if (!albums.isEmpty()) {
                    final SectionWrapper albumsSection = new SectionWrapper(albumsBlock, (byte)2);
                    LazyListScope.item(coroutineScopeBuilder, "rec_albums", new ComposableLambda(-1107068479, true, albumsSection), 2);
                }
                if (!artists.isEmpty()) {
                    final SectionContent artistsSection = new SectionContent(artistCallback, startMs, endMs, artists, heroCallback);
                    LazyListScope.item(coroutineScopeBuilder, "rec_artists", new ComposableLambda(-1467528190, true, artistsSection), 2);
                }
                return a;
            }
        }
    }

    /**
     * The parameter order differs from the field order; mutable state arguments are stored in
     * fields declared as plain ReadableState where the field is declared that way.
     */
    public HomeScreenBuilder(final boolean compact, final MusicStore store, final long startMs, final long endMs, final MutableStateHolder songsState, final MutableStateHolder albumsState, final MutableStateHolder artistsState, final Function1 callbacks, final MutableStateHolder queryState, final MutableStateHolder resultsState, final MutableStateHolder recentState, final MutableStateHolder favoritesState, final MutableStateHolder suggestionsState, final MutableStateHolder heroState, final MutableStateHolder playingState, final Function0 navigation) {
        this.compact = compact;
        this.store = store;
        this.startMs = startMs;
        this.endMs = endMs;
        this.songsState = songsState;
        this.albumsState = albumsState;
        this.artistsState = artistsState;
        this.callbacks = callbacks;
        this.queryState = queryState;
        this.resultsState = resultsState;
        this.recentState = recentState;
        this.favoritesState = favoritesState;
        this.suggestionsState = suggestionsState;
        this.heroState = heroState;
        this.playingState = playingState;
        this.navigation = navigation;
    }
}
