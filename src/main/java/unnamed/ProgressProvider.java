package unnamed;

import kotlin.jvm.functions.Function0;

/** The sync bar's progress (kind 17): done / total as a fraction. */
public final class ProgressProvider implements Function0 {
    public final SyncProgress progress;
    public final byte kind;

    public ProgressProvider(SyncProgress progress, byte kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return (float) progress.done / progress.total;
    }
}
