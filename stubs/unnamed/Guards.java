// Stand-in for Guava's MathPreconditions (checkRoundingUnnecessary) and lifecycle's default
// CreationExtras of an owner.
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class Guards {
    private Guards() {
    }

    public static void checkRounding(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static CreationExtras defaultExtras(Object owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
            : CreationExtras.Empty.INSTANCE;
    }
}
