/*
 * Invoking it forwards the stored index and time range to loadSummaryRange and returns the result.
 */
package unnamed

/**
 * 按 [index] 与时间范围 [fromTime]..[toTime] 拉取统计汇总。
 */
class AppLifecycle(
    private val source: StatsRepository,
    private val index: Int,
    private val fromTime: Long,
    private val toTime: Long
) {
    suspend operator fun invoke(): Any? {
        return source.loadSummaryRange(index, fromTime, toTime)
    }
}
