/*
 * Adapts a SourceDownloadTool to the AiTool interface. The constructor builds the delegate with a
 * tool name, a description for the model and a source key, all chosen by the kind byte. Every
 * getter and execute then return the delegate's value as it is. The kind switches in these methods
 * give the same result for each value, and isReadOnly reports true for every kind.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

public final class DownloadTool implements AiTool {
    public final byte kind;
    public final SourceDownloadTool delegate;

    public DownloadTool(MusicResolver musicResolver, byte b) {
        this.kind = b;
        // Only kind 1 selects the first configuration. Kind 0 and any other byte fall to the
        // second, so the name, description and source key all depend on this choice alone.
        switch (b) {
            case 1:
                this.delegate = new SourceDownloadTool(musicResolver, "netease_download", "从网易云音乐搜索并下载歌曲（免费直连，无需会员）。当用户要求'下载某首歌/某音乐'时优先使用本工具——网页下载站多为付费墙或网盘，本工具直接返回可用下载。输入歌名（可附歌手名）。", "netease");
                return;
            default:
                this.delegate = new SourceDownloadTool(musicResolver, "kuwo_download", "从酷我音乐搜索并下载歌曲（免费直连，支持无损 FLAC）。当用户要求'下载某首歌/某音乐/要无损音质'时优先使用本工具——酷我有真无损直链且无需会员。输入歌名（可附歌手名）。", "kuwo");
                return;
        }
    }

    @Override
    public final Object execute(String str, Continuation continuation2) {
        byte b = this.kind;
        SourceDownloadTool tool = this.delegate;
        switch (b) {
            case 0:
                return tool.execute(str, continuation2);
            default:
                return tool.execute(str, continuation2);
        }
    }

    @Override
    public final boolean isReadOnly() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final Map getParameters() {
        byte b = this.kind;
        SourceDownloadTool tool = this.delegate;
        switch (b) {
            case 0:
                return tool.parameters;
            default:
                return tool.parameters;
        }
    }

    @Override
    public final List getRequired() {
        byte b = this.kind;
        SourceDownloadTool tool = this.delegate;
        switch (b) {
            case 0:
                return tool.required;
            default:
                return tool.required;
        }
    }

    @Override
    public final String getDescription() {
        byte b = this.kind;
        SourceDownloadTool tool = this.delegate;
        switch (b) {
            case 0:
                return tool.description;
            default:
                return tool.description;
        }
    }

    @Override
    public final String getName() {
        byte b = this.kind;
        SourceDownloadTool tool = this.delegate;
        switch (b) {
            case 0:
                return tool.name;
            default:
                return tool.name;
        }
    }
}
