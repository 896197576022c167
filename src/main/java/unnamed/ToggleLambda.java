package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 1: one option of viewModeToggle; tapping it reports the option's flag (true for grid). */
public final class ToggleLambda implements Function0 {
    public final Function1 onToggle;
    public final boolean grid;
    public final byte kind;

    public ToggleLambda(Function1 onToggle, boolean grid, byte kind) {
        this.onToggle = onToggle;
        this.grid = grid;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onToggle.invoke(this.grid);
        return Unit.INSTANCE;
    }
}
