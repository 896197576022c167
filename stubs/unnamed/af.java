// Stand-in, written for this program, for the Compose class that R8 named af in this build; only library code copied into SongMapper, which the program never reaches, uses it: a restart lambda by kind (the stand-in does not recompose this library code)
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class af implements Function2 {
    public final byte kind;

    public af(Modifier modifier, ComposableLambda content, int changed, byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
