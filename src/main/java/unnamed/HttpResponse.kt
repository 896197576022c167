package unnamed

/** 网页抓取的结果；retryable 表示 403 来自 cf-mitigated 质询，可换 User-Agent 重试。 */
data class HttpResponse(
    @JvmField val status: Int,
    @JvmField val url: String,
    @JvmField val contentType: String,
    @JvmField val body: String,
    @JvmField val retryable: Boolean
)
