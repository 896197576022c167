package unnamed

/**
 * Join: the chat-message DAO that ChatSession and MessageStore name is [LyricsDao], the DAO of
 * ChatMessageRecord (insert, count, trimOldest, loadRecent, loadOlderPage).
 */
typealias ChatMessageDao = LyricsDao
