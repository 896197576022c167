// Stand-in for Compose foundation's clickable node as the merged focus-change lambda (ActionHandler
// kind 0) reads it: the key presses in progress, the pointer press, the job that marks the node
// attached, its coroutine scope and the indication hooks. The Compose stand-in handles clicks with
// View click listeners, so nothing constructs it.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class ClickableNodeHost {
    public ObjectMap items = new ObjectMap();
    public Object activeJob;
    public Timestamped pending;

    public abstract CoroutineScope scope();

    public abstract void startSync();

    public abstract void stopSync();
}
