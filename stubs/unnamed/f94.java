// Stand-in, written for this program, for the Kotlin stdlib class that R8 named f94 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a generated Sequence (seed and next function)
package unnamed;

import kotlin.jvm.functions.Function1;

public final class f94 {
    public final Object seed;
    public final Function1 next;

    public f94(Object seed, Function1 next) {
        this.seed = seed;
        this.next = next;
    }
}
