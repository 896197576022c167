package unnamed

/**
 * Outcome of a metadata back-fill (metadataBackfill): songs scanned, updated and skipped (no tags
 * could be read), time taken and failures. The remote-music screen shows scanned, matched (scanned
 * less skipped), updated, skipped and failed.
 */
data class BackfillResult(
    @JvmField val scanned: Int,
    @JvmField val updated: Int,
    @JvmField val skipped: Int,
    @JvmField val elapsedMs: Long,
    @JvmField val failed: Int,
) : RemoteStatus {
    @JvmField
    val matched: Int = scanned - skipped
}
