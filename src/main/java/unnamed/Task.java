/*
 * Wraps a Screen and a kind byte fixed at construction; each get() call dispatches on that kind
 * and runs the matching action against the screen, so one object always performs the same action
 * and can be invoked repeatedly.
 */
package unnamed;

import kotlin.Unit;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

// Runs one of several screen actions, selected by kind.
public final class Task implements ValueProducer {
    public final byte kind;
    public final Screen screen;

    public Task(Screen screen, byte kind) {
        super();
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ScreenSupport.handle(this.screen);
                return Unit.INSTANCE;
            case 1:
                this.screen.delegate.update();
                return Unit.INSTANCE;
            // Only this kind returns a real result: the view hierarchy's saved state. All other
            // kinds return Unit.INSTANCE.
            case 2:
                SparseArray<Parcelable> state = new SparseArray<>();
                // Views in the hierarchy write their saved state into the fresh array, keyed by
                // view id.
                this.screen.view.saveHierarchyState(state);
                return state;
            case 3:
                Screen.requestUpdate(this.screen);
                return Unit.INSTANCE;
            case 4:
                View consumedView = this.screen.view;
                // The screen's current view is read at call time and handed to the consumer.
                this.screen.viewConsumer.invoke(consumedView);
                return Unit.INSTANCE;
            // Every kind above 4, and any negative byte, falls through to the view handler.
            default:
                View handledView = this.screen.view;
                this.screen.viewHandler.invoke(handledView);
                return Unit.INSTANCE;
        }
    }

    /**
     * A unit of work whose single method returns a ListenableResult.
     */
    public interface Work {
       ListenableResult run();
    }
}
