package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The library overview's taps: kind 0 shows the filter panel, kind 1 opens a section with a
 * source filter, kind 2 plays a song list from its first song, kind 3 hands one item to a callback.
 */
public final class StatsAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public StatsAction(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableStateHolder) this.first).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((Function2) this.first).invoke((LibrarySection) this.second, (LibraryFilterMode) this.third);
                return Unit.INSTANCE;
            case 2:
                ((QueueController) this.first).selectIndex(0, (List) this.second);
                return Unit.INSTANCE;
            default:
                ((Function1) this.first).invoke(this.second);
                return Unit.INSTANCE;
        }
    }
}
