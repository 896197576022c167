// Stand-in, written for this program, for the Compose library class that R8 named x95 in this build: a ViewModelProvider.Factory kept across compositions.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class x95 implements ViewModelProvider.Factory {
    final ViewModelProvider.Factory factory;

    public x95(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }
}
