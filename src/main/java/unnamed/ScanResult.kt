package unnamed

/**
 * Counters of one local library scan: tracks found, songs inserted, updated and removed, the
 * artist and album counts after the scan, and the time it took in ms.
 */
data class ScanResult(
    @JvmField val scanned: Int,
    @JvmField val inserted: Int,
    @JvmField val updated: Int,
    @JvmField val removed: Int,
    @JvmField val artists: Int,
    @JvmField val albums: Int,
    @JvmField val elapsed: Long,
)

/** The counters that applying a scan to the database returns (its elapsed time is 0). */
typealias ScanSummary = ScanResult

/** The tracks one scan found. */
typealias ScanResults = List<ScannedTrack>

/** What applying a scan works on: the scan's receiver. */
typealias AccountSession = LibraryRepository
