package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DailyRecommendViewModel extends t95
{
    public static final DateTimeFormatter DATE_FORMAT;
    public final LibraryDao repository;
    public final PlaybackController playback;
    public final DownloadManager downloads;
    public final zn4 state;
    public final jq3 stateFlow;
    
    static {
        // Four-digit year with two-digit month and day, each zero-padded.
        final DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        ofPattern.getClass();
        DATE_FORMAT = ofPattern;
    }
    
    public DailyRecommendViewModel(final LibraryDao repository, final PlaybackController playback, final DownloadManager downloads) {
        // getClass() throws NullPointerException here for any null argument.
        repository.getClass();
        playback.getClass();
        downloads.getClass();
        this.repository = repository;
        this.playback = playback;
        this.downloads = downloads;
        this.state = yf5.f(new StatsUiState(null, false, null, null, null, null, 127));
        this.stateFlow = new jq3(this.state);
    }
    
    public final void refresh() {
        final zn4 state = this.state;
        // The state is changed before the loader coroutine is launched.
        state.j(null, StatsUiState.a((StatsUiState)state.getValue(), null, false, true, 123));
        BuildersKt.launch(h75.H(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RangeStatsLoader(this, null));
    }
    
    public final void toggleSelection() {
        final zn4 state = this.state;
        // Each call flips b.
        state.j(null, StatsUiState.a((StatsUiState)state.getValue(), null, ((StatsUiState)state.getValue()).b ^ true, false, 125));
    }
    
    public static ArrayList toModels(final List list) {
        final ArrayList list2 = new ArrayList(m60.t0(list, 10));
        for (final DailyStatRow dailyStatRow : (List<DailyStatRow>)list) {
            // LocalDate.parse uses the ISO date form, not DATE_FORMAT. One unparsable a throws
            // DateTimeParseException, and then no list is returned.
            list2.add(new DayStats(Objects.requireNonNull(LocalDate.parse(dailyStatRow.a)), dailyStatRow.b, dailyStatRow.c, dailyStatRow.d));
        }
        return list2;
    }
}
