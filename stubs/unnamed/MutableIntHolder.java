// Stand-in for Compose runtime's MutableIntState (mutableIntStateOf), written for this program: an
// Int held as a MutableState, so a read while composing subscribes and a new value recomposes.
package unnamed;

public final class MutableIntHolder extends MutableStateHolder {
    public MutableIntHolder(int value) {
        super(Integer.valueOf(value));
    }

    /** intValue. */
    public int getInt() {
        return ((Integer) getValue()).intValue();
    }

    public void setInt(int value) {
        setValue(Integer.valueOf(value));
    }
}
