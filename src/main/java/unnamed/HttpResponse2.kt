package unnamed

/** 登录接口的回复：code 与 message 取自 JSON，body 为服务端下发的 Cookie（name=value; ...）。 */
data class HttpResponse2(
    @JvmField val code: Int,
    @JvmField val message: String?,
    @JvmField val body: String?
)
