// Stand-in for Compose UI's Android composition locals (LocalConfiguration, LocalResources) as the
// first commit's merged class LocalError holds them, and the error for a local that is not provided.
package unnamed;

public final class LocalError {
    public static final CompositionLocal current = AndroidLocals.LOCAL_CONFIGURATION;
    public static final CompositionLocal resources = new CompositionLocal(null);

    private LocalError() {
    }

    public static void fail(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
