// Stand-in for okhttp's CipherSuite as TagValue's copy of its companion uses it (the real class hides
// its constructor and cache): a suite by Java name, and the cache of suites by name.
package unnamed;

import java.util.LinkedHashMap;

public final class CipherSuite {
    public static final LinkedHashMap<String, CipherSuite> cache = new LinkedHashMap<>();

    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
