// Stand-in for the Kotlin standard library, written for this program: KClass.java (JvmClassMapping),
// under the name some callers use.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassMapping {
    private ClassMapping() {
    }

    public static Class javaClassOf(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
