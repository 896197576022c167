// Stand-in for Jetpack Compose's runtime/UI, written for this program: ScrollState, the position of a
// scrolling container in pixels.
package unnamed;

public final class ScrollState {
    public final MutableStateHolder value;

    public ScrollState(int initial) {
        this.value = new MutableStateHolder(initial);
    }

    public int getValue() {
        return (Integer) value.getValue();
    }
}
