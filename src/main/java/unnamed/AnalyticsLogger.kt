package unnamed

/** The name the metadata back-fill gives AppLogger. */
typealias AnalyticsLogger = AppLogger
