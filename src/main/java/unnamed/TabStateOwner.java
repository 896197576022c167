package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The tab row's owner: the id of the selected tab, held in a state so the row recomposes. */
public class TabStateOwner implements StateOwner, AnchorInfo {
    public final MutableStateHolder selected;

    public TabStateOwner(int initial) {
        this.selected = new MutableStateHolder(Integer.valueOf(initial));
    }

    @Override
    public int current() {
        return ((Number) this.selected.getValue()).intValue();
    }

    @Override
    public Object select(int id, Continuation continuation) {
        this.selected.setValue(Integer.valueOf(id));
        return Unit.INSTANCE;
    }
}
