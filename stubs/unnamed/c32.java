// Stand-in, written for this program, for the media3 class that R8 named c32 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: XmlPullParserUtil.
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class c32 {
    private c32() {
    }

    /** isStartTag(parser, name) */
    public static boolean K(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && name.equals(parser.getName());
    }

    /** isEndTag(parser, name) */
    public static boolean G(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && name.equals(parser.getName());
    }

    /** getAttributeValue(parser, name) */
    public static String D(XmlPullParser parser, String name) {
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
