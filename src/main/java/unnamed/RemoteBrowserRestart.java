/*
 * Captures every argument of one RemoteBrowserScreen call so the composer can run it again as a
 * restart; invoke ignores its second argument and replays the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.RemoteBrowserScreen: composes it again with the same arguments. */
public final class RemoteBrowserRestart implements Function2 {
    public final DirectoryListing browse;
    public final Function2 onEntryClick;
    public final Function0 onBack;
    public final Function0 onPickFolder;
    public final Function0 onShare;
    public final boolean smb;
    /**
     * The changed flags of the first call; invoke passes them back with the lowest bit set, so a
     * stored value of 4 replays as 5.
     */
    public final int changed;

    public RemoteBrowserRestart(DirectoryListing browse, Function2 onEntryClick, Function0 onBack, Function0 onPickFolder, Function0 onShare, boolean smb, int changed) {
        this.browse = browse;
        this.onEntryClick = onEntryClick;
        this.onBack = onBack;
        this.onPickFolder = onPickFolder;
        this.onShare = onShare;
        this.smb = smb;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        CommonUtils.RemoteBrowserScreen(browse, onEntryClick, onBack, onPickFolder, onShare, smb, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
