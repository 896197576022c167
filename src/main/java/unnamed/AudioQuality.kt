package unnamed

/** 网易云播放音质档位；level 为 eapi 请求里的取值。 */
enum class AudioQuality(@JvmField val level: String) {
    Standard("standard"),
    Exhigh("exhigh"),
    Lossless("lossless")
}
