package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * What plain (untimed) lyric text leaves out: credit lines such as "作词 : name" or "Composer:
 * name", and lines carrying a placeholder for instrumental or missing lyrics.
 */
public final class PlainLyricFilter {
    public static final RegexHolder metadataRegex = new RegexHolder(java.util.regex.Pattern.CASE_INSENSITIVE,
            "^\\s*(作词|作曲|编曲|词|曲|制作人|监制|混音|母带|和声|录音|出品|发行|lyricist|lyrics by|composer|composed by|arranger|arranged by|producer|produced by)\\s*[:：]");
    public static final List ignoredMarkers = Arrays.asList("纯音乐", "暂无歌词", "还没有歌词");

    private PlainLyricFilter() {
    }
}
