/*
 * Runs one of two suspend actions chosen by kind: 0 wipes and recreates the cache directory,
 * prepares the database and publishes their combined size; any other kind empties the buffer.
 */
package unnamed

class CacheDirCoroutine(
    private val store: DownloadCacheManager,
    private val kind: Byte,
) {

    suspend fun invokeSuspend() {
        when (kind.toInt()) {
            0 -> {
                // Suspend function: clear the cache and publish its new size.
                val dir = store.speedMeter.dir
                dir.deleteRecursively()
                dir.mkdirs()
                store.database.prepare()
                val total = store.speedMeter.size() + store.database.size()
                store.songsState.value = total
            }
            else -> store.buffer.replaceItems(emptyList())
        }
    }
}
