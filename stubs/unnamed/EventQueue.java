// Stand-in for a library class whose lambda (LambdaDispatcher case 16) is all that survives, written
// for this program: a queue that collects events for a later delivery. Nothing constructs it.
package unnamed;

import java.util.ArrayList;

public final class EventQueue {
    public final ArrayList events = new ArrayList();
}
