package unnamed

import okhttp3.OkHttpClient

/** The OkHttp client that the player's network reads share. */
object HttpClients {
    private val client by lazy { HostRedirect.client() }

    @JvmStatic
    fun sharedClient(): OkHttpClient = client
}
