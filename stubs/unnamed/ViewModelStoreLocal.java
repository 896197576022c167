// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner, written for this program,
// under the name some callers provide it by.
package unnamed;

public final class ViewModelStoreLocal {
    public static final CompositionLocal PROVIDER = AndroidLocals.LOCAL_VIEW_MODEL_STORE_OWNER;

    private ViewModelStoreLocal() {
    }
}
