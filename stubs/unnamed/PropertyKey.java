// Stand-in for Jetpack Compose UI's SemanticsPropertyKey, written for this program: a named key.
package unnamed;

public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }
}
