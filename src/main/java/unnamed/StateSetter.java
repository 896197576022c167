package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The library overview's openers: kinds 10 and 13 set the album id to show, kinds 11 and 12 the
 * track detail (LibraryDetail); kind 14 writes the overview's song view, 0 for the grid and 1 for
 * the list.
 */
public final class StateSetter implements Function1 {
    public final MutableStateHolder state;
    public final byte kind;

    public StateSetter(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 10:
            case 13:
                this.state.setValue((Integer) value);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue((Boolean) value ? 0 : 1);
                return Unit.INSTANCE;
            default:
                this.state.setValue((LibraryDetail) value);
                return Unit.INSTANCE;
        }
    }
}
