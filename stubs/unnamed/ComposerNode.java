// Stand-in for a Compose node that takes queued values (DispatchingLambda2 kind 5).
package unnamed;

public class ComposerNode {
    public boolean needsApply;
    public SlotValue value;
}
