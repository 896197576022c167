/*
 * Pairs a fresh insertion-ordered LinkedHashMap with an AccountSession built from the given
 * SessionSource, or from DefaultFlacTags.EMPTY when none is given.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class KeyedCache {
    public final AccountSession store;
    public final LinkedHashMap map;

    public KeyedCache() {
        this.map = new LinkedHashMap();
        this.store = new AccountSession(DefaultFlacTags.EMPTY);
    }

    public KeyedCache(SessionSource source) {
        this.map = new LinkedHashMap();
        this.store = new AccountSession(source);
    }
}
