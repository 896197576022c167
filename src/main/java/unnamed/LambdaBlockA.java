package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The library overview's close actions, one per state holder: kinds 8 and 13 clear the album being
 * shown, 9 and 12 the track detail, 10 and 11 the section, and 14 and 15 hide the filter panel.
 */
public final class LambdaBlockA implements Function0 {
    public final MutableStateHolder state;
    public final byte kind;

    public LambdaBlockA(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 14:
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
