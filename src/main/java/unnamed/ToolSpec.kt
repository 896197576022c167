package unnamed

/** The schema of one tool as sent to the chat-completions API. */
data class ToolSpec(
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val parameters: Map<String, ParamSpec>,
    @JvmField val required: List<String>,
    @JvmField val type: String = "function",
)
