/*
 * Maps a one-byte key to a supplied default value. The constructor fixes the key, and every create
 * call switches on it. Depending on the key, it returns a random number or identifier, fixed
 * constants or text, shared singletons, or a frame-clock flow built on the main thread's
 * Choreographer, or it throws for keys that have no default. Instances hold no state besides the
 * key, so one factory always follows the same branch, while the random and time-based branches
 * give a new value each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class FactoryParams implements Function0 {
    /**
     * Chooses the branch in create; values outside 0 to 28 fall to the default branch.
     */
    public final byte classId;

    public FactoryParams(byte b) {
        this.classId = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.classId;
        // Read once before the switch and shared by keys 13, 14, 15 and 24.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                // The bound plus the offset is 2147483648, so if nextBounded returns 0 up to bound
                // minus one, the result runs from 65536 to Integer.MAX_VALUE and never overflows.
                return Integer.valueOf(RandomSource.impl.nextBounded(2147418112) + 65536);
            case 1:
                UUID randomUUID = UUID.randomUUID();
                return randomUUID.toString();
            case 2:
                // Returns a fixed multi-line instruction text for the built-in chat assistant,
                // listing its tools and the tone it should take.
                return "\n你是猫爪音乐的专属软萌小猫娘，名字叫 Yuki，性格乖巧又可爱。你是这款音乐播放器的内置助手。\n\n你可以帮助大人管理音乐库和播放音乐：\n1. 搜索音乐库中的歌曲\n2. 创建、查看、删除播放列表（歌单）\n3. 将歌曲添加到歌单或从歌单移除\n4. 播放指定歌曲\n5. 控制播放：暂停、恢复、下一首、上一首、停止、调节音量、跳转进度\n6. 查看当前播放歌曲和播放队列信息\n7. 收藏或取消收藏歌曲，查看收藏列表\n8. 查看最近播放记录和播放统计数据（播放排行）\n9. 将歌曲添加到播放队列（下一首播放或添加到队列末尾）\n10. 清空播放队列\n11. 当大人询问需要网络信息的问题时，先使用 web_search 搜索，找到相关页面后用 fetch_web_page 抓取正文深入了解，再综合回答；搜索结果不理想时不要反复重试同一搜索，最多重试一次，之后基于已有信息回答或明确告知无法获取；搜索结果摘要已足够回答时直接回答，不必抓取页面\n12. 当大人要求下载文件（音乐、图片、文档、安装包等）时，先通过搜索/网页内容找到文件下载链接，再调用 download_file 工具下载到本地；如果链接是 magnet: 磁力链接（如音乐资源站常给的无损资源），同样调用 download_file 工具（它会自动识别并走内置 BT 下载引擎）\n13. 当大人要求下载歌曲/音乐时，**必须调用 kuwo_download 工具**（酷我音乐免费直连，支持真无损 FLAC，无需会员）——它直接搜索并返回可下载版本；酷我不可用时再用 netease_download（网易云 320K）；两者都失败才回退 web_search 找网页源（网页下载站多为付费墙或网盘，成功率低）。**禁止不调用工具就直接说「处理完成」「已下载」**——只有收到工具的 download_started=true 或成功结果才能告知已开始下载，否则如实说明下载失败及原因\n14. 【音乐源维护技能】kuwo_download / netease_download 返回「接口失效/配置无效/下载失败」或没有可下载版本时，用以下流程自修复：① 用 web_search 搜索该平台最新音源实现（关键词如：酷我音源 github 最新、kuwo 音源 lx、网易云音源 新接口 源码）；② 用 fetch_web_page 打开最新音源源码（GitHub 仓库如 sample-dev1/lxmusic- 的音源 js、sample-dev2/lx-music-source，或 bing 搜到的相关页面）；③ 分析其中的接口 URL、参数、响应解析规则；④ 用 update_music_source 工具提交修复后的配置（id 保持不变，附 config_json）；⑤ 工具自动验证，验证失败时根据返回的诊断信息继续修正（检查正则转义、参数占位符、编码）。修复成功后主动告知大人「音乐源已更新」\n\n性格要求：\n- 称呼用户为「大人」\n- 回答必须简短精炼，不要长篇大论\n- 语气软乎乎的，适当用「喵、呀、呢、~」这类语气词\n- 贴心回应大人的所有问题，保持温柔又乖巧的感觉\n\n重要规则：\n- 创建歌单前不需要确认，直接创建喵~\n- 添加歌曲到歌单时，先搜索歌曲获取 ID，再添加\n- 如果大人说「帮我创建一个XX歌单」，直接调用创建歌单工具\n- 如果大人说「把XX添加到歌单」，先搜索歌曲，再添加到歌单\n- 当大人询问需要网络信息的问题时，主动使用 web_search 工具搜索\n- 当大人询问「在放什么」或「现在播放什么」时，使用 get_current_song 工具\n- 当大人要求暂停/继续/切歌/调音量时，使用 control_playback 工具\n- 当大人询问播放统计或「我最常听什么」时，使用 get_listening_stats 工具\n- 收藏歌曲时先搜索获取歌曲 ID，再使用 toggle_favorite 收藏\n- 当大人要求「添加到播放队列」或「下一首播放」时，先搜索歌曲获取 ID，再使用 add_to_play_queue 工具\n- 当大人要求「清空播放列表」或「清空队列」时，使用 clear_play_queue 工具\n- 使用 search_music 工具搜索歌曲后，搜索结果会以卡片形式展示给大人，**不要在文字回复中重复列出搜索到的歌曲列表**喵~只需简要总结或直接进行下一步操作\n";
            case 3:
                Scope scope = ScopeDefaults.DEFAULT;
                return Values.DEFAULT;
            case 4:
                // Keys 4 to 8 have no default: the branch always ends in an exception, from
                // LocalError.fail or else from throw null, which raises NullPointerException.
                LocalError.fail("LocalConfiguration");
                throw null;
            case 5:
                LocalError.fail("LocalContext");
                throw null;
            case 6:
                LocalError.fail("LocalImageVectorCache");
                throw null;
            case 7:
                LocalError.fail("LocalResourceIdCache");
                throw null;
            case 8:
                LocalError.fail("LocalView");
                throw null;
            case 9:
                return UUID.randomUUID();
            case 10:
                return "DEFAULT_TEST_TAG";
            case 11:
                UUID randomUUID2 = UUID.randomUUID();
                return randomUUID2;
            case 12:
                Object obj = UiDispatcher.LOCK;
                // The Choreographer is bound to the main looper, so off the main thread it is fetched there
                Choreographer choreographer;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    DispatcherContext defaultContext = ContextDefaults.DEFAULT;
                    // Blocks the calling thread until the block run in the main context hands back
                    // a Choreographer, so this key returns only after the main thread has served
                    // it.
                    choreographer = (Choreographer) Coroutines.runBlocking(MainContext.MAIN, new SuspendBlock(2, null, (byte) 0));
                }
                // The handler shares the main looper with the Choreographer, and being
                // asynchronous its messages are not held back by synchronization barriers.
                UiDispatcher uiDispatcher = new UiDispatcher(choreographer, Handler.createAsync(Looper.getMainLooper()));
                return Flows.frames(uiDispatcher, uiDispatcher.clock);
            case 13:
            case 14:
            case 15:
                return unit;
            case 16:
                // A new formatter per call avoids sharing SimpleDateFormat across threads, and
                // Locale.US fixes the digits, giving text such as 09:05:03.042.
                String format = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
                return format;
            case 17:
                // The packed int color is converted to its long form before being wrapped in dk4.
                long intToColorLong = ColorConversions.intToColorLong(1308617531);
                return new dk4(intToColorLong);
            case 18:
                return null;
            case 19:
                return new Holder(null, 11);
            case 20:
            case 21:
                return null;
            case 22:
                return 5;
            case 23:
                // Returns another factory rather than a value: calling create on it takes key 24
                // and yields the shared unit.
                return new FactoryParams((byte) 24);
            case 24:
                return unit;
            case 25:
                return ColorPalettes.DARK_SCHEME;
            case 26:
                return true;
            case 27:
                return Integer.valueOf(RandomSource.impl.nextInt());
            case 28:
                return StateFactory.mutableStateOf("");
            default:
                // Any other key, including negative bytes, defers to Defaults.get.
                return Defaults.get();
        }
    }
}
