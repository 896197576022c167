/*
 * Reads values out of DOM nodes: the first nonblank attribute among several names, and all
 * descendant elements whose tag matches a local name whatever its prefix. It also converts time
 * expressions to milliseconds and maps alignment keywords to 0, 1 or 2. The four shared patterns
 * are built once and used by parseTimeToMillis, which tries them in a fixed order and returns the
 * first format that matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class TimeUtil {
    public static final Pattern2 clockTimePattern = new Pattern2("^(?:(\\d+):)?(\\d+):(\\d+)(?:\\.(\\d+))?$");
    /**
     * Four colon-separated fields, the last counting frames rather than a fraction.
     */
    public static final Pattern2 clockTimeMillisPattern = new Pattern2("^(?:(\\d+):)?(\\d+):(\\d+):(\\d+)$");
    public static final Pattern2 offsetTimePattern = new Pattern2(0, "^(\\d+(?:\\.\\d+)?)s$");
    public static final Pattern2 isoDurationPattern = new Pattern2("PT(?:(\\d+(?:\\.\\d+)?)H)?(?:(\\d+(?:\\.\\d+)?)M)?(?:(\\d+(?:\\.\\d+)?)S)?");

    /**
     * Names are tried in the given order and values are trimmed; a present but blank attribute is
     * skipped so the next name gets a chance. For example, ("begin", "start") with begin blank and
     * start " 5s" returns "5s"; null means no name matched.
     */
    public static String getFirstAttribute(Element node, String... attrs) {
        for (String attrName : attrs) {
            if (node.hasAttribute(attrName)) {
                String attrVal = node.getAttribute(attrName);
                String trim = TextUtils2.trim(attrVal).toString();
                String s = trim.length() > 0 ? trim : null;
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * getElementsByTagName("*") yields every descendant element in document order, not just direct
     * children, and excludes the node itself. Tags are compared after ':' through
     * TextUtils2.substringAfterDelimiter with the whole name as fallback, so prefixed and plain
     * tags both match. Nodes that are neither Element nor Document give an empty list.
     */
    public static ArrayList getChildrenByLocalName(Node node, String localName) {
        NodeList elementNodes;
        ArrayList arrayList = new ArrayList();
        Element asElement = node instanceof Element ? (Element) node : null;
        if (asElement != null && (elementNodes = asElement.getElementsByTagName("*")) != null) {
            int length = elementNodes.getLength();
            for (int i = 0; i < length; i++) {
                Node nodeItem = elementNodes.item(i);
                Element element = nodeItem instanceof Element ? (Element) nodeItem : null;
                if (element != null) {
                    String tagName = element.getTagName();
                    String local = TextUtils2.substringAfterDelimiter(tagName, ':', tagName);
                    if (local.equals(localName)) {
                        arrayList.add(element);
                    }
                }
            }
            return arrayList;
        }
        NodeList elementsByTagName = node instanceof Document ? ((Document) node).getElementsByTagName("*") : null;
        if (elementsByTagName == null) {
            return arrayList;
        } else {
            int length = elementsByTagName.getLength();
            for (int i = 0; i < length; i++) {
                Node nodeItem = elementsByTagName.item(i);
                Element element = nodeItem instanceof Element ? (Element) nodeItem : null;
                if (element != null) {
                    String tagName = element.getTagName();
                    String local = TextUtils2.substringAfterDelimiter(tagName, ':', tagName);
                    if (local.equals(localName)) {
                        arrayList.add(element);
                    }
                }
            }
            return arrayList;
        }
    }

    public static Long parseTimeToMillis(String value) {
        long hours;
        long frameHours;
        Double durationSeconds;
        String trim = value != null ? TextUtils2.trim(value).toString() : null;
        Long l = null;
        if (trim != null) {
            String s = trim.length() > 0 ? trim : null;
            if (s != null) {
                // The clock form adds hours times 3600000, minutes times 60000 and seconds times
                // 1000, so "01:02:03" gives 3723000 before any fraction. A missing hours field
                // counts as 0, while minutes and seconds go through Long.parseLong and throw on
                // digit runs too long for a long.
                ef2 result = clockTimePattern.match(s);
                if (result != null) {
                    Groups hourGroups = (Groups) result.a();
                    long fraction = 0;
                    Long hoursValue = Numbers.parseLongOrNull((String) hourGroups.get(1));
                    hours = hoursValue != null ? hoursValue.longValue() : 0L;
                    Groups minuteGroups = (Groups) result.a();
                    long minutes = Long.parseLong((String) minuteGroups.get(2));
                    Groups secondGroups = (Groups) result.a();
                    long total = (minutes * 60000) + (hours * 3600000) + (Long.parseLong((String) secondGroups.get(3)) * 1000);
                    Groups fractionGroups = (Groups) result.a();
                    String fractionDigits = (String) fractionGroups.get(4);
                    if (fractionDigits.length() != 0) {
                        // The fraction digits are normalized and fitted to three places before
                        // parsing, so they are added as milliseconds.
                        String normalized = TextUtils2.normalizeDigits(fractionDigits);
                        String truncated = TextUtils2.fitToLength(3, normalized);
                        Long fractionValue = Numbers.parseLongOrNull(truncated);
                        if (fractionValue != null) {
                            fraction = fractionValue.longValue();
                        }
                    }
                    return Long.valueOf(total + fraction);
                }
                // The other forms are tried only when the clock form fails, in this order: four
                // colon fields, a seconds offset such as "2.5s" giving 2500, a bare number of
                // seconds such as "1.5" giving 1500, then a duration such as "PT1M30S" giving
                // 90000. The double casts truncate toward zero, and null means nothing matched.
                ef2 frameResult = clockTimeMillisPattern.match(s);
                if (frameResult == null) {
                    ef2 offsetResult = offsetTimePattern.match(s);
                    if (offsetResult != null) {
                        Groups offsetGroups = (Groups) offsetResult.a();
                        Double offsetSeconds = DoubleUtils.parseDoubleOrNull((String) offsetGroups.get(1));
                        if (offsetSeconds != null) {
                            return Long.valueOf((long) (offsetSeconds.doubleValue() * 1000.0d));
                        }
                    }
                    Number number = DoubleUtils.parseDoubleOrNull(s);
                    if (number != null) {
                        return Long.valueOf((long) (number.doubleValue() * ((double) 1000)));
                    }
                    ef2 durationResult = isoDurationPattern.match(s);
                    if (durationResult == null) {
                        return null;
                    }
                    Groups hourGroups = (Groups) durationResult.a();
                    Double durationHours = DoubleUtils.parseDoubleOrNull((String) hourGroups.get(1));
                    double hoursAmount = durationHours != null ? durationHours.doubleValue() : 0.0d;
                    Groups minuteGroups = (Groups) durationResult.a();
                    Double durationMinutes = DoubleUtils.parseDoubleOrNull((String) minuteGroups.get(2));
                    double minutesAmount = durationMinutes != null ? durationMinutes.doubleValue() : 0.0d;
                    Groups secondGroups = (Groups) durationResult.a();
                    durationSeconds = DoubleUtils.parseDoubleOrNull((String) secondGroups.get(3));
                    return Long.valueOf((long) (((hoursAmount * 3600.0d) + (minutesAmount * 60.0d) + (durationSeconds != null ? durationSeconds.doubleValue() : 0.0d)) * 1000.0d));
                }
                Groups hourGroups = (Groups) frameResult.a();
                Long hoursValue = Numbers.parseLongOrNull((String) hourGroups.get(1));
                frameHours = hoursValue != null ? hoursValue.longValue() : 0L;
                Groups minuteGroups = (Groups) frameResult.a();
                long minutes = Long.parseLong((String) minuteGroups.get(2));
                Groups secondGroups = (Groups) frameResult.a();
                long seconds = Long.parseLong((String) secondGroups.get(3));
                // Frames add frames times 1000 divided by 30 with integer division, so
                // "00:00:01:15" gives 1500 and a single frame adds 33.
                long total = (minutes * 60000) + (frameHours * 3600000) + (seconds * 1000);
                Groups frameGroups = (Groups) frameResult.a();
                // The last field counts frames at 30 frames per second
                l = Long.valueOf(((Long.parseLong((String) frameGroups.get(4)) * 1000) / 30) + total);
            }
        }
        // l is set only by the frame form, so null or blank input reaches here as null.
        return l;
    }

    /**
     * Trims and lowercases with Locale.ROOT. "end" and "right" give 2, "start" and "left" give 0,
     * and every other value, "center" included, gives 1.
     */
    public static int parseAlignment(String align) {
        String alignLc = TextUtils2.trim(align).toString().toLowerCase(Locale.ROOT);
        switch (alignLc) {
            case "end":
            case "right":
                return 2;
            case "start":
            case "left":
                return 0;
            default:
                return 1;
        }
    }
}
