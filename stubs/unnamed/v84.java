// Stand-in, written for this program, for the Compose UI class that R8 named v84 in this build: a semantics property receiver; a(key, value) sets a property.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class v84 {
    public final Map<Object, Object> properties = new LinkedHashMap<>();

    public void a(Object key, Object value) {
        this.properties.put(key, value);
    }
}
