// Stand-in for lifecycle's LifecycleOwner (lifecycle-common is not on the class path) as
// DispatchingLambda2 kind 21 names it: an owner whose lifecycle takes observers.
package unnamed;

public interface LifecycleHost {
    Observers getLifecycle();

    interface Observers {
        void addObserver(Object observer);
    }
}
