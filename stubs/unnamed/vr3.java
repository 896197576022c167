// Stand-in, written for this program, for the Compose library class that R8 named vr3 in this build: Kotlin Reflection.getOrCreateKotlinClass.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class vr3 {
    private vr3() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
