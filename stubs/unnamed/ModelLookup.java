// Stand-in for Jetpack Compose's runtime/UI, written for this program: viewModel() and
// LocalViewModelStoreOwner, on lifecycle-viewmodel's ViewModelProvider.
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public final class ModelLookup {
    private ModelLookup() {
    }

    public static ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, ComposerImpl composer) {
        ViewModelProvider.Factory used = factory != null ? factory : defaultFactoryOf(owner);
        CreationExtras usedExtras = extras != null ? extras : defaultExtrasOf(owner);
        // Unlike the library's viewModel, this takes no key argument and ignores the composer, so
        // each model is fetched under its class's default key in the owner's store.
        return ViewModelProvider.Companion.create(owner.getViewModelStore(), used, usedExtras).get(modelClass);
    }

    /** LocalViewModelStoreOwner.current */
    public static ViewModelStoreOwner currentOwner(ComposerImpl composer) {
        return (ViewModelStoreOwner) composer.consume(AndroidLocals.LOCAL_VIEW_MODEL_STORE_OWNER);
    }

    public static ViewModelProvider.Factory defaultFactoryOf(ViewModelStoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        return new ViewModelProvider.NewInstanceFactory();
    }

    public static CreationExtras defaultExtrasOf(ViewModelStoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
