/*
 * Composes a server-profile editor from a set of shared text states. The protocol pills write
 * typeInput, and on each recomposition its value decides which connection fields and buttons
 * appear. Every field edit goes straight into its state through FieldSetter. Browse and save both
 * rebuild a SyncConfig from all the current states through config(), so they act on the latest
 * input. Saving also clears editingServer and hides the editor.
 */
package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The server editor's section: the protocol pills, the connection fields (share and domain for
 * SMB, the API version for Navidrome), a button that browses the server for the library folder
 * and one that saves the profile and closes the editor.
 */
public final class ServerEditorLambda implements Function2 {
    /**
     * One state per form field, each holding the text the field shows. typeInput holds a
     * SourceType name such as "SMB", not a display label.
     */
    public final MutableStateHolder nameInput, clientInput, versionInput, hostInput, portInput, userInput,
            passwordInput, typeInput, domainInput, shareInput, pathInput;
    public final SmbBrowserViewModel model;
    /**
     * Both are reset by save: editingServer to null and showEditor to false.
     */
    public final MutableStateHolder editingServer, showEditor;

    public ServerEditorLambda(MutableStateHolder nameInput, MutableStateHolder clientInput,
            MutableStateHolder versionInput, MutableStateHolder hostInput, MutableStateHolder portInput,
            MutableStateHolder userInput, MutableStateHolder passwordInput, MutableStateHolder typeInput,
            MutableStateHolder domainInput, MutableStateHolder shareInput, MutableStateHolder pathInput,
            SmbBrowserViewModel model, MutableStateHolder editingServer, MutableStateHolder showEditor) {
        this.nameInput = nameInput;
        this.clientInput = clientInput;
        this.versionInput = versionInput;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.userInput = userInput;
        this.passwordInput = passwordInput;
        this.typeInput = typeInput;
        this.domainInput = domainInput;
        this.shareInput = shareInput;
        this.pathInput = pathInput;
        this.model = model;
        this.editingServer = editingServer;
        this.showEditor = showEditor;
    }

    /** A field's edit: the new text goes into its state. */
    static final class FieldSetter implements Function1, Function2 {
        final MutableStateHolder state;

        FieldSetter(MutableStateHolder state) {
            this.state = state;
        }

        @Override
        public Object invoke(Object text) {
            state.setValue(text);
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object text, Object ignored) {
            return invoke(text);
        }
    }

    /**
     * Reads every input state at call time. A config built inside a click lambda therefore
     * reflects what was typed up to the click, not the values present when the lambda was created.
     */
    SyncConfig config() {
        return CommonUtils.buildServerConfig(typeInput, editingServer, nameInput, hostInput, portInput, userInput,
                passwordInput, domainInput, shareInput, pathInput, clientInput, versionInput);
    }

    void field(MutableStateHolder state, String label, ComposerImpl composer) {
        CommonUtils.LabeledTextField((String) state.getValue(), new FieldSetter(state), label, null, composer, 0, 8);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        // When shouldExecute returns false, the whole section is skipped to its group end and
        // nothing below runs.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String type = (String) typeInput.getValue();
        // names and types are parallel arrays in which index i pairs a label resource with its
        // protocol. Reordering one array requires reordering the other.
        int[] names = {R.string.net_proto_webdav, R.string.net_proto_navidrome, R.string.net_proto_smb};
        SourceType[] types = {SourceType.WebDAV, SourceType.Navidrome, SourceType.SMB};
        for (int i = 0; i < types.length; i++) {
            String value = types[i].name();
            // value is captured per iteration, so each pill writes its own protocol name. A pill
            // shows as selected when that name equals the type read at the start of this
            // composition.
            Function0 pick = () -> {
                typeInput.setValue(value);
                return Unit.INSTANCE;
            };
            CommonUtils.PillButton(ResourceStrings.stringResource(names[i], composer), value.equals(type), true, pick,
                    composer, 0, 0);
        }
        // smb is fixed for this composition and captured by the browse lambda, which uses it to
        // choose openSmbPath or openPath.
        boolean smb = SourceType.SMB.name().equals(type);
        field(nameInput, "", composer);
        field(hostInput, "", composer);
        field(portInput, "", composer);
        field(userInput, "", composer);
        field(passwordInput, "", composer);
        if (smb) {
            field(shareInput, "", composer);
            field(domainInput, "", composer);
        }
        // Navidrome shows only the version field, with no path or browse button. Any other type,
        // WebDAV, SMB or an unmatched value, shows the path field and the browse button.
        if (SourceType.Navidrome.name().equals(type)) {
            field(versionInput, "", composer);
        } else {
            field(pathInput, "", composer);
            Function0 browse = () -> {
                if (smb) {
                    model.openSmbPath(config(), (String) pathInput.getValue());
                } else {
                    model.openPath(config(), (String) pathInput.getValue());
                }
                return Unit.INSTANCE;
            };
            UiKit.ActionButton(ResourceStrings.stringResource(R.string.remote_browse_title, composer), browse, null, false,
                    true, composer, 0, 4);
        }
        // The profile is saved from the current inputs first. Only then is editingServer cleared
        // and the editor closed.
        Function0 save = () -> {
            model.save(config());
            editingServer.setValue(null);
            showEditor.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        UiKit.ActionButton(ResourceStrings.stringResource(R.string.OK, composer), save, null, true, true, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
