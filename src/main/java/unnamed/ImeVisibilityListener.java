/*
 * Stores the result of each mask check into a caller-owned AtomicBoolean, overwriting the previous
 * value on every callback. Because the flag is atomic, it can be read from other threads.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/** Records whether the IME insets are among the currently controllable insets. */
public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener
{
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible)
    {
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(
            @SuppressWarnings("unused") WindowInsetsController controller, int mask)
    {
        boolean visible = (mask & android.view.WindowInsets.Type.ime()) != 0;
        imeVisible.set(visible);
    }
}
