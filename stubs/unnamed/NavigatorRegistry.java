// Stand-in for navigation's NavigatorProvider: one navigator per class, made on first use.
package unnamed;

import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class NavigatorRegistry {
    private final HashMap navigators = new HashMap();

    public Object getNavigator(KClass type) {
        Object navigator = navigators.get(type);
        if (navigator == null) {
            try {
                navigator = JvmClassMappingKt.getJavaClass(type).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            navigators.put(type, navigator);
        }
        return navigator;
    }
}
