package unnamed

/** A profile protocol that has no connection test. */
class UnsupportedModeException : IllegalStateException("unsupported protocol")
