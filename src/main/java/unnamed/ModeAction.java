/*
 * Wraps a no-argument callback as a one-argument function whose mode byte picks how it runs. Mode
 * 0 treats the argument as a drawing scope and runs the callback under a saved, scaled canvas.
 * Mode 1 hands the callback to ActionDispatch. Any other mode calls it directly. Every mode
 * returns the shared unit result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeAction implements Function1 {
    public final byte mode;
    public final Function0 target;

    /**
     * The context argument is not stored; this constructor always selects mode 1.
     */
    public ModeAction(Function0 target, ActionContext unused) {
        this.mode = (byte) 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object receiver) {
        byte mode = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        Function0 target = this.target;
        // The cast runs for every mode, so a receiver of another type fails even in modes that
        // ignore it.
        DrawingScope painter = (DrawingScope) receiver;
        switch (mode) {
            case 0:
                painter.getClass();
                DrawingContext flow = painter.getDrawContext();
                // The size read before the save is passed to restoreDrawState in the finally
                // block, so the state is restored even if the target throws.
                long token = flow.getSize();
                flow.getCanvas().save();
                // Runs the target scaled to one sixth, then restores the previous draw state
                try {
                    ((DrawTransform) flow.transform).scale(0.16666667f, 0.16666667f, 0L);
                    target.invoke();
                } finally {
                    CommonUtils.restoreDrawState(flow, token);
                }
                return unit;
            case 1:
                // Mode 1 still requires a non-null receiver, though it only dispatches the target.
                painter.getClass();
                ActionDispatch.dispatch(target);
                return unit;
            default:
                target.invoke();
                return unit;
        }
    }

    /**
     * Any byte is accepted; values other than 0 and 1 just call the target.
     */
    public ModeAction(Function0 target, byte mode) {
        this.mode = mode;
        this.target = target;
    }
}
