package unnamed;

/**
 * Writes of the library screens' boolean states (enabled / shown flags).
 */
public final class LibraryActions {
    public static void setEnabled(MutableStateHolder state, boolean enabled) {
        state.setValue(Boolean.valueOf(enabled));
    }

    public static void setShown(MutableStateHolder state, boolean shown) {
        state.setValue(Boolean.valueOf(shown));
    }
}
