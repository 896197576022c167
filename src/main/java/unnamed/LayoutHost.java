/*
 * Contract for a layout host that exposes its state, node provider, parent and count, and takes
 * attach and detach hooks.
 */
package unnamed;

public interface LayoutHost extends HostBase {
    HostState getState();
    MeasuredLayoutNode getProvider();
    LayoutHost getParent();
    int getCount();
    void setCallback(ReplyUpdater updater);
    void requestLayout();
    void onDetach();
    void onAttach();
}
