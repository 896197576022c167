package unnamed

/** 登录操作的结果。 */
data class ApiResult(
    @JvmField val code: Int,
    @JvmField val message: String?,
    @JvmField val success: Boolean
)
