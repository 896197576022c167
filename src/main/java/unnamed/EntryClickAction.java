package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A browser row's click (kind 26): hands the entry's name and path to the screen's handler. */
public final class EntryClickAction implements Function0 {
    public final Function2 onEntryClick;
    public final RemoteEntry entry;
    public final byte kind;

    public EntryClickAction(Function2 onEntryClick, RemoteEntry entry, byte kind) {
        this.onEntryClick = onEntryClick;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onEntryClick.invoke(entry.name, entry.path);
        return Unit.INSTANCE;
    }
}
