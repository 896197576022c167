// Stand-in for Compose runtime's MutableState under the name DispatchingLambda2 kind 28 and
// CacheClearTask use; the stand-in's MutableStateHolder is one.
package unnamed;

public interface MutableState extends ValueState {
    void setValue(Object value);
}
