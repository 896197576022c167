// Stand-in for kotlinx.serialization, written for this program: a serial descriptor with a name
// whose contents are built on first use.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NamedDescriptor {
    public final String serialName;
    final Function0 supplier;

    public NamedDescriptor(String serialName, Function0 supplier) {
        this.serialName = serialName;
        this.supplier = supplier;
    }
}
