// Stand-in for Compose's MutableInteractionSource, written for this program, under the name some
// callers use; Views keep their own press state, so emitted interactions are dropped.
package unnamed;

public class Retryable {
    public Retryable() {
    }

    public Object emit(Object interaction) {
        return kotlin.Unit.INSTANCE;
    }

    public boolean tryEmit(Object interaction) {
        return true;
    }
}
