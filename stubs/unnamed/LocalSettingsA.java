// Stand-in for lifecycle-runtime-compose's LocalLifecycleOwner, written for this program, under the
// name some callers provide it by.
package unnamed;

public final class LocalSettingsA {
    public static final CompositionLocal PROVIDER = new CompositionLocal(null);

    private LocalSettingsA() {
    }
}
