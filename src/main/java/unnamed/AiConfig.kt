package unnamed

/** One named chat-completions configuration; the defaults are those decodeConfig falls back to. */
data class AiConfig(
    @JvmField val name: String = "默认配置",
    @JvmField val provider: String = "deepseek",
    @JvmField val apiUrl: String = "https://api.deepseek.com/v1",
    @JvmField val apiKey: String = "",
    @JvmField val model: String = "deepseek-v4-flash",
    @JvmField val temperature: Double = 0.7,
    @JvmField val maxTokens: Int = 2048,
    @JvmField val enabled: Boolean = false,
    @JvmField val fallbackEnabled: Boolean = false,
    @JvmField val reasoningEffort: String = "disabled",
    @JvmField val topP: Double = 1.0,
    @JvmField val frequencyPenalty: Double = 0.0,
    @JvmField val presencePenalty: Double = 0.0,
    @JvmField val responseFormat: String = "text",
    @JvmField val maxCompletionTokens: Int = 0,
    @JvmField val contextCaching: Boolean = true,
)
