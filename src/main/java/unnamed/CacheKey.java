/*
 * Immutable key that pairs an int code with a string name and compares by both, so it can index
 * hash-based maps.
 */
package unnamed;

public final class CacheKey {
    public final String name;
    public final int code;

    public CacheKey(int code, String name) {
        super();
        this.name = name;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null && CacheKey.class == other.getClass()) {
            if(this.code != ((CacheKey)other).code) {
                return false;
            }

            return this.name.equals(((CacheKey)other).name);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as the name's hash times 31 plus code: name "a" (hash 97) with code 2 gives
        // 3009. name must be non-null here and in equals.
        return this.name.hashCode() * 0x1F + this.code;
    }
}
