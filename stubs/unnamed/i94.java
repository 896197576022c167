// Stand-in, written for this program, for the Kotlin stdlib class that R8 named i94 in this build; only library code copied into SongMapper, which the program never reaches, uses it: generateSequence(seed, next)
package unnamed;

import kotlin.jvm.functions.Function1;

public final class i94 {
    private i94() {
    }

    public static f94 A(Object seed, Function1 next) {
        return new f94(seed, next);
    }
}
