package unnamed

/** Where a song download stands. */
enum class DownloadStatus { Paused, Running, Done, Failed }
