package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sleep-timer sheet's Start button (kind 1): passes the chosen minutes, stop-after-song and
 * fade-out, read from the dialog's states when tapped, to onStart, then closes the sheet.
 */
public final class StartAction implements Function0 {
    public final byte kind;
    public final TriFunction onStart;
    public final Function0 onDismiss;
    public final ReadableState minutes;
    public final ReadableState stopAfterSong;
    public final ReadableState fadeOut;

    public StartAction(TriFunction onStart, Function0 onDismiss, ReadableState minutes, ReadableState stopAfterSong, ReadableState fadeOut, byte kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.onDismiss = onDismiss;
        this.minutes = minutes;
        this.stopAfterSong = stopAfterSong;
        this.fadeOut = fadeOut;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                this.onStart.transform(this.minutes.getValue(), this.stopAfterSong.getValue(), this.fadeOut.getValue());
                this.onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
