package unnamed

/** A tool call requested by the model; arguments is the raw JSON text. */
data class ToolCall(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val name: String,
    @JvmField val arguments: String,
)
