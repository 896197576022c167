// Stand-in, written for this program, for the Compose runtime saveable class that R8 named a34 in this build; only library code copied into SongMapper, which the program never reaches, uses it: the factory lambda of a SaveableStateHolderImpl
package unnamed;

import kotlin.jvm.functions.Function0;

public final class a34 implements Function0 {
    public final byte kind;

    public a34(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new z24();
    }
}
