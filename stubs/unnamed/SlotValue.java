// Stand-in for a value queued for a Compose node (DispatchingLambda2 kind 5).
package unnamed;

public final class SlotValue {
    public Object value;
}
