// Stand-in, written for this program, for the Kotlin class that R8 named yl0 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: the NoWhenBranchMatchedException and KotlinNothingValueException throwers.
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

public final class yl0 {
    private yl0() {
    }

    public static void o() {
        throw new NoWhenBranchMatchedException();
    }

    /** throws KotlinNothingValueException, after a call that never returns normally */
    public static void h() {
        throw new KotlinNothingValueException();
    }
}
