// Stand-in for Compose's vector-graphics invalidate listener as ListenerHolder (VNode) holds it,
// written for this program: the current state doubles as the callback run with the node.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ListenerState extends Function1 {
}
