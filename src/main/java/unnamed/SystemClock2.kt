package unnamed

/** The reader of the audio files picked through the storage access framework. */
class SystemClock2
