package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Field readers for AMLL JSON lyrics.
 */
public final class LyricJson {
    private LyricJson() {
    }

    /** A number, or a string holding one, as a whole number; null for anything else. */
    public static Long readLong(JsonElement element) {
        if (!(element instanceof JsonPrimitive)) {
            return null;
        }
        String content = ((JsonPrimitive) element).getContent().trim();
        try {
            return Long.parseLong(content);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(content);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    /**
     * The word timings of one line: each word object gives its text in "word" and its times in
     * "startTime" and "endTime". A missing start is the line's start, a missing end the word's
     * start, and negative durations become 0. Words without text are skipped; null when none is
     * left.
     */
    public static List parseWords(JsonArray words, long lineStart) {
        if (words == null) {
            return null;
        }
        ArrayList result = new ArrayList();
        for (JsonElement item : words) {
            if (!(item instanceof JsonObject)) {
                continue;
            }
            JsonObject word = (JsonObject) item;
            JsonElement textNode = word.get("word");
            String text = textNode instanceof JsonPrimitive ? ((JsonPrimitive) textNode).getContent() : null;
            if (text == null || text.length() == 0) {
                continue;
            }
            Long start = readLong(word.get("startTime"));
            long wordStart = start != null ? start : lineStart;
            Long end = readLong(word.get("endTime"));
            long wordEnd = end != null ? end : wordStart;
            result.add(new WordTimestamp(text, wordStart, Math.max(0L, wordEnd - wordStart)));
        }
        return result.isEmpty() ? null : result;
    }
}
