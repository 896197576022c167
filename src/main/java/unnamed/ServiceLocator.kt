package unnamed

/** Singleton handed to the desktop-lyric overlay as its `config`; it holds no state of its own. */
class ServiceLocator
