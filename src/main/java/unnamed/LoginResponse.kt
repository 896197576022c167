package unnamed

/** 登录态刷新的回复：解密后的 JSON（失败为 null）与 Set-Cookie 头。 */
data class LoginResponse(
    @JvmField val body: String?,
    @JvmField val cookies: List<String>
)
