package unnamed

import java.time.LocalDate

/** The same classes under the names RangeStatsLoader uses. */
typealias RangeKind = ReportPeriod
typealias RangeStatsState = StatsUiState
typealias SongRow = HourBucket

/** The range of the play statistics: the last [span] days ending today, or everything (ALL). */
enum class ReportPeriod(@JvmField val span: Int) {
    WEEK(7),
    MONTH(30),
    YEAR(365),
    ALL(0);

    val days: Int
        get() = span
}

/** One row of the statistics chart: a day (or, for ALL, a month) with its ratios to the largest row. */
class DailyActivity(
    @JvmField val date: LocalDate,
    @JvmField val plays: Int,
    @JvmField val durationMs: Long,
    @JvmField val playRatio: Float,
    @JvmField val durationRatio: Float,
)

/** Plays of one time-of-day slot, its ratio to the busiest slot and its percent of all plays. */
class SlotSummary(@JvmField val ratio: Float, @JvmField val plays: Int, @JvmField val percent: Int)

/** Percent changes against the previous period of the same length. */
class ChangeRates(@JvmField val plays: Int, @JvmField val durationMs: Int, @JvmField val activeDays: Int)

/** The play statistics of one range, as ActivityReportBuilder.buildStats computes them. */
class ActivityReport(
    @JvmField val totalPlays: Int,
    @JvmField val uniqueTracks: Int,
    @JvmField val activeDays: Int,
    @JvmField val daysElapsed: Int,
    @JvmField val totalDurationMs: Long,
    @JvmField val averageDailyMs: Long,
    @JvmField val nightPlayPercent: Int,
    @JvmField val rows: List<DailyActivity>,
    @JvmField val activeRows: Int,
    @JvmField val slots: List<SlotSummary>,
    @JvmField val nightSlotPercent: Int,
    @JvmField val currentStreak: Int,
    @JvmField val longestStreak: Int,
    @JvmField val changeRates: ChangeRates?,
)

/** State of the statistics model (DailyRecommendViewModel). */
data class StatsUiState(
    val range: ReportPeriod = ReportPeriod.WEEK,
    val expanded: Boolean = false,
    val isLoading: Boolean = false,
    val stats: ActivityReport? = null,
    val topSongs: List<SongPlayCount> = emptyList(),
    val favoriteSongs: List<SongEntity2> = emptyList(),
    val recentSongs: List<SongEntity2> = emptyList(),
) {
    companion object {
        /** copy(range, expanded, isLoading); a set bit of mask (0 range, 1 expanded, 2 isLoading) keeps the old value. */
        @JvmStatic
        fun a(state: StatsUiState, range: ReportPeriod?, expanded: Boolean, isLoading: Boolean, mask: Int): StatsUiState =
            state.copy(
                range = if (mask and 1 != 0 || range == null) state.range else range,
                expanded = if (mask and 2 != 0) state.expanded else expanded,
                isLoading = if (mask and 4 != 0) state.isLoading else isLoading,
            )
    }
}
