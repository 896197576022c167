package unnamed

/** One streamed delta: the new content and reasoning text, and the finish reason seen so far. */
data class StreamChunk(
    @JvmField val content: String,
    @JvmField val reasoning: String,
    @JvmField val finishReason: String,
)
