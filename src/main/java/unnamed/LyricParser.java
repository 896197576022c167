/*
 * Parses timed lyric text into a SessionBuffer of metadata and LyricLine entries. parseLyrics
 * walks the text line by line, reading header tags into buffer.info and bracket time tags into
 * lines. Per-word timings come either from text placed between several bracket tags or from
 * angle-bracket tags inside the text. parseTimestamp turns each tag match into milliseconds. The
 * lines are then sorted and handed to SongMapper.mergeCloseEntries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class LyricParser {
    /**
     * Group 1 is minutes, group 2 is seconds, and the optional group 3 is the fraction; the word
     * pattern below uses the same groups.
     */
    public static final Pattern2 TIME_TAG_PATTERN = new Pattern2("\\[(\\d+):(\\d+)(?:\\.(\\d+))?\\]");
    public static final Pattern2 WORD_TIME_PATTERN = new Pattern2("<(\\d+):(\\d+)(?:\\.(\\d+))?>");
    /**
     * Once lowercased, the key group is always one of the six names that the switch below handles.
     */
    public static final Pattern2 ID_TAG_PATTERN = new Pattern2(0, "\\[(ti|ar|al|by|re|ve):(.+)\\]");

    /**
     * Sums minutes, seconds and fraction into milliseconds. An unparseable minute or second group
     * counts as 0, and the fraction passes through padMillis and is cut to three characters before
     * parsing. Example: [01:02] has an empty fraction group and gives 60000 + 2000 = 62000.
     */
    public static long parseTimestamp(MatchResult matchResult) {
        Long minutes = IntParser.toLongOrNull((String) ((Groups) matchResult.groupValues()).get(1));
        long fraction = 0L;
        long minuteValue = minutes != null ? minutes.longValue() : 0L;
        Long seconds = IntParser.toLongOrNull((String) ((Groups) matchResult.groupValues()).get(2));
        long secondValue = seconds != null ? seconds.longValue() : 0L;
        String fractionText = (String) ((Groups) matchResult.groupValues()).get(3);
        if(fractionText.length() != 0) {
            Long millis = IntParser.toLongOrNull(StringUtils.take(3, StringUtils.padMillis(fractionText)));
            if(millis != null) {
                fraction = millis;
            }
        }

        return minuteValue * 60000L + (secondValue * 1000L) + fraction;
    }

    /**
     * Returns null for null or empty input, and also when no timed line is found, even if metadata
     * tags were read.
     */
    public static SessionBuffer parseLyrics(String lyrics) {
        if(lyrics != null && lyrics.length() != 0) {
            SessionBuffer buffer = new SessionBuffer();
            // CRLF and lone CR endings are first turned into \n, so the split sees a single
            // separator.
            for (String rawLine : (List<String>) StringUtils.splitByStrings(IntParser.replace(IntParser.replace(lyrics, "\r\n", "\n"), "\r", "\n"), new String[]{"\n"})) {
                String line = StringUtils.trim(rawLine).toString();
                if(line.length() == 0) {
                    continue;
                }

                // wordIndex counts angle-bracket tags within this line only and resets for each
                // line.
                int wordIndex = 0;
                if(IntParser.startsWith(line, "//", false)) {
                    continue;
                }

                MatchResult tag = Pattern2.find(ID_TAG_PATTERN, line);
                // metadata tags only count at the start of a line
                if(tag == null || tag.range().first != 0) {
                    tag = null;
                }

                // A metadata line never yields a LyricLine, and a repeated key overwrites the
                // earlier value.
                if(tag != null) {
                    String key = ((String) ((Groups) tag.groupValues()).get(1)).toLowerCase(Locale.ROOT);
                    String value = StringUtils.trim((String) ((Groups) tag.groupValues()).get(2)).toString();
                    switch(key) {
                        case "ti": {
                            buffer.info.title = value;
                            break;
                        }
                        case "ar": {
                            buffer.info.artist = value;
                            break;
                        }
                        case "al": {
                            buffer.info.album = value;
                            break;
                        }
                        case "by": {
                            buffer.info.author = value;
                            break;
                        }
                        case "re": {
                            buffer.info.editor = value;
                            break;
                        }
                        case "ve": {
                            buffer.info.version = value;
                            break;
                        }
                    }

                    continue;
                }

                List timeTags = SequenceOps.toList(Pattern2.findAll(TIME_TAG_PATTERN, line));
                if(timeTags.isEmpty()) {
                    continue;
                }

                mixed: {
                    // With two or more tags, the line is read word by word only if some pair of
                    // neighbouring tags has non-blank text between them. Otherwise control leaves
                    // this block and the tags act as repeat times for one text. Example:
                    // [00:01][00:05]Hi has only empty gaps, so it yields lines at 1000 and 5000.
                    if(timeTags.size() >= 2) {
                        int lastIndex = timeTags.size() - 1;
                        int index = 0;
                        int textStart;
                        int nextTagStart;
                        // text between time tags means the tags time single words
                        do {
                            if(index >= lastIndex) {
                                break mixed;
                            }

                            textStart = ((MatchResult) timeTags.get(index)).range().last + 1;
                            index++;
                            nextTagStart = ((MatchResult) timeTags.get(index)).range().first;
                        } while(nextTagStart <= textStart || StringUtils.isBlank(line.substring(textStart, nextTagStart)));

                        ArrayList words = new ArrayList<>();
                        Iterator iterator = timeTags.iterator();
                        int next = 0;
                        while(iterator.hasNext()) {
                            next++;
                            MatchResult match = (MatchResult) iterator.next();
                            long start = parseTimestamp(match);
                            // Each word runs from the end of its tag to the next tag or to the
                            // line end. Empty words from adjacent tags are skipped, but next still
                            // advances, so later words pair with the right tag.
                            String word = line.substring(match.range().last + 1,
                                    next < timeTags.size() ? ((MatchResult) timeTags.get(next)).range().first : line.length());
                            if(word.length() == 0) {
                                continue;
                            }

                            // A word lasts until the next tag's time, and the last word gets 500
                            // ms. Example: [00:01]Hel[00:02]lo gives Hel at 1000 for 1000 ms and
                            // lo at 2000 for 500 ms.
                            long duration = next < timeTags.size() ? parseTimestamp((MatchResult) timeTags.get(next)) - start : 500L;
                            words.add(new WordTimestamp(word, start, duration));
                        }

                        if(!words.isEmpty()) {
                            // The line starts at its first word's time, and its text is the words
                            // joined with no separator.
                            buffer.lines.add(new LyricLine(((WordTimestamp) IterableUtils.first(words)).startMs,
                                    IterableUtils.joinToString(words, "", null, null, new SequenceFilter((byte) 11), 30), null, null, words, 0,
                                    false, null, null, 2028));
                            continue;
                        }
                    }
                }

                String text = "";
                // Only the text after the last ] is kept, which strips all leading time tags.
                String afterTags = StringUtils.substringAfterLast(line, ']', "");
                if(StringUtils.lastIndexOf(line, ']', 0, 6) < 0) {
                    afterTags = "";
                }

                String trimmed = StringUtils.trim(afterTags).toString();
                // Text that contains any of these three phrases counts as empty, which leaves a
                // timed line with no text.
                if(!StringUtils.contains(trimmed, "纯音乐", false) && !StringUtils.contains(trimmed, "暂无歌词", false)
                        && !StringUtils.contains(trimmed, "还没有歌词", false)) {
                    text = trimmed;
                }

                ArrayList words;
                if(text.length() != 0) {
                    List wordTags = SequenceOps.toList(Pattern2.findAll(WORD_TIME_PATTERN, text));
                    if(!wordTags.isEmpty()) {
                        words = new ArrayList<>();
                        Iterator iterator = wordTags.iterator();
                        while(iterator.hasNext()) {
                            wordIndex++;
                            MatchResult match = (MatchResult) iterator.next();
                            // Text before the first angle-bracket tag belongs to no word, and text
                            // is rebuilt from the words below.
                            String word = text.substring(match.range().last + 1,
                                    wordIndex < wordTags.size() ? ((MatchResult) wordTags.get(wordIndex)).range().first : text.length());
                            if(word.length() == 0) {
                                continue;
                            }

                            long start = parseTimestamp(match);
                            // Same timing rule as the bracket words: the next tag's time minus
                            // this one, or 500 ms for the last word.
                            long duration = wordIndex < wordTags.size() ? parseTimestamp((MatchResult) wordTags.get(wordIndex)) - start : 500L;
                            words.add(new WordTimestamp(word, start, duration));
                        }

                        // When the word tags enclose no text, the line falls back to having no
                        // words.
                        if(words.isEmpty()) {
                            words = null;
                        }
                    } else {
                        words = null;
                    }
                } else {
                    words = null;
                }

                if(words != null) {
                    text = IterableUtils.joinToString(words, "", null, null, new SequenceFilter((byte) 12), 30);
                }

                // Adds one LyricLine per time tag, all sharing the same text and the same words
                // list object.
                for (MatchResult match : (List<MatchResult>) timeTags) {
                    buffer.lines.add(new LyricLine(parseTimestamp(match), text, null, null, words, 0, false, null, null, 2028));
                }
            }

            if(!buffer.lines.isEmpty()) {
                // Lines are sorted with the t91 comparator, and the sorted copy replaces lines
                // before mergeCloseEntries receives the whole buffer.
                List sorted = IterableUtils.sortedWith(buffer.lines, new t91((byte) 20));
                buffer.lines = new ArrayList<>(sorted);
                SongMapper.mergeCloseEntries(buffer);
                return buffer;
            }
        }

        return null;
    }
}
