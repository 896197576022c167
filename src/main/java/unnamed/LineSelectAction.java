package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A tap on a lyric line: hands the line at index to onSelect (the screen seeks to its start). */
public final class LineSelectAction implements Function0 {
    public final int index;
    public final Function1 onSelect;
    public final List lines;

    public LineSelectAction(int index, Function1 onSelect, List lines) {
        this.index = index;
        this.onSelect = onSelect;
        this.lines = lines;
    }

    @Override
    public Object invoke() {
        this.onSelect.invoke(this.lines.get(this.index));
        return Unit.INSTANCE;
    }
}
