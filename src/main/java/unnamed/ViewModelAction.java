package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View-model actions that R8 merged into one class; kind picks the call. On the remote-music
 * screen kind 0 fills missing covers, 1 (back press) and 3 (the browser's back button) close the
 * folder browser. On the lyrics settings sheet kind 21 toggles the lyrics mode.
 */
public final class ViewModelAction implements Function0 {
    public final Object model;
    public final byte kind;

    public ViewModelAction(Object model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((SmbBrowserViewModel) model).fillCovers();
                break;
            case 1:
            case 3:
                ((SmbBrowserViewModel) model).closeBrowser();
                break;
            case 21:
                ((LyricsViewModel) model).toggleLyricsMode();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
