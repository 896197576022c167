// Stand-in for the Compose node that DispatchingLambda2 kind 22 gives an overscroll controller.
package unnamed;

public final class SwipeState {
    public Object contextKey;
    public Object overscroll;
}
