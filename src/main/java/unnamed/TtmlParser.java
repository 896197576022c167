package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Pieces of the TTML lyric reader: time expressions, attributes looked up under several names,
 * and elements found by their name without a namespace prefix.
 */
public final class TtmlParser {
    /** Clock time: [[hours:]minutes:]seconds[.fraction]. */
    public static final RegexHolder timestampRegex = new RegexHolder("^(?:(?:(\\d+):)?(\\d+):)?(\\d+)(?:[.,](\\d+))?$");
    /** Offset time: a number followed by h, m, s or ms. */
    public static final RegexHolder offsetRegex = new RegexHolder("^(\\d+(?:\\.\\d+)?)(h|ms|m|s)$");

    private TtmlParser() {
    }

    /**
     * Milliseconds of a TTML time expression, or null when it is empty or not one. "01:02.5" gives
     * 62500, "1.5s" 1500 and "250ms" 250; only the first three fraction digits count.
     */
    public static Long parseTime(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim();
        if (text.length() == 0) {
            return null;
        }
        Matcher offset = offsetRegex.pattern.matcher(text);
        if (offset.matches()) {
            double amount = Double.parseDouble(offset.group(1));
            String unit = offset.group(2);
            double scale = unit.equals("h") ? 3600000.0 : unit.equals("m") ? 60000.0 : unit.equals("s") ? 1000.0 : 1.0;
            return Math.round(amount * scale);
        }
        Matcher clock = timestampRegex.pattern.matcher(text);
        if (!clock.matches()) {
            return null;
        }
        long hours = clock.group(1) != null ? Long.parseLong(clock.group(1)) : 0L;
        long minutes = clock.group(2) != null ? Long.parseLong(clock.group(2)) : 0L;
        long seconds = Long.parseLong(clock.group(3));
        String fraction = clock.group(4);
        long millis = 0L;
        if (fraction != null) {
            String digits = fraction.length() > 3 ? fraction.substring(0, 3) : fraction;
            while (digits.length() < 3) {
                digits = digits + "0";
            }
            millis = Long.parseLong(digits);
        }
        return hours * 3600000L + minutes * 60000L + seconds * 1000L + millis;
    }

    /** The first of the named attributes that the element has with a value that is not blank. */
    public static String attribute(Element element, String... names) {
        for (String name : names) {
            String value = element.getAttribute(name);
            if (value != null && value.trim().length() != 0) {
                return value;
            }
        }
        return null;
    }

    /** left and start give voice 0, right and end voice 2, anything else 1. */
    public static int alignmentOf(String textAlign) {
        String align = textAlign.trim().toLowerCase(Locale.ROOT);
        if (align.equals("left") || align.equals("start")) {
            return 0;
        }
        if (align.equals("right") || align.equals("end")) {
            return 2;
        }
        return 1;
    }

    /** Elements below root, in document order, whose name without prefix is localName. */
    public static ArrayList elementsNamed(Node root, String localName) {
        NodeList all = root instanceof Document ? ((Document) root).getElementsByTagName("*") : ((Element) root).getElementsByTagName("*");
        ArrayList result = new ArrayList();
        for (int index = 0; index < all.getLength(); index++) {
            Element element = (Element) all.item(index);
            String tagName = element.getTagName();
            if (tagName.substring(tagName.lastIndexOf(':') + 1).equals(localName)) {
                result.add(element);
            }
        }
        return result;
    }
}
