/*
 * Holder2 implementation pairing a fixed host view with a mutable state slot.
 */
package unnamed;

public final class ConfigHolder implements Holder2 {
    public final HostView mComposerView;
    public HolderState state;

    public ConfigHolder(HostView composerView) {
        this.mComposerView = composerView;
        ComposerSentinels.EMPTY.getClass();
    }
}
