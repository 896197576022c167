package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handlers of the local-scan folder list, chosen by kind: 11 removes one saved folder through
 * the remove callback, 18 opens the folder picker through the add callback.
 */
public final class FolderAction implements Function0 {
    public final byte kind;
    public final Object callback;
    public final String folder;

    public FolderAction(Object callback, String folder, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.folder = folder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
                ((Function1) callback).invoke(folder);
                return Unit.INSTANCE;
            default:
                ((Function0) callback).invoke();
                return Unit.INSTANCE;
        }
    }
}
