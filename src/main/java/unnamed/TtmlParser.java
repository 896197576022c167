package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The TTML lyric reader's helpers under the names MediaUtils calls them by: time expressions,
 * attributes looked up under several names, alignment and elements found by their name without a
 * namespace prefix are TimeUtil's.
 */
public final class TtmlParser {
    /** Clock time: [[hours:]minutes:]seconds[.fraction]. */
    public static final RegexHolder timestampRegex = new RegexHolder("^(?:(?:(\\d+):)?(\\d+):)?(\\d+)(?:[.,](\\d+))?$");

    private TtmlParser() {
    }

    public static Long parseTime(String value) {
        return TimeUtil.parseTimeToMillis(value);
    }

    public static String attribute(Element element, String... names) {
        return TimeUtil.getFirstAttribute(element, names);
    }

    public static int alignmentOf(String textAlign) {
        return TimeUtil.parseAlignment(textAlign);
    }

    public static ArrayList elementsNamed(Node root, String localName) {
        return TimeUtil.getChildrenByLocalName(root, localName);
    }
}
