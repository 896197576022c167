// Stand-in for Room's InvalidationTracker.ObserverWrapper, the entries of ObserverRegistry.observers.
package unnamed;

public final class RegisteredObserver {
}
