package unnamed

/** 当前登录用户的资料。 */
data class UserProfile(
    @JvmField val userId: String,
    @JvmField val nickname: String,
    @JvmField val avatarUrl: String?
)
