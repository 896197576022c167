/*
 * An OkHttp interceptor that moves requests for the listed hosts to the address in target, and
 * client() builds clients that carry it. Every client built this way shares the one object, and
 * target is read on each request, so changing target affects clients that already exist.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 所有 HTTP 客户端共用的一个设置：[target]（如 "127.0.0.1:8080"，取自系统属性 hosts.redirect）
 * 不为空时，发往代码里写明的主机的请求改走这个地址（http），Host 头仍是原主机名。
 */
object HostRedirect : Interceptor {
    /**
     * Volatile so that a value set on one thread is seen by interceptors running on OkHttp's
     * threads.
     */
    @JvmField
    @Volatile
    var target: String? = System.getProperty("hosts.redirect")

    /** 代码里写明的主机。 */
    @JvmField
    val hosts = setOf(
        "music.163.com", "interface.music.163.com",
        "mcp.exa.ai", "html.duckduckgo.com", "cn.bing.com", "www.baidu.com"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Copied once into a local so that the check and the rewrite use the same value even if
        // another thread changes target.
        val to = target
        if (to.isNullOrBlank() || request.url.host !in hosts) return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme("http")
            .host(to.substringBefore(':'))
            .port(to.substringAfter(':', "80").toInt())
            .build()
        // The original host name goes in the Host header so that the server at target can tell
        // which site was asked for.
        return chain.proceed(request.newBuilder().url(url).header("Host", request.url.host).build())
    }

    /** 带本设置的新 OkHttp 客户端。 */
    @JvmStatic
    fun client(): OkHttpClient = OkHttpClient.Builder().addInterceptor(this).build()
}
