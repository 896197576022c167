// Stand-in for Compose runtime's MutableState under the name DispatchingLambda2 kind 28 uses.
package unnamed;

public interface MutableState extends ValueState {
}
