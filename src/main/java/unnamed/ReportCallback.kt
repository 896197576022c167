package unnamed

/**
 * The desktop lyric overlay's callback (set by TaskCoroutine case 4): the overlay hands it the
 * lock state the user picked on the window, and it stores that state in the lyric settings,
 * which the lock watcher (ReportTask kind 1) then applies to the window.
 */
class ReportCallback(
    private val repository: ReportRepository,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        repository.settings.setLocked(value as Boolean)
    }
}
