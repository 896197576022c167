// Stand-in, written for this program, for the Compose class that R8 named kq0 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a content lambda by kind (the stand-in runs the wrapped content)
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class kq0 implements Function2 {
    public final ComposableLambda content;
    public final byte kind;

    public kq0(Modifier modifier, MutableStateHolder state, ComposableLambda content, hs value, Function0 block, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content.invoke(composer, Integer.valueOf(0));
        return Unit.INSTANCE;
    }
}
