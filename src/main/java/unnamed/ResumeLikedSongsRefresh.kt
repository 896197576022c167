/*
 * Reloads favourite song ids into repository.counter, logs their count with the login flag and
 * clears refreshing; a failed fetch becomes an empty set, so the flag is still reset.
 */
package unnamed

import android.util.Log

internal class ResumeLikedSongsRefresh(
    private val repository: LibraryRepository2,
    private val loggedIn: Boolean,
) {
    suspend fun invokeSuspend() {
        val ids = runCatching {
            repository.libraryRepository.getFavoriteSongs().map { it.id }.toSet()
        }.getOrDefault(emptySet())

        repository.counter.value = ids
        val message = "refresh loggedIn=$loggedIn size=${ids.size}"
        Log.d("NeteaseLike", message)
        AppLogger.log(LogLevel.Debug, "NeteaseLike", message)
        repository.refreshing = false
    }
}
