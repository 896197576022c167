// Stand-in for Compose UI's on-positioned dispatcher (DispatchingLambda2 kind 16). The program never constructs it.
package unnamed;

public final class PositionDispatcher {
    public Object pending;
    public Runnable callbacks;

    public void run() {
        if (callbacks != null) {
            callbacks.run();
        }
    }
}
