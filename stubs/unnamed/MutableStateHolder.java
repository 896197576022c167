// Stand-in for Jetpack Compose's runtime/UI, written for this program: MutableState. A read while
// composing subscribes the reading restart scope; a write of a different value invalidates it.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public class MutableStateHolder implements MutableState, androidx.compose.runtime.MutableState<Object> {
    private volatile Object value;
    private final ArrayList<RecomposeScope> readers = new ArrayList<>();

    public MutableStateHolder(Object value) {
        this.value = value;
    }

    /** mutableStateOf(value, policy): the stand-in compares values by equals whatever the policy. */
    public MutableStateHolder(Object value, Object policy) {
        this(value);
    }

    @Override
    public Object getValue() {
        ComposerImpl composer = ComposeView.composing;
        if (composer != null) {
            RecomposeScope scope = composer.currentScope();
            if (scope != null) {
                synchronized (readers) {
                    if (!readers.contains(scope)) {
                        readers.add(scope);
                    }
                }
            }
        }
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        ArrayList<RecomposeScope> copy;
        synchronized (readers) {
            readers.removeIf(s -> s.released);
            copy = new ArrayList<>(readers);
        }
        for (RecomposeScope scope : copy) {
            scope.invalidate();
        }
    }

    public Object component1() {
        return getValue();
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
