package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Names the writing systems a lyric line uses, so that lines of one time group in another script
 * can be told apart as translations. Hiragana and katakana both count as "Kana"; punctuation,
 * digits and other shared characters count as none.
 */
public final class ScriptDetector {
    private ScriptDetector() {
    }

    public static Set detectScripts(String text) {
        LinkedHashSet scripts = new LinkedHashSet();
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
            switch (script) {
                case COMMON:
                case INHERITED:
                case UNKNOWN:
                    break;
                case HIRAGANA:
                case KATAKANA:
                    scripts.add("Kana");
                    break;
                case HAN:
                    scripts.add("Han");
                    break;
                case HANGUL:
                    scripts.add("Hangul");
                    break;
                default:
                    // LATIN becomes "Latin", CYRILLIC "Cyrillic", and so on.
                    String name = script.name().toLowerCase(java.util.Locale.ROOT);
                    scripts.add(Character.toUpperCase(name.charAt(0)) + name.substring(1));
                    break;
            }
        }
        return scripts;
    }
}
