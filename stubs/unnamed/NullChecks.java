// Stand-in for Compose UI's LocalConfiguration, written for this program, under the name some callers read it by.
package unnamed;

public final class NullChecks {
    public static final CompositionLocal LOCAL = AndroidLocals.LOCAL_CONFIGURATION;

    private NullChecks() {
    }
}
