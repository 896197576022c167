package unnamed

/** The backup repository's name in BackupManager. */
typealias CacheSyncer = PlaybackRepository
