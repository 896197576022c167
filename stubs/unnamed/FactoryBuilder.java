// Stand-in for lifecycle-viewmodel's viewModelFactory { initializer { } } as R8 left it, written for
// this program: collects initializers on the real InitializerViewModelFactoryBuilder.
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class FactoryBuilder {
    private final InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
    public final byte kind;

    public FactoryBuilder(byte kind) {
        this.kind = kind;
    }

    public void put(KClass modelClass, Function1 initializer) {
        builder.addInitializer(modelClass, initializer);
    }

    public ViewModelProvider.Factory build() {
        return builder.build();
    }
}
