// Stand-in for the library observer that DispatchingLambda2 kind 21 adds to a lifecycle.
package unnamed;

public final class LifecycleObserverAdapter {
    public final LifecycleHost host;
    public final byte kind;

    public LifecycleObserverAdapter(LifecycleHost host, byte kind) {
        this.host = host;
        this.kind = kind;
    }
}
