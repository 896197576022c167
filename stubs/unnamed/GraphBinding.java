// Stand-in for androidx.lifecycle's LifecycleOwner as the navigation copy names it, written for this
// program.
package unnamed;

public interface GraphBinding {
    Lifecycle2 getLifecycle();
}
