// Stand-in for Compose runtime's MutableIntState (mutableIntStateOf) under the names the copied
// slider and scroll code call: get() and size() read the value, setSize() writes it; the
// animated background reads it as getIntValue().
package unnamed;

public final class Extent {
    private int value;

    public Extent(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public int size() {
        return value;
    }

    public void setSize(int value) {
        this.value = value;
    }

    /** MutableIntState.intValue, as the animated background's renderer reads the canvas size. */
    public int getIntValue() {
        return value;
    }
}
