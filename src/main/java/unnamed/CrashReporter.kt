package unnamed

/** Singleton the playback service takes as `settingsDao`; it holds no state of its own. */
class CrashReporter
