/*
 * ViewModel keeping a StatsUiState in a MutableStateFlow, exposed read-side through jq3. refresh
 * and toggleSelection replace the state through StatsUiState.a. refresh writes the new state first
 * and then launches a RangeStatsLoader in the h75.H scope, passing this view model. toModels turns
 * DailyStatRow rows into DayStats by parsing each date text as an ISO local date.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DailyRecommendViewModel extends ViewModel
{
    public static final DateTimeFormatter DATE_FORMAT;
    public final LibraryDao repository;
    public final PlaybackController playback;
    public final DownloadStore downloads;
    public final MutableStateFlow<StatsUiState> state;
    public final jq3 stateFlow;
    
    static {
        final DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        ofPattern.getClass();
        DATE_FORMAT = ofPattern;
    }
    
    public DailyRecommendViewModel(final LibraryDao repository, final PlaybackController playback, final DownloadStore downloads) {
        // getClass() on a null argument throws NullPointerException, so all three dependencies
        // must be non-null.
        repository.getClass();
        playback.getClass();
        downloads.getClass();
        this.repository = repository;
        this.playback = playback;
        this.downloads = downloads;
        this.state = StateFlowKt.MutableStateFlow(new StatsUiState());
        this.stateFlow = new jq3(this.state);
    }
    
    public final void refresh() {
        final MutableStateFlow<StatsUiState> state = this.state;
        state.setValue(StatsUiState.a((StatsUiState)state.getValue(), null, false, true, 123));
        // The state is replaced before the loader is launched, so the write never comes after the
        // coroutine starts.
        BuildersKt.launch(h75.H(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RangeStatsLoader(this, null));
    }
    
    public final void toggleSelection() {
        final MutableStateFlow<StatsUiState> state = this.state;
        // XOR with true negates getExpanded(): true becomes false and false becomes true.
        state.setValue(StatsUiState.a((StatsUiState)state.getValue(), null, ((StatsUiState)state.getValue()).getExpanded() ^ true, false, 125));
    }
    
    public static ArrayList toModels(final List list) {
        final ArrayList list2 = new ArrayList(m60.t0(list, 10));
        for (final DailyStatRow dailyStatRow : (List<DailyStatRow>)list) {
            // LocalDate.parse throws DateTimeParseException for text that is not an ISO yyyy-MM-dd
            // date, and that ends the whole conversion.
            list2.add(new DayStats(Objects.requireNonNull(LocalDate.parse(dailyStatRow.date)), dailyStatRow.plays, dailyStatRow.ms, dailyStatRow.nightPlays));
        }
        return list2;
    }
}
