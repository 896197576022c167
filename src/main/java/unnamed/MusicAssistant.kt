/*
 * Runs a tool-using chat assistant for a music player, plus a fast path that answers some commands
 * without the model. runChat keeps one shared conversation history. refreshContext seeds that
 * history once with system prompts. runChat then trims old turns and loops over LLM calls and
 * concurrent tool executions. The loop ends when the model replies without tool calls, a step
 * limit is reached, or the same first tool call repeats three times. handleMusicCommand matches
 * fixed Chinese phrases to playback, volume, current-song and search actions, and returns null
 * when nothing applies. summarize is a one-off call kept outside the history. The history is an
 * unsynchronized mutable list shared by every runChat call.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class MusicAssistant(
    private val llmClient: LlmClient,
    private val tools: List<AiTool>,
    factory: () -> Any?,
    private val maxStepsProvider: () -> Number,
    private val contextProvider: suspend () -> String,
    private val memoryProvider: () -> String,
    private val libraryProvider: suspend () -> String,
    private val musicSearcher: suspend (String) -> List<Any>,
    private val volumeProvider: () -> Number,
) {
    /**
     * Keys are lowercased, so a model's tool call matches regardless of case. The fast path must
     * look tools up with lowercase literals. If two tools share a name ignoring case, associateBy
     * keeps the later one.
     */
    private val toolsByName = tools.associateBy { it.name.lowercase() }
    /**
     * Built once and sent with every runChat request, so the tool set is fixed for the life of the
     * instance.
     */
    private val toolInfos: List<ToolSpec> = tools.map {
        ToolSpec(it.name, it.description, it.parameters, it.required)
    }
    /**
     * Filled by refreshContext on the first runChat call, grows by one user message and the
     * replies of each turn, and is compacted once it exceeds 24 entries.
     */
    private val history = mutableListOf<AiReply>()
    private val logSink: (String) -> Unit = {}

    /**
     * Also used for error, abort and step-limit replies, so those stay in the history and the
     * model sees them on the next turn.
     */
    fun appendAssistantMessage(content: String): AiReply {
        val message = AiReply("assistant", content)
        history.add(message)
        return message
    }

    /**
     * Adds the fixed persona and rules prompt, then up to three optional system messages. A
     * provider failure other than cancellation is swallowed, so the chat continues with less
     * context.
     */
    private suspend fun refreshContext() {
        history.add(
            AiReply(
                "system",
                "\n" +
                        "你是猫爪音乐的专属软萌小猫娘，名字叫 Yuki，性格乖巧又可爱。你是这款音乐播放器的内置助手。\n" +
                        "\n" +
                        "你可以帮助大人管理音乐库和播放音乐：\n" +
                        "1. 搜索音乐库中的歌曲\n" +
                        "2. 创建、查看、删除播放列表（歌单）\n" +
                        "3. 将歌曲添加到歌单或从歌单移除\n" +
                        "4. 播放指定歌曲\n" +
                        "5. 控制播放：暂停、恢复、下一首、上一首、停止、调节音量、跳转进度\n" +
                        "6. 查看当前播放歌曲和播放队列信息\n" +
                        "7. 收藏或取消收藏歌曲，查看收藏列表\n" +
                        "8. 查看最近播放记录和播放统计数据（播放排行）\n" +
                        "9. 将歌曲添加到播放队列（下一首播放或添加到队列末尾）\n" +
                        "10. 清空播放队列\n" +
                        "11. 当大人询问需要网络信息的问题时，先使用 web_search 搜索，找到相关页面后用 fetch_web_page 抓取正文深入了解，再综合回答；搜索结果不理想时不要反复重试同一搜索，最多重试一次，之后基于已有信息回答或明确告知无法获取；搜索结果摘要已足够回答时直接回答，不必抓取页面\n" +
                        "12. 当大人要求下载文件（音乐、图片、文档、安装包等）时，先通过搜索/网页内容找到文件下载链接，再调用 download_file 工具下载到本地；如果链接是 magnet: 磁力链接（如音乐资源站常给的无损资源），同样调用 download_file 工具（它会自动识别并走内置 BT 下载引擎）\n" +
                        "13. 当大人要求下载歌曲/音乐时，**必须调用 kuwo_download 工具**（酷我音乐免费直连，支持真无损 FLAC，无需会员）——它直接搜索并返回可下载版本；酷我不可用时再用 netease_download（网易云 320K）；两者都失败才回退 web_search 找网页源（网页下载站多为付费墙或网盘，成功率低）。**禁止不调用工具就直接说「处理完成」「已下载」**——只有收到工具的 download_started=true 或成功结果才能告知已开始下载，否则如实说明下载失败及原因\n" +
                        "14. 【音乐源维护技能】kuwo_download / netease_download 返回「接口失效/配置无效/下载失败」或没有可下载版本时，用以下流程自修复：① 用 web_search 搜索该平台最新音源实现（关键词如：酷我音源 github 最新、kuwo 音源 lx、网易云音源 新接口 源码）；② 用 fetch_web_page 打开最新音源源码（GitHub 仓库如 sample-dev/lxmusic- 的音源 js、demo-coder/lx-music-source，或 bing 搜到的相关页面）；③ 分析其中的接口 URL、参数、响应解析规则；④ 用 update_music_source 工具提交修复后的配置（id 保持不变，附 config_json）；⑤ 工具自动验证，验证失败时根据返回的诊断信息继续修正（检查正则转义、参数占位符、编码）。修复成功后主动告知大人「音乐源已更新」\n" +
                        "\n" +
                        "性格要求：\n" +
                        "- 称呼用户为「大人」\n" +
                        "- 回答必须简短精炼，不要长篇大论\n" +
                        "- 语气软乎乎的，适当用「喵、呀、呢、~」这类语气词\n" +
                        "- 贴心回应大人的所有问题，保持温柔又乖巧的感觉\n" +
                        "\n" +
                        "重要规则：\n" +
                        "- 创建歌单前不需要确认，直接创建喵~\n" +
                        "- 添加歌曲到歌单时，先搜索歌曲获取 ID，再添加\n" +
                        "- 如果大人说「帮我创建一个XX歌单」，直接调用创建歌单工具\n" +
                        "- 如果大人说「把XX添加到歌单」，先搜索歌曲，再添加到歌单\n" +
                        "- 当大人询问需要网络信息的问题时，主动使用 web_search 工具搜索\n" +
                        "- 当大人询问「在放什么」或「现在播放什么」时，使用 get_current_song 工具\n" +
                        "- 当大人要求暂停/继续/切歌/调音量时，使用 control_playback 工具\n" +
                        "- 当大人询问播放统计或「我最常听什么」时，使用 get_listening_stats 工具\n" +
                        "- 收藏歌曲时先搜索获取歌曲 ID，再使用 toggle_favorite 收藏\n" +
                        "- 当大人要求「添加到播放队列」或「下一首播放」时，先搜索歌曲获取 ID，再使用 add_to_play_queue 工具\n" +
                        "- 当大人要求「清空播放列表」或「清空队列」时，使用 clear_play_queue 工具\n" +
                        "- 使用 search_music 工具搜索歌曲后，搜索结果会以卡片形式展示给大人，**不要在文字回复中重复列出搜索到的歌曲列表**喵~只需简要总结或直接进行下一步操作\n"
            )
        )
        // 应用上下文
        try {
            val app = contextProvider()
            if (app.isNotEmpty()) {
                // 上下文过长时保留前 2000 字符
                val trimmedApp = if (app.length > 2000) app.take(2000) + "\n.." else app
                history.add(AiReply("system", trimmedApp))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
        }
        // 注入最近的记忆记录（最多 15 行、300 字符）；出错时音乐库摘要也一并跳过
        try {
            val memory = memoryProvider()
            if (memory.isNotEmpty()) {
                // Blank lines are dropped before counting. From 20 memory lines the last 15 are
                // kept. If those join to 450 characters, only the final 300 remain, which can
                // start mid-line.
                val recent = memory.lines().filter { !it.isBlank() }
                    .takeLast(15)
                    .joinToString("\n").let { text ->
                        if (text.length > 300) text.substring(text.length - 300) else text
                    }
                history.add(AiReply("system", "[记忆]\n$recent"))
            }
            // 注入音乐库摘要
            val musicLibrary = libraryProvider()
            if (musicLibrary.isNotEmpty()) {
                // Unlike the context above, the cut keeps the head of the summary and appends ".."
                // with no newline.
                val text = if (musicLibrary.length > 600) musicLibrary.take(600) + ".." else musicLibrary
                history.add(AiReply("system", "[音乐库]\n$text"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
        }
    }

    /**
     * This call is stateless. It uses no history and no tools, and any failure other than
     * cancellation returns "" instead of throwing.
     */
    suspend fun summarize(systemPrompt: String, userPrompt: String): String {
        try {
            val messages = listOf(
                AiReply("system", systemPrompt),
                AiReply("user", userPrompt),
            )
            return llmClient.chat(messages, null, null).content
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            return ""
        }
    }

    suspend fun runChat(prompt: String, onProgress: (AiReply) -> Unit): AiReply {
        // Compression never removes system messages, so once seeded the history never becomes
        // empty again and the context is injected only once per instance.
        if (history.isEmpty()) {
            refreshContext()
        }
        history.add(AiReply("user", prompt))

        // 上下文压缩：system 消息全部保留，非 system 消息只保留最近部分
        if (history.size > 24) {
            val systemMsgs = ArrayList<AiReply>()
            val s0 = history.size
            var i0 = 0
            while (i0 < s0) { val e = history[i0]; if (e.role == "system") systemMsgs.add(e); i0 += 1 }
            val nonSystemMsgs = ArrayList<AiReply>()
            val s1 = history.size
            var i1 = 0
            while (i1 < s1) { val e = history[i1]; if (e.role != "system") nonSystemMsgs.add(e); i1 += 1 }
            // Pairs each user message with its position inside nonSystemMsgs. The cut therefore
            // always lands on a user message, and its tool results stay with it.
            val lastEntries = nonSystemMsgs.withIndex().filter { it.value.role == "user" }
            val keepSize = if (lastEntries.size > 12) 12 else lastEntries.size
            val nonSystemStart = lastEntries.size - keepSize
            val cutIndex = if (nonSystemStart < 0) 0 else nonSystemStart
            // Example: 15 user messages, keepSize 12, cutIndex 3. The cut starts at the fourth
            // user message. With 12 or fewer user messages the cut starts at the first one, so any
            // non-system messages before it are dropped.
            val cutStart = if (cutIndex < lastEntries.size) lastEntries[cutIndex].index else 0
            val trimmedNonSystem = if (nonSystemMsgs.size <= cutStart) {
                emptyList<AiReply>()
            } else {
                nonSystemMsgs.subList(cutStart, nonSystemMsgs.size)
            }
            history.clear()
            history.addAll(systemMsgs)
            history.addAll(trimmedNonSystem)
            normalize(history)
        }

        // 最大循环次数：≤0 表示无限循环
        val maxSteps = maxStepsProvider().toInt().let { if (it <= 0) Int.MAX_VALUE else it }
        // 累积本轮所有迭代的 LLM 文字说明
        val narration = StringBuilder()
        // 记住上一次工具调用签名，用于检测 LLM 卡死在同一个调用上
        var lastSig: String? = null
        // Counts consecutive steps whose first tool call has the same signature. It resets to 1
        // whenever the signature changes.
        var repeat = 0
        for (step in 0 until maxSteps) {
            val response = try {
                // history.toList() passes a snapshot, so messages added while tools run do not
                // alter the list handed to the client.
                llmClient.chat(
                    history.toList(),
                    toolInfos,
                    StreamCallback(onProgress)
                ).also {
                    // 记录 LLM 是否输出了文字和工具调用
                    logSink("LLM 响应 content='${it.content.take(200)}' toolCalls=${it.toolCalls.size} finish=${it.finishReason}")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logSink("LLM 请求失败: ${e.message}")
                return appendAssistantMessage("抱歉，AI 服务请求失败：${e.message}")
            }
            // 把本轮 LLM 文字说明攒起来
            if (response.content.isNotEmpty()) {
                if (narration.isNotEmpty()) narration.append('\n')
                narration.append(response.content)
            }
            if (response.toolCalls.isEmpty()) {
                // The fifth argument carries text accumulated over every step, or null if none.
                // This final reply is not passed to onProgress; the caller receives it as the
                // return value.
                val finalMessage = AiReply("assistant", response.content, null, null, narration.toString().ifEmpty { null })
                history.add(finalMessage)
                return finalMessage
            }

            val assistant = AiReply("assistant", response.content, response.toolCalls)
            history.add(assistant)
            onProgress(assistant)

            // 检测死循环：LLM 连续调用同一个工具+同参数 3 次以上
            val sig = "${response.toolCalls[0].name.lowercase()}|${response.toolCalls[0].arguments}"
            if (sig == lastSig) {
                // Steps one, two and three with identical first calls give repeat 1, 2, 3. The
                // third step aborts before its tools run, so the tools have executed twice.
                repeat++
                if (repeat >= 3) {
                    logSink("工具 ${response.toolCalls[0].name} 连续重复调用 3 次，判定死循环，中断")
                    // Removes the tool-call message just added, so history holds no calls without
                    // results. onProgress has already received it.
                    history.removeAt(history.size - 1)
                    return appendAssistantMessage("抱歉喵，${response.toolCalls[0].name} 连续多次没有返回有效结果，我换个方式处理一下：${response.content.ifEmpty { "请稍后再试" }}")
                }
            } else {
                lastSig = sig
                repeat = 1
            }

            // 并发执行本轮所有工具调用，结果按调用 id 收集
            val toolResults: Map<String, String> = coroutineScope {
                response.toolCalls.map { toolCall ->
                    async {
                        val handler = toolsByName[toolCall.name.lowercase()]
                        // A call naming an unknown tool gets an empty result instead of an error.
                        toolCall.id to (handler?.execute(toolCall.arguments) ?: "")
                    }
                }.awaitAll().toMap()
            }
            // Results are appended in the model's call order, not completion order. Calls with
            // duplicate ids would all get the result toMap kept last.
            response.toolCalls.forEach { toolCall ->
                val tool = AiReply("tool", toolResults[toolCall.id] ?: "", null, toolCall.id)
                history.add(tool)
                onProgress(tool)
            }
        }
        // Reached only when every one of maxSteps iterations requested tools.
        return appendAssistantMessage("操作步骤过多，已停止执行。请尝试简化你的请求。")
    }

    /** Drops tool messages left at the head of the kept turns without the call they answer. */
    private fun normalize(messages: MutableList<AiReply>) {
        val first = messages.indexOfFirst { it.role != "system" }
        // first is computed once; each removal shifts the next message into that slot, so a run of
        // leading tool messages is removed.
        while (first >= 0 && first < messages.size && messages[first].role == "tool") messages.removeAt(first)
    }

    // =============================================================
    // 确定性指令快路由 — 不经过大模型
    // =============================================================

    companion object {
        // 确定性指令解析器
        val commandParser = CommandParser()
        // 搜索触发词（出现位置相同时靠前的优先）
        val searchVerbs = listOf("搜一下", "查找", "找一下", "我想听", "来一首",
            "帮我搜", "帮我找", "搜索", "播放", "搜", "找", "放", "听")
        // 填充词，从查询中移除
        val fillerWords = listOf("歌曲", "音乐", "专辑", "歌手", "一下", "歌")
    }

    /** 处理简单的控制和搜索指令，匹配则直接执行，不走大模型；不匹配返回 null */
    suspend fun handleMusicCommand(command: String): AiReply? {
        val cmd = command.trim()
        if (cmd.isEmpty()) return null

        // ---- 播放控制 ----
        val action = when {
            CommandParser.matchesAny(cmd, "暂停") -> "pause"
            CommandParser.matchesAny(cmd, "下一首", "下一曲", "切歌", "切到下一") -> "next"
            CommandParser.matchesAny(cmd, "上一首", "上一曲", "切到上一") -> "previous"
            CommandParser.matchesAny(cmd, "停止") -> "stop"
            // The bare word "播放" resumes only as an exact match. "播放X" falls through to search.
            CommandParser.matchesAny(cmd, "继续", "恢复") ||
                cmd.equals("播放", ignoreCase = true) ||
                cmd.equals("resume", ignoreCase = true) ||
                cmd.equals("play", ignoreCase = true) -> "resume"
            else -> null
        }
        // Without this tool, playback and volume handling are skipped and the command continues to
        // the current-song and search checks.
        val tool = toolsByName["control_playback"]
        if (tool != null) {
            if (action != null) {
                val result = tool.execute("""{"action":"$action"}""")
                return AiReply("assistant", CommandParser.formatReply(result))
            }

            // ---- 音量控制 ----
            val volCurrent = volumeProvider().toInt()
            val volTarget = when {
                CommandParser.matchesAny(cmd, "静音") -> 0
                CommandParser.matchesAny(cmd, "大点声", "大声", "音量调大", "音量加大",
                    "调大音量", "声音大") -> (volCurrent + 10).coerceIn(0, 100)
                CommandParser.matchesAny(cmd, "小点声", "小声", "音量调小", "音量减小",
                    "调小音量", "声音小") -> (volCurrent - 10).coerceIn(0, 100)
                else -> null
            }
            if (volTarget != null) {
                // The tool's result is ignored; the reply text is computed locally.
                tool.execute("""{"volume":${volTarget}}""")
                val reply = when {
                    CommandParser.matchesAny(cmd, "静音") -> "已静音"
                    // A raise already at 100 still reports "调大到 100".
                    volTarget > volCurrent || (volTarget == volCurrent && volTarget > 0) -> "音量已调大到 $volTarget"
                    else -> "音量已调小到 $volTarget"
                }
                return AiReply("assistant", reply)
            }
        }

        // ---- 当前播放 ----
        if (CommandParser.matchesAny(cmd, "当前歌曲", "当前播放",
            "在放什么", "正在播放什么", "放的什么", "在听什么", "什么歌")) {
            val currentSongTool = toolsByName["get_current_song"]
            // Without this tool such phrases reach the search step. "在放什么" matches the verb "放"
            // and searches for "什么".
            if (currentSongTool != null) {
                val result = currentSongTool.execute("""{}""")
                return AiReply("assistant", CommandParser.formatReply(result))
            }
        }

        // ---- 歌曲搜索（确定性路径直接执行，不走大模型） ----
        val searchIdx = searchVerbs.asSequence()
            .mapNotNull { verb ->
                val idx = cmd.indexOf(verb, 0, ignoreCase = true)
                // Positions come from a case-insensitive indexOf, so a verb can match anywhere,
                // not only at the start.
                if (idx >= 0) Pair(idx, verb.length) else null
            }
            .minByOrNull { it.first }
        val query = searchIdx?.let { (idx, verbLen) ->
            var q = cmd.substring(idx + verbLen).trim()
            for (filler in fillerWords) q = q.replace(filler, "")
            q = q.trim()
            q.ifEmpty { null }
        }
        // Null means no verb, or only verb and fillers, was found.
        if (query == null) return null
        // 直接搜索执行
        val songs = try {
            // Search failures other than cancellation count as no results, so the method returns
            // null.
            musicSearcher(query)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            emptyList()
        }
        if (songs.isNotEmpty()) {
            // Example: 25 results show the first 10, and the reply says 15 more are not shown.
            val display = songs.take(10)
            val remain = if (songs.size > display.size)
                "，还有 ${songs.size - display.size} 首未显示" else ""
            return AiReply(
                "assistant",
                "找到 ${songs.size} 首和「$query」相关的歌曲喵${remain}，点一下就能播放~",
                null, null, null, display
            )
        }
        return null
    }
}
