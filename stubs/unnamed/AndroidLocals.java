// Stand-in for Jetpack Compose's runtime/UI, written for this program: the locals that the root
// provides: LocalContext, LocalConfiguration and LocalViewModelStoreOwner.
package unnamed;

public final class AndroidLocals {
    public static final CompositionLocal LOCAL_CONTEXT = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_CONFIGURATION = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_VIEW_MODEL_STORE_OWNER = new CompositionLocal(null);

    private AndroidLocals() {
    }
}
