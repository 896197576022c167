/*
 * Loads activity statistics for the range held in the view model's state and writes them back into
 * that state. It builds the current and preceding date windows from today's date, queries the
 * repository, and passes the rows to ActivityReportBuilder.buildStats. A failure is logged and
 * leaves the earlier state in place, and the loading flag is cleared either way.
 */
package unnamed

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RangeStatsLoader(private val repository: DailyRecommendViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val range = repository.state.value.range
        val today = LocalDate.now()
        // ALL uses an empty pair of dates instead of a bounded window.
        val currentRange = if (range == RangeKind.ALL) {
            ArtistTitle("", "")
        } else {
            // Both ends are inclusive, so for range.days = 7 the window runs from six days before
            // today through today, which is seven days.
            ArtistTitle(
                today.minusDays(range.days.toLong() - 1L).format(DailyRecommendViewModel.DATE_FORMAT),
                today.format(DailyRecommendViewModel.DATE_FORMAT),
            )
        }
        // The period of equal length right before the current one; none for ALL.
        val previousRange = if (range == RangeKind.ALL) {
            null
        } else {
            // For range.days = 7 this runs from 13 to 7 days before today and ends the day before
            // the current window starts.
            ArtistTitle(
                today.minusDays(range.days.toLong() * 2L - 1L).format(DailyRecommendViewModel.DATE_FORMAT),
                today.minusDays(range.days.toLong()).format(DailyRecommendViewModel.DATE_FORMAT),
            )
        }
        runCatching {
            repository.repository.loadSummaries()
            val currentRows = DailyRecommendViewModel.toModels(
                repository.repository.queryHourBuckets(currentRange.first, currentRange.second)
            )
            val songRows = repository.repository.querySongRows(currentRange.first, currentRange.second)
                .map { SongRow(it.id, it.durationMs, it.count) }
            val sessionCount = repository.repository.countSessions(currentRange.first, currentRange.second)
            // With ALL there is no earlier period, so buildStats gets an empty comparison list.
            val previousRows = if (previousRange == null) {
                emptyList<DayStats>()
            } else {
                DailyRecommendViewModel.toModels(
                    repository.repository.queryHourBuckets(previousRange.first, previousRange.second)
                )
            }
            val stats = ActivityReportBuilder.buildStats(
                currentRows,
                songRows,
                sessionCount,
                range,
                today,
                previousRows,
            )
            // expanded is read again just before the write so that the new state keeps its current
            // value.
            val expanded = repository.state.value.expanded
            val topSongs = repository.repository.queryTopSongs(10)
            val favoriteSongs = repository.repository.queryFavoriteSongs()
            val recentSongs = repository.repository.queryRecentSongs(8)
            repository.state.value = RangeStatsState(
                range = range,
                expanded = expanded,
                stats = stats,
                topSongs = topSongs,
                favoriteSongs = favoriteSongs,
                recentSongs = recentSongs,
            )
        }.onFailure { e ->
            AppLogger.error("CybeNorStats", "load stats failed range=" + repository.state.value.range, e)
        }
        // This runs after both success and failure, so isLoading is cleared even when a query
        // throws.
        repository.state.value = repository.state.value.copy(isLoading = false)
    }
}
