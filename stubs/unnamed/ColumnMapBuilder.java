// Stand-in for Kotlin's buildMap as Room's table reader uses it, written for this program: an
// insertion-ordered map that build() hands back unmodifiable.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ColumnMapBuilder {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public void put(Object key, Object value) {
        map.put(key, value);
    }

    public Map build() {
        return Collections.unmodifiableMap(map);
    }
}
