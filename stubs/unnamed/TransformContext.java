// Stand-in for the library node whose value DispatchingLambda2 kind 18 passes through its transform.
package unnamed;

public final class TransformContext {
    public Object transform;
    public Object value;
}
