// Stand-in for the library object whose flow counts up a version each time a collector starts
// (BackgroundTask2 kind 4, which nothing in the program starts). The first commit writes the name
// of Room's InvalidationTracker there, which has no such counter.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlowVersion {
    public final AtomicInteger version = new AtomicInteger();
}
