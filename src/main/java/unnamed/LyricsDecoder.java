package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class LyricsDecoder {
    public static final byte[] KEY_16;
    public static final byte[] KEY_64;
    public static final Pattern2 TIMESTAMP_TAG_PATTERN;
    public static final Pattern2 TEXT_PATTERN;
    public static final Pattern2 LANGUAGE_TAG_PATTERN;

    /** XORs everything after the 4-byte header with the key and inflates the result as UTF-8 text. */
    public static String inflateWithKey(final int keyLength, final byte[] zipped, final byte[] key) throws UnsupportedEncodingException, DataFormatException {
        final int size = zipped.length - 4;
        final byte[] data = new byte[size];
        for (int i = 0; i < size; ++i) {
            data[i] = (byte) (zipped[i + 4] ^ key[i % keyLength]);
        }
        final Inflater inflater = new Inflater();
        inflater.setInput(data);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                final int n = inflater.inflate(buf);
                if (n <= 0) {
                    break;
                }
                out.write(buf, 0, n);
            }
        }
        finally {
            inflater.end();
        }
        final String str = out.toString("UTF-8");
        return str;
    }

    public static SessionBuffer parseJsonLyrics(final byte[] data) {
        if (data.length < 8) {
            return null;
        }
        if (!new String(data, 0, 4, Charsets.ISO_8859_1).equals("")) {
            return null;
        }
        Object value;
        try {
            value = inflateWithKey(16, data, LyricsDecoder.KEY_16);
        }
        catch (final Throwable t) {
            value = new Failure(t);
        }
        final String decompressed = (String) (value instanceof Failure ? null : value);
        if (decompressed == null) {
            return null;
        }
        // The optional [language:...] tag carries Base64-encoded JSON with two extra sets of lines.
        final MatchResult languageMatch = Pattern2.find(LyricsDecoder.LANGUAGE_TAG_PATTERN, decompressed);
        LyricsResult langResult;
        if (languageMatch != null) {
            try {
                final byte[] decoded = Base64.getDecoder().decode((String) ((Groups) languageMatch.a()).get(1));
                final Charset charset = Charsets.UTF_8;
                final String json = new String(decoded, charset);
                final JsonElement contentNode = (JsonElement) JsonElements.asObject(Json.Default.parseToJsonElement(json)).get("content");
                if (contentNode != null) {
                    final JsonArray entries = JsonElements.asArray(contentNode);
                    final List<String> primaryLines = new ArrayList<String>();
                    final List<String> secondaryLines = new ArrayList<String>();
                    for (final JsonElement entry : (List<JsonElement>) entries) {
                        Object parsed;
                        try {
                            parsed = JsonElements.asObject(entry);
                        }
                        catch (final Throwable t) {
                            parsed = new Failure(t);
                        }
                        if (parsed instanceof Failure) {
                            parsed = null;
                        }
                        final JsonObject entryObject = (JsonObject) parsed;
                        if (entryObject == null) {
                            continue;
                        }
                        final JsonElement typeNode = (JsonElement) entryObject.get("type");
                        Long type;
                        if (typeNode != null) {
                            final JsonPrimitive typeValue = JsonElements.asPrimitive(typeNode);
                            try {
                                type = JsonElements.asLong(typeValue);
                            }
                            catch (final NumberFormatException ex) {
                                type = null;
                            }
                        }
                        else {
                            type = null;
                        }
                        final JsonElement lyricNode = (JsonElement) entryObject.get("lyricContent");
                        String text;
                        if (lyricNode != null) {
                            text = IterableUtils.joinToString(JsonElements.asArray(lyricNode), "", null, null, new QueryDispatcher((byte) 5), 30);
                        }
                        else {
                            text = "";
                        }
                        if (type != null && type == 0L) {
                            primaryLines.add(text);
                        }
                        else if (type != null && type == 1L) {
                            secondaryLines.add(text);
                        }
                    }
                    langResult = new LyricsResult(primaryLines, secondaryLines, (byte) 16);
                }
                else {
                    langResult = null;
                }
            }
            catch (final Exception e) {
                langResult = null;
            }
        }
        else {
            langResult = null;
        }
        final List<String> rawLines = (List<String>) StringUtils.split(IntParser.replace(IntParser.replace(decompressed, "\r\n", "\n"), "\r", "\n"), new String[] { "\n" });
        final List<LyricLine> lyricLines = new ArrayList<LyricLine>();
        int validLineIndex = 0;
        for (final String rawLine : rawLines) {
            final String trimmedLine = StringUtils.trim(rawLine).toString();
            if (trimmedLine.length() == 0) {
                continue;
            }
            if (IntParser.startsWith(trimmedLine, "", false)) {
                continue;
            }
            if (IntParser.startsWith(trimmedLine, "[language:", false)) {
                continue;
            }
            final MatchSequence timestampSequence = Pattern2.findAll(LyricsDecoder.TIMESTAMP_TAG_PATTERN, trimmedLine);
            final List<MatchResult> timestampMatches = SequenceOps.toList(timestampSequence);
            if (timestampMatches.isEmpty()) {
                continue;
            }
            int matchIndex = 0;
            for (final MatchResult timestampMatchResult : timestampMatches) {
                ++matchIndex;
                final String timestampString = (String) ((Groups) timestampMatchResult.a()).get(1);
                final Long timestampMs = IntParser.toLongOrNull(timestampString);
                if (timestampMs == null) {
                    continue;
                }
                final long timestamp = (long) timestampMs;
                int textEnd;
                if (matchIndex < timestampMatches.size()) {
                    textEnd = timestampMatches.get(matchIndex).b().first;
                }
                else {
                    textEnd = trimmedLine.length();
                }
                final int textStart = timestampMatchResult.b().last + 1;
                final String textContent = trimmedLine.substring(textStart, textEnd);
                final MatchSequence segmentSequence = Pattern2.findAll(LyricsDecoder.TEXT_PATTERN, textContent);
                final TimedText wrappedText = new TimedText(segmentSequence, new TimeOffset(timestamp, (byte) 4), (byte) 1);
                final TextFilter filteredSegments = new TextFilter(wrappedText, false, new LoggerTag((byte) 3));
                final List segments = SequenceOps.toList(filteredSegments);
                Pair preset;
                if (!segments.isEmpty()) {
                    final String joined = IterableUtils.joinToString(segments, "", null, null, new QueryDispatcher((byte) 3), 30);
                    preset = new Pair(joined, segments);
                }
                else {
                    final String fallback = StringUtils.trim(textContent).toString();
                    if (fallback.length() == 0) {
                        continue;
                    }
                    preset = new Pair(fallback, null);
                }
                final String content = (String) preset.getFirst();
                final List words = (List) preset.getSecond();
                String translation = null;
                if (langResult != null) {
                    translation = (String) IterableUtils.getOrNull(validLineIndex, (ArrayList) langResult.first);
                }
                String romanized = null;
                if (langResult != null) {
                    romanized = (String) IterableUtils.getOrNull(validLineIndex, (ArrayList) langResult.second);
                }
                lyricLines.add(new LyricLine(timestamp, content, translation, romanized, words, 0, false, null, null, 2016));
                ++validLineIndex;
            }
        }
        if (lyricLines.isEmpty()) {
            return null;
        }
        final SessionBuffer lyricsResult = new SessionBuffer();
        lyricsResult.lines.addAll(lyricLines);
        return lyricsResult;
    }

    public static SessionBuffer parseXmlLyrics(final byte[] data) {
        if (data.length < 8) {
            return null;
        }
        if (!new String(data, 0, 4, Charsets.ISO_8859_1).equals("")) {
            return null;
        }
        Object value;
        try {
            value = inflateWithKey(64, data, LyricsDecoder.KEY_64);
        }
        catch (final Throwable t) {
            value = new Failure(t);
        }
        final String xml = (String) (value instanceof Failure ? null : value);
        if (xml == null) {
            return null;
        }
        try {
            final List<LyricLine> lyricLines = new ArrayList<LyricLine>();
            final Document doc = XmlDocuments.parse(xml);
            if (doc == null) {
                return null;
            }
            final NodeList lines = doc.getElementsByTagName("line");
            for (int i = 0, length = lines.getLength(); i < length; ++i) {
                final Node lineNode = lines.item(i);
                if (!(lineNode instanceof Element)) {
                    continue;
                }
                final Long timestampMs = IntParser.toLongOrNull(((Element) lineNode).getAttribute(""));
                if (timestampMs == null) {
                    continue;
                }
                final long timestamp = (long) timestampMs;
                final List<WordTimestamp> wordTimestamps = new ArrayList<WordTimestamp>();
                final NodeList words = ((Element) lineNode).getElementsByTagName("");
                for (int j = 0, wordsLength = words.getLength(); j < wordsLength; ++j) {
                    final Node wordNode = words.item(j);
                    if (!(wordNode instanceof Element)) {
                        continue;
                    }
                    final Element wordElement = (Element) wordNode;
                    final String word = wordElement.getAttribute("");
                    if (StringUtils.isBlank(word)) {
                        continue;
                    }
                    final Long startValue = IntParser.toLongOrNull(wordElement.getAttribute(""));
                    Long start;
                    if (startValue != null) {
                        start = startValue;
                    }
                    else {
                        start = 0L;
                    }
                    final long wordStart = (long) start;
                    final Long endValue = IntParser.toLongOrNull(wordElement.getAttribute(""));
                    Long end;
                    if (endValue != null) {
                        end = endValue;
                    }
                    else {
                        end = 0L;
                    }
                    final long wordEnd = (long) end;
                    wordTimestamps.add(new WordTimestamp(word, wordStart, wordEnd));
                }
                String content;
                if (!wordTimestamps.isEmpty()) {
                    content = IterableUtils.joinToString(wordTimestamps, "", null, null, new QueryDispatcher((byte) 4), 30);
                }
                else {
                    final String textContent = ((Element) lineNode).getTextContent();
                    String trimmed;
                    if (textContent != null) {
                        trimmed = StringUtils.trim(textContent).toString();
                    }
                    else {
                        trimmed = null;
                    }
                    if (trimmed == null) {
                        trimmed = "";
                    }
                    content = trimmed;
                }
                if (content.length() == 0) {
                    continue;
                }
                List<WordTimestamp> lineWords;
                if (wordTimestamps.isEmpty()) {
                    lineWords = null;
                }
                else {
                    lineWords = wordTimestamps;
                }
                lyricLines.add(new LyricLine(timestamp, content, null, null, lineWords, 0, false, null, null, 2028));
            }
            if (lyricLines.isEmpty()) {
                return null;
            }
            final SessionBuffer lyricsResult = new SessionBuffer();
            lyricsResult.lines.addAll(lyricLines);
            return lyricsResult;
        }
        catch (final Exception ignoredException) {
            return null;
        }
    }

    static {
        KEY_16 = new byte[0];
        KEY_64 = new byte[0];
        TIMESTAMP_TAG_PATTERN = new Pattern2("");
        TEXT_PATTERN = new Pattern2("");
        LANGUAGE_TAG_PATTERN = new Pattern2("\\[language:([\\w=+/\\\\]+)]");
    }
}
