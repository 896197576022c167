@file:JvmName("HttpCalls")

package unnamed

import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody

/** okhttp's blocking calls for Java callers that, like the Kotlin code they came from, declare no IOException. */
fun execute(call: Call): Response = call.execute()

fun string(body: ResponseBody): String = body.string()
