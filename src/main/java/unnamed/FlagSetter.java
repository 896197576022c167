package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets one boolean state of the main scaffold; kind tells which and to what. 14 dismisses and 19
 * backs out of the sleep-timer sheet, 15 and 17 close the list overlay (back, panel dismiss), 16
 * and 18 the dialog overlay (back, panel dismiss); 20 opens the list overlay and 21 the dialog
 * overlay from a page; 28 opens and 29 closes the lyrics screen's settings sheet.
 */
public final class FlagSetter implements Function0 {
    public final byte kind;
    public final MutableStateHolder flag;

    public FlagSetter(MutableStateHolder flag, byte kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20:
            case 21:
            case 28:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
