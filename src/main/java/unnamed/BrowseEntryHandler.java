/*
 * Handles a click on a folder-browser entry: it reads the server editor's input states into a
 * SyncConfig through CommonUtils.buildServerConfig and opens the entry's path with it, through
 * openSmbPath when smb is set and openPath otherwise. The handler keeps no state of its own; every
 * edit lands in the shared input holders.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The folder browser's entry click (name, path). While an SMB server's shares are listed, the
 * share is written into the editor and its root opened; otherwise the folder is opened with the
 * editor's current settings.
 */
public final class BrowseEntryHandler implements Function2 {
    public final boolean smb;
    public final DirectoryListing browse;
    public final SmbBrowserViewModel model;
    public final MutableStateHolder domainInput, typeInput, editingServer, nameInput, hostInput, portInput, userInput,
            passwordInput, shareInput, pathInput, clientInput, versionInput;

    public BrowseEntryHandler(boolean smb, DirectoryListing browse, SmbBrowserViewModel model, MutableStateHolder domainInput,
            MutableStateHolder typeInput, MutableStateHolder editingServer, MutableStateHolder nameInput,
            MutableStateHolder hostInput, MutableStateHolder portInput, MutableStateHolder userInput,
            MutableStateHolder passwordInput, MutableStateHolder shareInput, MutableStateHolder pathInput,
            MutableStateHolder clientInput, MutableStateHolder versionInput) {
        this.smb = smb;
        this.browse = browse;
        this.model = model;
        this.domainInput = domainInput;
        this.typeInput = typeInput;
        this.editingServer = editingServer;
        this.nameInput = nameInput;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.userInput = userInput;
        this.passwordInput = passwordInput;
        this.shareInput = shareInput;
        this.pathInput = pathInput;
        this.clientInput = clientInput;
        this.versionInput = versionInput;
    }

    @Override
    public Object invoke(Object name, Object path) {
        String target = (String) path;
        // While an SMB listing offers shares, the clicked name is a share, not a folder: it goes
        // into shareInput, and the target becomes the share's root, a single backslash, instead of
        // the given path.
        if (smb && browse.pickingShare) {
            shareInput.setValue(name);
            target = "\\";
        }
        // Built only after the share write above, so a share just picked is already in the config
        // that opens it.
        SyncConfig config = CommonUtils.buildServerConfig(typeInput, editingServer, nameInput, hostInput, portInput,
                userInput, passwordInput, domainInput, shareInput, pathInput, clientInput, versionInput);
        if (smb) {
            model.openSmbPath(config, target);
        } else {
            model.openPath(config, target);
        }
        return Unit.INSTANCE;
    }
}
