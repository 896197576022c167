// Stand-in for Compose UI's SemanticsNode as the first commit's copies read it.
package unnamed;

public class SemanticsEntry {
    public final SemanticsConfig config = new SemanticsConfig();

    public SemanticsConfig config() {
        return config;
    }
}
