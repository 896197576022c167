// Stand-in for kotlinx.serialization, written for this program: a lazy serial descriptor.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DescriptorSupplier implements Function0 {
    final DescriptorSource source;

    public DescriptorSupplier(DescriptorSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return source.descriptor();
    }
}
