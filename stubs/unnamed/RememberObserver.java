// Stand-in for Jetpack Compose's runtime/UI, written for this program: a remembered value that is told
// when it enters and leaves the composition.
package unnamed;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
