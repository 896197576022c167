package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of folder URIs in one preference string, one URI per line.
 */
public final class UriListCodec {
    public static String encode(List uris) {
        StringBuilder sb = new StringBuilder();
        for (Object uri : uris) {
            if (sb.length() > 0) sb.append('\n');
            sb.append((String) uri);
        }
        return sb.toString();
    }

    public static List decode(String text) {
        ArrayList uris = new ArrayList();
        if (text == null) return uris;
        for (String line : text.split("\n")) {
            if (!line.isEmpty()) uris.add(line);
        }
        return uris;
    }
}
