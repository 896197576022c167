/*
 * Runs a web search for a query. It first calls an Exa tool endpoint over JSON-RPC and returns
 * that text as an answer when it is longer than 50 characters; otherwise it scrapes the DuckDuckGo
 * HTML page with regexes into at most eight hits. The Baidu and Bing scrapers follow the same
 * steps: fetch on the IO dispatcher, cap the page size, then map regex matches to SearchHit.
 * webSearch itself calls neither of them. Cancellation is always rethrown, Exa errors fall through
 * to DuckDuckGo, and exceptions from DuckDuckGo become a Failure.
 */
package unnamed

import java.net.URLDecoder
import unnamed.SearchExecution.SearchAnswer
import unnamed.SearchExecution.SearchHit
import unnamed.SearchExecution.SearchHits
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class WebSearchClient(private val httpClient: HttpLayer) {

    private val errorHandler: (String) -> Unit = {}

    companion object {
        private val jsonParser = Json { }

        private val bingResultPattern = """(?s)<li class="b_algo.*?</li>""".toRegex()
        private val titleLinkPattern = """(?is)<h2[^>]*>\s*<a[^>]*href="([^"]+)"[^>]*>(.*?)</a>""".toRegex()
        private val paragraphPattern = """(?is)<p[^>]*>(.*?)</p>""".toRegex()
        private val h3LinkPattern = """(?is)<h3[^>]*>.*?<a[^>]*href="([^"]+)"[^>]*>(.*?)</a>.*?</h3>""".toRegex()

        private val resultLinkPattern = """(?is)<a[^>]*class="result__a"[^>]*href="([^"]+)"[^>]*>(.*?)</a>""".toRegex()

        private val snippetPattern = """(?is)<a[^>]*class="result__snippet"[^>]*>(.*?)</a>""".toRegex()

        fun addResult(
            results: LinkedHashMap<String, SearchHit>,
            result: SearchHit,
        ) {
            // Blank URLs are dropped, and once eight entries are held every further hit is
            // ignored.
            if (result.url.isBlank() || results.size >= 8) return
            // Keys are lowercased URLs, so case variants of one link count once and the first hit
            // kept wins; LinkedHashMap preserves insertion order.
            val key = result.url.lowercase()
            if (key !in results) {
                results[key] = result
            }
        }
    }

    suspend fun webSearch(query: String): SearchExecution {
        val q = query.trim()
        if (q.isEmpty()) return SearchExecution.Failure("请提供搜索关键词")

        // Any non-cancellation error from Exa counts as no answer, so the fallback still runs.
        val exaResult = try { searchExa(q) } catch (e: CancellationException) { throw e } catch (_: Throwable) { null }
        // A reply of 50 characters or fewer, for example a 40-character text, is treated as too
        // thin and the scrape runs instead.
        if (exaResult != null && exaResult.isNotBlank() && exaResult.length > 50) {
            return SearchAnswer(exaResult)
        }

        return try {
            val results = coroutineScope { searchDuckDuckGo(q) }
            // A page that could not be fetched also yields an empty list and so EmptySearch, not
            // Failure.
            if (results.isEmpty()) SearchExecution.EmptySearch else SearchHits(results)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorHandler("web_search 全部源失败: ${e.message}")
            SearchExecution.Failure("联网搜索暂不可用（所有搜索源都无法访问，请稍后重试）：${e.message ?: ""}")
        }
    }

    suspend fun searchBaidu(query: String): List<SearchHit> {
        val url = "https://www.baidu.com/s?wd=${SongMapper.urlEncode(query)}&rn=10"
        val html = withContext(Dispatchers.IO) { fetchPage(url, httpClient) } ?: return emptyList()
        // Keeps only the first 2,097,152 characters so regex scans stay bounded on very large
        // pages.
        val body = if (html.length > 2 * 1024 * 1024) html.substring(0, 2 * 1024 * 1024) else html
        // Group 1 is the href and group 2 the anchor text. Snippets stay empty and URLs are kept
        // as given. Untitled matches are dropped before take(8).
        return h3LinkPattern.findAll(body).map { match ->
            SearchHit(
                title = SongMapper.stripHtml(match.groups[2]?.value.orEmpty()),
                url = match.groups[1]?.value.orEmpty(),
                snippet = "",
            )
        }.filter { it.title.isNotBlank() }.take(8).toList()
    }

    /**
     * Bing 中文搜索。
     */
    suspend fun searchBing(query: String): List<SearchHit> {
        val url = "https://cn.bing.com/search?q=${SongMapper.urlEncode(query)}&mkt=zh-CN&setlang=zh-hans&count=10"
        val html = withContext(Dispatchers.IO) { fetchPage(url, httpClient) } ?: return emptyList()
        val body = if (html.length > 2 * 1024 * 1024) html.substring(0, 2 * 1024 * 1024) else html

        // Each b_algo item is matched lazily up to its first closing li. A block with no h2 link
        // gets a blank title and is filtered out.
        return bingResultPattern.findAll(body).map { match ->
            val block = match.value
            val titleMatch = titleLinkPattern.find(block)
            SearchHit(
                title = SongMapper.stripHtml(titleMatch?.groups?.get(2)?.value.orEmpty()),
                url = titleMatch?.groups?.get(1)?.value.orEmpty(),
                snippet = SongMapper.stripHtml(paragraphPattern.find(block)?.groups?.get(1)?.value.orEmpty()),
            )
        }.filter { it.title.isNotBlank() }.take(8).toList()
    }

    /**
     * DuckDuckGo HTML 版搜索。
     */
    suspend fun searchDuckDuckGo(query: String): List<SearchHit> {
        val encoded = SongMapper.urlEncode(query)
        val html = withContext(Dispatchers.IO) {
            fetchPage("https://html.duckduckgo.com/html/?q=$encoded", httpClient)
        } ?: return emptyList()

        val body = if (html.length > 2 * 1024 * 1024) html.substring(0, 2 * 1024 * 1024) else html

        // Snippets are paired with links by position, so idx also counts skipped untitled links to
        // keep the pairing aligned. A link with no snippet at its index gets an empty string.
        val snippets = snippetPattern.findAll(body).map { match ->
            SongMapper.stripHtml(match.groups[1]?.value ?: "")
        }.toList()

        val results = mutableListOf<SearchHit>()
        var idx = 0
        for (match in resultLinkPattern.findAll(body)) {
            val title = SongMapper.stripHtml(match.groups[2]?.value ?: "")
            if (title.isEmpty()) { idx++; continue }
            val rawUrl = match.groups[1]?.value ?: ""
            // 跳转链接：取出 uddg 参数并解码，失败时保留原链接
            val url = if (rawUrl.contains("/l/?uddg=", ignoreCase = true)) {
                val encoded = rawUrl.substringAfter("uddg=", "").substringBefore("&")
                runCatching { URLDecoder.decode(encoded, "UTF-8") }.getOrDefault(rawUrl)
            } else {
                SongMapper.normalizeUrl(rawUrl, "https://duckduckgo.com")
            }
            results.add(
                SearchHit(
                    title = title,
                    url = url,
                    snippet = snippets.getOrElse(idx) { "" },
                )
            )
            idx++
            if (results.size >= 8) break
        }
        return results
    }

    /**
     * 通过 JSON-RPC（tools/call）调用 web_search_exa，返回结果中的文本内容。
     */
    suspend fun searchExa(query: String): String? {
        // A JSON-RPC 2.0 request with fixed id 1, asking for eight results and up to 10000 context
        // characters.
        val jsonRpc = buildJsonObject {
            put("jsonrpc", JsonPrimitive("2.0"))
            put("id", JsonPrimitive(1))
            put("method", JsonPrimitive("tools/call"))
            put("params", buildJsonObject {
                put("name", JsonPrimitive("web_search_exa"))
                put("arguments", buildJsonObject {
                    put("query", JsonPrimitive(query))
                    put("type", JsonPrimitive("auto"))
                    put("numResults", JsonPrimitive(8))
                    put("livecrawl", JsonPrimitive("fallback"))
                    put("contextMaxCharacters", JsonPrimitive(10000))
                })
            })
        }

        val body = withContext(Dispatchers.IO) {
            postJson(httpClient, jsonRpc.toString())
        } ?: return null

        // When any line starts with "data:", the reply is read as an event stream of those lines
        // with the prefix stripped. Otherwise the whole body is parsed as one JSON document.
        val dataLines = if (body.lineSequence().any { it.startsWith("data:") }) {
            body.lines().filter { it.startsWith("data:") }.map { it.removePrefix("data:").trim() }
        } else {
            listOf(body)
        }

        for (line in dataLines) {
            if (line.isBlank() || line == "[DONE]") continue
            // Lines that fail to parse, or that are not objects, are skipped rather than failing
            // the search.
            val obj = runCatching { jsonParser.parseToJsonElement(line).jsonObject }.getOrNull() ?: continue
            // Uses result.content, or a top-level content array when that is absent. The first
            // line that yields non-blank text wins, with its text items joined by newlines.
            val content = (obj["result"] as? JsonObject)?.get("content") as? JsonArray
                ?: obj["content"] as? JsonArray
            val text = content?.mapNotNull { (it as? JsonObject)?.get("text")?.jsonPrimitive?.contentOrNull }
                ?.joinToString("\n")
            if (!text.isNullOrBlank()) return text
        }
        return null
    }

}
