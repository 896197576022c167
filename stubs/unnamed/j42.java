// Stand-in, written for this program, for the androidx.navigation class that R8 named j42 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a lambda by kind (the next destination up the hierarchy)
package unnamed;

import kotlin.jvm.functions.Function1;

public final class j42 implements Function1 {
    public final byte kind;

    public j42(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object destination) {
        return ((ActionBase) destination).parent;
    }
}
