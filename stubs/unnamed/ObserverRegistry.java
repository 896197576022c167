// Stand-in for Room's InvalidationTracker as the merged lambda ActionHandler kind 10
// (notifyInvalidatedObservers) reads it: its lock and its observers. The database uses Room's own
// class (the first commit's copy, InvalidationTracker.java, stays out), so nothing constructs it.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class ObserverRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map observers = new LinkedHashMap();
}
