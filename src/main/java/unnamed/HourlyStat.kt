package unnamed

/** Plays and listened time of one hour of the day (id is the hour, 0 to 23) over a date range. */
data class HourlyStat(
    @JvmField val id: Int,
    @JvmField val durationMs: Long,
    @JvmField val count: Int,
)
