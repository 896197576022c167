package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Pick this folder": the browsed folder becomes the profile's library root in the editor field
 * the screen passes, and the browser closes. SMB folders keep their backslash form.
 */
public final class PickFolderAction implements Function0 {
    public final boolean smb;
    public final DirectoryListing browse;
    public final SmbBrowserViewModel model;
    public final MutableStateHolder target;

    public PickFolderAction(boolean smb, DirectoryListing browse, SmbBrowserViewModel model, MutableStateHolder target) {
        this.smb = smb;
        this.browse = browse;
        this.model = model;
        this.target = target;
    }

    @Override
    public Object invoke() {
        target.setValue(smb ? browse.path.replace('/', '\\') : browse.path);
        model.closeBrowser();
        return Unit.INSTANCE;
    }
}
