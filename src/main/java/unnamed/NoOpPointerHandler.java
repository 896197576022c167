/*
 * Shared pointer-input handler that returns Unit at once, without suspending or touching the
 * progress source it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(ProgressSource progressSource, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
