/*
 * A no-argument callback that performs one fixed update on a shared state holder, chosen by the
 * kind byte given at construction, and returns Unit. Kinds 0 to 2 go through LibraryActions; the
 * rest write the holder directly, either clearing it, storing a boolean or a library section, or
 * flipping the current boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterStateAction implements Function0 {
    /**
     * Selects the action in invoke; values outside 0 to 28 take the default branch, which stores
     * false.
     */
    public final byte kind;
    public final MutableStateHolder state;

    public FilterStateAction(MutableStateHolder state, byte b) {
        this.kind = b;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        LibrarySection filterMode = LibrarySection.Favorites;
        LibrarySection filterMode2 = LibrarySection.Recent;
        Unit unit = Unit.INSTANCE;
        MutableStateHolder mutableState = this.state;
        // Kinds 3, 5 to 8, 11, 13, 14, 19 to 24 and 27 clear the holder to null; 4, 26 and 28
        // store false; 18 and 25 store true; 10 and 16 store Favorites; 12 and 17 store Recent.
        switch (this.kind) {
            case 0:
                // Kind 0 enables through LibraryActions, while kinds 1 and 2 pass opposite flags
                // to setShown.
                LibraryActions.setEnabled(mutableState, true);
                return unit;
            case 1:
                LibraryActions.setShown(mutableState, true);
                return unit;
            case 2:
                LibraryActions.setShown(mutableState, false);
                return unit;
            case 3:
                mutableState.setValue(null);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(null);
                return unit;
            case 6:
                mutableState.setValue(null);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue(null);
                return unit;
            case 9:
                // Casts the current value to Boolean and unboxes it, so a null or non-Boolean
                // value throws instead of toggling.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            case 10:
                mutableState.setValue(filterMode);
                return unit;
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12:
                mutableState.setValue(filterMode2);
                return unit;
            case 13:
                mutableState.setValue(null);
                return unit;
            case 14:
                mutableState.setValue(null);
                return unit;
            case 15:
                // Unlike kind 9, the current value is read through MiscUtils.readBoolean before it
                // is negated.
                mutableState.setValue(!MiscUtils.readBoolean(mutableState));
                return unit;
            case 16:
                mutableState.setValue(filterMode);
                return unit;
            case 17:
                mutableState.setValue(filterMode2);
                return unit;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(null);
                return unit;
            case 22:
                mutableState.setValue(null);
                return unit;
            case 23:
                mutableState.setValue(null);
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(null);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
