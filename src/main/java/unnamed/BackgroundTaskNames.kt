package unnamed

// The names BackgroundTask gives classes that the program declares under other names.

/** The track the notification's favourite button looks at (kind 10). */
typealias TrackEntity = PlaybackItem

/** The download-job owner of kind 18. */
typealias TransferManager = FileDownloader

/** The cover-art change signal kind 12 collects. */
typealias EventHub = AppScope

/** The controller whose queue covers kind 12 refreshes. */
typealias EventTarget = PlaybackController

/** The DAO kind 12 reads the covers from. */
typealias FavoritesRepository = LibraryDao
