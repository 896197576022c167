// Stand-in for Compose UI's SemanticsConfiguration: the properties set on a node.
package unnamed;

import java.util.LinkedHashMap;

public final class SemanticsConfig {
    public static final PropertyKey FLAG = new PropertyKey("Flag");

    public final LinkedHashMap properties = new LinkedHashMap();

    public Object getOrNull(PropertyKey key) {
        return properties.get(key);
    }
}
