// Stand-in for Jetpack Compose's runtime/UI, written for this program: what a DisposableEffect returns.
package unnamed;

public interface DisposableEffectResult {
    void dispose();
}
