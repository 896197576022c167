/*
 * Keeps one focus flag in a static Boolean shared by every instance, including INSTANCE, so a
 * write through any holder is seen by all. Reading it before any write fails through Missing.fail.
 */
package unnamed;

public final class CanFocusHolder implements FocusState {
    public static Boolean canFocusValue;
    public static final CanFocusHolder INSTANCE = new CanFocusHolder();

    public CanFocusHolder() {
    }

    @Override
    public final boolean getCanFocus() {
        Boolean canFocus = CanFocusHolder.canFocusValue;
        if (canFocus == null) {
            throw Missing.fail("canFocus is read before it is written");
        }
        return canFocus;
    }

    @Override
    public final void setCanFocus(boolean focus) {
        CanFocusHolder.canFocusValue = focus;
    }
}
