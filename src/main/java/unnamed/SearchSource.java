/*
 * accepts returns true only for the PrimaryWriter owner lock. unsupported first checks that the
 * shared lock is that same lock, then returns the value held by the owner slot.
 */
package unnamed;

public final class SearchSource extends StringResources {
    public ValueSlot owner;

    @Override
    public final boolean accepts(LockState lockState) {
        ValueSlot valueSlot = this.owner;
        // The getClass call throws on a null owner before any lock comparison.
        valueSlot.getClass();
        LockState ownerLock = PrimaryWriter.ownerLock;
        return lockState == ownerLock;
    }

    @Override
    public final Object unsupported() {
        LockState sharedLock = Helpers.sharedLock;
        ValueSlot valueSlot = this.owner;
        valueSlot.getClass();
        LockState ownerLock = PrimaryWriter.ownerLock;
        if (sharedLock != ownerLock) {
            StateErrors.throwIllegalState("Check failed.");
        }
        return valueSlot.holder.getValue();
    }
}
