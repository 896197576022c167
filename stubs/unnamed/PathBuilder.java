// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass as the first commit's merged class
// PathBuilder exposes it.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PathBuilder {
    private PathBuilder() {
    }

    public static KClass kotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
