package unnamed

/** Writes the scanned tracks into the library (see librarySyncCoroutine2). */
suspend fun LibraryRepository.applyScan(tracks: List<ScannedTrack>): ScanResult = librarySyncCoroutine2(this, tracks)
