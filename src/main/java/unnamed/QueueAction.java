package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 2: plays the album page's songs (SongEntity2) from the first as the new queue. */
public final class QueueAction implements Function1 {
    public final QueueController vm;
    public final byte kind;

    public QueueAction(QueueController vm, byte kind) {
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object songs) {
        this.vm.selectIndex(0, (List) songs);
        return Unit.INSTANCE;
    }
}
