package unnamed

/** The cover back-fill repository under the name CoverFillTask, ParallelTaskRunner2 and the remote-music view model use. */
typealias ImportRepository = CoverArtFetcher

/** SongQueries under the name CoverFillTask gives it (kind 9: songs of a source without a cover). */
typealias CoverQueryTask = SongQueries

/** The per-item progress callback of the cover back-fill and the playlist import: (done, total). */
typealias ProgressReporter = (Int, Int) -> Unit

/** updateState(expected, new) of the cover-change counter: a null expected value sets unconditionally. */
@JvmName("updateIntState")
fun kotlinx.coroutines.flow.MutableStateFlow<Int>.updateState(expected: Any?, newState: Int): Boolean {
    if (expected == null) {
        value = newState
        return true
    }
    return compareAndSet(expected as Int, newState)
}
