// Stand-in for Jetpack Compose's runtime/UI, written for this program: a read-only view of a
// MutableState, handed out so that only its owner writes the state.
package unnamed;

public final class ReadOnlyStateView implements ReadableState {
    public final MutableStateHolder state;

    public ReadOnlyStateView(MutableStateHolder state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return this.state.getValue();
    }
}
