/*
 * Registers itself under a fixed saved-state key when constructed. On save it writes the set's
 * entries, in insertion order and without duplicates, as a string list under "classes_to_restore"
 * in an otherwise empty bundle.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Pair;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class SavedStateRestarter implements StateProvider {
    public final LinkedHashSet restoredClasses = new LinkedHashSet();

    public SavedStateRestarter(StateRegistry stateRegistry) {
        stateRegistry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = Logger.bundleOf((Pair[]) Arrays.copyOf(new Pair[0], 0));
        StringResources.putStringList(bundle, "classes_to_restore", IterableUtils.toList(this.restoredClasses));
        return bundle;
    }
}
