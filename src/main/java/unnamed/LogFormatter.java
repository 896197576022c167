/*
 * Builds log lines from timestamp, level tag, component and message, and masks credentials in free
 * text. LOG_LINE_PATTERN matches the built shape and captures its four parts again.
 */
package unnamed;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public abstract class LogFormatter {
    /**
     * Groups: a time like 9:05:03.12, one level letter D, I, W or E, a component without ] or line
     * breaks, and everything after it, newlines included, as the message.
     */
    public static final Regex LOG_LINE_PATTERN = new Regex("^(\\d{1,2}:\\d{2}:\\d{2}\\.\\d{1,3})\\s+\\[([DIWE])]\\[([^]\\r\\n]*)]\\s?([\\s\\S]*)$");

    public static String formatLogLine(LogLevel level, String timestamp, String component, String message) {
        timestamp.getClass();
        component.getClass();
        message.getClass();
        // Layout is timestamp, tab, [tag][component], a space, then the message, which the
        // pattern's \s+ and \s? accept.
        String s = CommonUtils.concat3(CommonUtils.concat5(timestamp, "\t[", level.tag, "][", component), "] ", message);
        return s;
    }

    public static String redactSecrets(String text) {
        Pattern patternKeyValue = Pattern.compile("(?i)\"?(api[_-]?key|apikey|token|secret|access[_-]?token|password)\"?\\s*[=:]\\s*\"?[^\"&\\s,}]+");
        patternKeyValue.getClass();
        // Keeps the key and replaces the value, so token: "abc" becomes token=***" with the
        // closing quote left in place.
        String afterKeyValue = patternKeyValue.matcher(text).replaceAll("$1=***");
        afterKeyValue.getClass();

        Pattern patternAuth = Pattern.compile("(?i)(authorization|bearer)(\\s*[=:]\\s*)(?:(?:basic|bearer|digest|token)\\s+)*\\S+");
        patternAuth.getClass();
        // Keeps the separator and drops scheme words with the credential, so Authorization: Bearer
        // xyz becomes Authorization: ***.
        String afterAuth = patternAuth.matcher(afterKeyValue).replaceAll("$1$2***");
        afterAuth.getClass();

        Pattern patternUrl = Pattern.compile("://[^/@:\\s]+:[^/@:\\s]+@");
        patternUrl.getClass();
        // Masks user:password@ in URLs as ***@.
        String afterUrl = patternUrl.matcher(afterAuth).replaceAll("://***@");
        afterUrl.getClass();

        Pattern patternSk = Pattern.compile("sk-[A-Za-z0-9_-]{4,}");
        patternSk.getClass();
        // Masks sk- keys only when at least four key characters follow.
        String afterSk = patternSk.matcher(afterUrl).replaceAll("sk-***");
        afterSk.getClass();

        return afterSk;
    }
}
