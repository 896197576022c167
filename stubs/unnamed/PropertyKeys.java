// Stand-in for Jetpack Compose UI's SemanticsProperties, written for this program: the keys the
// program's semantics lambdas set.
package unnamed;

public final class PropertyKeys {
    public static final PropertyKey LABEL = new PropertyKey("Label");
    public static final PropertyKey CONTENT_DESCRIPTION = new PropertyKey("ContentDescription");

    private PropertyKeys() {
    }
}
