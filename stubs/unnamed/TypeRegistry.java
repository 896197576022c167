// Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder, written for this program: only
// the element registration that the copied JsonElement descriptor lambda (QueryDispatcher case 1)
// calls. The build uses the real kotlinx-serialization library, which never calls that lambda.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeRegistry {
    public final List<String> names = new ArrayList<>();
    public final List<ValueFactory> descriptors = new ArrayList<>();

    public static void register(TypeRegistry registry, String name, ValueFactory descriptor) {
        registry.names.add(name);
        registry.descriptors.add(descriptor);
    }
}
