/*
 * A single Function1 class carrying several small callbacks, selected by the kind byte fixed at
 * construction, each using the payload object and the boolean flag. Kinds 0 and 2 apply the flag
 * as enabled state and return a disposable result. Kind 1 records the flag once, and kind 3 adds
 * or removes an integer in a queue controller. Any other kind writes slider semantics. The
 * argument's type depends on the kind, so callers must pair each kind with the matching payload
 * and argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final byte kind;
    public final Object payload;
    public final boolean flag;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GestureHost gestureHost = (GestureHost) this.payload;
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
                boolean z = this.flag;
                // Both handlers receive the same flag so scrolling and touch are switched
                // together.
                gestureHost.scrollHandler.setEnabled(z);
                gestureHost.touchHandler.setEnabled(z);
                return new DisposableEffectResult(DisposableEffect, gestureHost, (byte) 0);
            case 1:
                FlagOwner flagOwner = (FlagOwner) this.payload;
                // compareAndSet from null means the first recorded flag wins; later calls leave
                // the stored value in place but still return a new OwnerAction.
                flagOwner.flagState.compareAndSet(null, Boolean.valueOf(this.flag));
                return new OwnerAction(flagOwner, (byte) 6);
            case 2:
                Toggleable toggleable = (ToggleController) this.payload;
                DisposableEffectScope DisposableEffect2 = (DisposableEffectScope) obj;
                boolean z2 = this.flag;
                toggleable.setEnabled(z2);
                return new DisposableEffectResult(DisposableEffect2, toggleable, (byte) 1);
            case 3:
                QueueController queueController = (QueueController) this.payload;
                int intValue = ((Integer) obj).intValue();
                // With flag true the integer argument is added, otherwise it is removed.
                if (this.flag) {
                    queueController.add(intValue);
                } else {
                    queueController.remove(intValue);
                }
                return Unit.INSTANCE;
            default:
                Slider slider = (Slider) this.payload;
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                boolean z3 = this.flag;
                // A false flag marks the node as disabled; the value text and set action below are
                // written in both cases.
                if (!z3) {
                    PropertyRef[] properties = SemanticsDelegates.properties;
                    semantics.set(SemanticsKeys.DISABLED, Unit.INSTANCE);
                }
                // Rounds the value to two decimal places.
                String valueOf = String.valueOf(Logger.roundToInt(slider.valueHolder.floatValue() * 100.0f) / 100.0f);
                PropertyRef[] properties2 = SemanticsDelegates.properties;
                SemanticsKey stateKey = SemanticsKeys.STATE_TEXT;
                PropertyRef propertyRef = SemanticsDelegates.properties[0];
                stateKey.getClass();
                // For a slider value of 0.456, multiplying by 100 gives 45.6, rounding gives 46
                // and dividing gives 0.46, so the state text is "0.46".
                semantics.set(stateKey, valueOf);
                // Exposes an unlabeled set-value action backed by the slider.
                semantics.set(SemanticsActions.SET_VALUE, new LabeledAction(null, new SliderValueAction(slider, (byte) 1)));
                return Unit.INSTANCE;
        }
    }

    public DispatchFunction(Object obj, boolean z, byte b) {
        this.kind = b;
        this.payload = obj;
        this.flag = z;
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so
     * either argument order yields an identical object.
     */
    public DispatchFunction(boolean z, Object obj, byte b) {
        this.kind = b;
        this.flag = z;
        this.payload = obj;
    }
}
