// Stand-in for savedstate-compose's LocalSavedStateRegistryOwner, written for this program, under
// the name some callers provide it by.
package unnamed;

public final class LocalThemeProvider {
    public static final CompositionLocal PROVIDER = new CompositionLocal(null);

    private LocalThemeProvider() {
    }
}
