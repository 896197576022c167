package unnamed;

/**
 * Reads of the screens' boolean states.
 */
public final class MiscUtils {
    public static boolean readBoolean(MutableStateHolder state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
