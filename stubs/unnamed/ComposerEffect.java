// Stand-in for a Compose node whose changes run after the queue is drained (DispatchingLambda2 kind 5).
package unnamed;

public class ComposerEffect extends ComposerNode {
    public void applyChanges() {
        needsApply = false;
    }
}
