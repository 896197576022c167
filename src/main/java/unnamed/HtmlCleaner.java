package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Patterns that turn a fetched HTML page or a description into plain text, and the decoder of
 * character entities (named ones such as &amp;amp; and numeric ones such as &amp;#39; or &amp;#x27;).
 * An entity it does not know stays as written.
 */
public final class HtmlCleaner {
    public static final Regex TITLE = new Regex("(?is)<title[^>]*>(.*?)</title>");
    public static final Regex TAGS = new Regex("<[^>]+>");
    public static final Regex WHITESPACE = new Regex("\\s+");
    public static final Regex SCRIPT_BLOCKS = new Regex("(?is)<script\\b[^>]*>.*?</script>");
    public static final Regex STYLE_BLOCKS = new Regex("(?is)<style\\b[^>]*>.*?</style>");
    public static final Regex BLOCK_END_TAGS = new Regex("(?i)</(p|div|li|tr|h[1-6]|section|article|header|footer|blockquote|pre|table|ul|ol)\\s*>");
    public static final Regex BREAK_TAGS = new Regex("(?i)<br\\s*/?>");
    public static final Regex BLANK_LINES = new Regex("\\n{3,}");
    public static final Regex entityPattern = new Regex("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

    private HtmlCleaner() {
    }

    public static String decodeEntities(String text) {
        return entityPattern.replace(text, match -> {
            String name = match.getGroupValues().get(1);
            String whole = match.getValue();
            try {
                if (name.startsWith("#x") || name.startsWith("#X")) {
                    return new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
                }
                if (name.startsWith("#")) {
                    return new String(Character.toChars(Integer.parseInt(name.substring(1))));
                }
            } catch (IllegalArgumentException invalid) {
                return whole;
            }
            switch (name) {
                case "amp":
                    return "&";
                case "lt":
                    return "<";
                case "gt":
                    return ">";
                case "quot":
                    return "\"";
                case "apos":
                    return "'";
                case "nbsp":
                    return " ";
                default:
                    return whole;
            }
        });
    }

    /** decodeEntities, under the name the description cleaner uses. */
    public static String unescape(String text) {
        return decodeEntities(text);
    }
}
