/*
 * Function1 that applies a toggle request to a target. When the request's value is a toggle with a
 * non-null state, it sets the target On or Off and returns true, and otherwise returns false. Both
 * branches of the switch do the same work, so kind does not change the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleAutofillHandler
implements Function1 {

    @Override
    public final Object invoke(final Object o) {
        final byte kind;
        kind = this.kind;
        final ToggleTarget target = this.target;
        Boolean o2 = null;
        final ToggleRequest toggleRequest = (ToggleRequest) o;
        switch (kind) {
            case 0: {
                if (toggleRequest.value.isToggle()) {
                    o2 = toggleRequest.value.getToggleValue();
                }
                // o2 stays null for a non-toggle value, and a null toggle value also gives false
                // without touching the target.
                if (o2 != null) {
                    ToggleActions.setState(target, o2 ? ToggleState.On : ToggleState.Off);
                    return true;
                }
                return false;
            }
            default: {
                if (toggleRequest.value.isToggle()) {
                    o2 = toggleRequest.value.getToggleValue();
                }
                if (o2 != null) {
                    ToggleActions.setState(target, o2 ? ToggleState.On : ToggleState.Off);
                    return true;
                }
                return false;
            }
        }
    }

    public ToggleAutofillHandler(final ToggleTarget target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final byte kind;
    public final ToggleTarget target;
}
