package unnamed

/**
 * Calls the client while holding a permit from [source]; returns an empty list if the call fails.
 */
suspend fun safeListCall(
    source: kotlinx.coroutines.sync.Semaphore,
    client: SubsonicClient,
    entry: AlbumEntry,
): List<Song> {
    // Acquired before the try, so release runs only once a permit is held.
    source.acquire()
    try {
        return runCatching { client.fetchEntries(entry.id) }.getOrDefault(emptyList())
    } finally {
        // Runs even when the call fails, so the permit is always returned.
        source.release()
    }
}
