// Stand-in, written for this program, for the Compose class that R8 named kz1 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a lambda by kind that reads a state
package unnamed;

import kotlin.jvm.functions.Function0;

public final class kz1 implements Function0 {
    public final MutableStateHolder state;
    public final byte kind;

    public kz1(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
