/*
 * Composes the list of configured sync profiles and then the add button, reading the profile list
 * and the busy flag from state holders on each pass. Each row's buttons either call the view model
 * for that profile (toggle, test, sync, delete), put the profile into pendingDelete, or load it
 * into the editor's input holders through openEditor, which then raises showEditor. While busy,
 * every row button except edit gets a no-op action, so editing stays possible during a running
 * job. The add button also goes through openEditor, passing null to start an empty profile.
 */
package unnamed;

import com.cybenor.music.kt.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The configured-connections section: one row per profile (name, protocol and host; buttons to
 * enable or disable, test, sync, edit and delete it and to open its fill-in dialog, all but edit
 * disabled while busy), then the add button. Editing and adding fill the editor's fields and open the editor.
 */
public final class ConnectionsLambda implements Function2 {
    /**
     * Editor fields written by openEditor; all hold strings except clientInput, which holds the
     * useHttps boolean. editingServer holds the profile being edited, or null for a new one.
     */
    public final MutableStateHolder nameInput, hostInput, portInput, userInput, passwordInput, typeInput, domainInput,
            shareInput, pathInput, clientInput, versionInput, editingServer, showEditor;
    public final ReadableState servers;
    public final ThemeColors colors;
    public final SmbBrowserViewModel model;
    public final long textColor;
    public final long hintColor;
    /**
     * Read once per pass into idle; while it holds true, every row action except edit does
     * nothing.
     */
    public final ReadableState busy;
    /**
     * Receives the profile whose last row button was tapped.
     */
    public final MutableStateHolder pendingDelete;

    public ConnectionsLambda(MutableStateHolder nameInput, MutableStateHolder hostInput, MutableStateHolder portInput,
            MutableStateHolder userInput, MutableStateHolder passwordInput, MutableStateHolder typeInput,
            MutableStateHolder domainInput, MutableStateHolder shareInput, MutableStateHolder pathInput,
            MutableStateHolder clientInput, MutableStateHolder versionInput, MutableStateHolder editingServer,
            MutableStateHolder showEditor, ReadableState servers, ThemeColors colors, SmbBrowserViewModel model,
            long textColor, long hintColor, ReadableState busy, MutableStateHolder pendingDelete) {
        this.nameInput = nameInput;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.userInput = userInput;
        this.passwordInput = passwordInput;
        this.typeInput = typeInput;
        this.domainInput = domainInput;
        this.shareInput = shareInput;
        this.pathInput = pathInput;
        this.clientInput = clientInput;
        this.versionInput = versionInput;
        this.editingServer = editingServer;
        this.showEditor = showEditor;
        this.servers = servers;
        this.colors = colors;
        this.model = model;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.busy = busy;
        this.pendingDelete = pendingDelete;
    }

    /** Fills the editor from a profile, or with a new profile's defaults when it is null, and opens it. */
    void openEditor(SyncConfig config) {
        editingServer.setValue(config);
        nameInput.setValue(config == null ? "" : config.name);
        hostInput.setValue(config == null ? "" : config.host);
        // The port is kept as text, so a new profile starts with an empty field rather than 0.
        portInput.setValue(config == null ? "" : String.valueOf(config.port));
        userInput.setValue(config == null ? "" : config.username);
        passwordInput.setValue(config == null ? "" : config.password);
        // The field keeps the enum constant's name, and a new profile starts as WebDAV.
        typeInput.setValue(config == null ? SourceType.WebDAV.name() : config.type.name());
        pathInput.setValue(config == null ? "" : config.remotePath);
        // share, domain and apiVersion may be null on a stored profile, so each falls back as a
        // new profile does: empty, empty, and the fixed default version string.
        shareInput.setValue(config == null || config.share == null ? "" : config.share);
        domainInput.setValue(config == null || config.domain == null ? "" : config.domain);
        versionInput.setValue(config == null || config.apiVersion == null ? "1.16.1" : config.apiVersion);
        // False for a new profile, so HTTPS starts off.
        clientInput.setValue(config != null && config.useHttps);
        showEditor.setValue(Boolean.TRUE);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean idle = !(Boolean) busy.getValue();
        // servers must hold a List of SyncConfig; with an empty list, only the add button is
        // drawn.
        for (Object item : (List) servers.getValue()) {
            SyncConfig config = (SyncConfig) item;
            // Keying the group by profile id lets the composer match each row to its profile
            // rather than to its position when profiles are added, removed or reordered.
            composer.startReplaceGroup(config.id);
            TextComposable.Text(config.name, null, textColor, Units.sp(15), TextWeight.medium, null, 0L, null, 0L, 2, false,
                    1, 0, null, null, composer, 0, 0, 0);
            // For a WebDAV profile on host music-host, this reads "WebDAV · music-host".
            TextComposable.Text(config.type.name() + " · " + config.host, null, hintColor, Units.sp(12), null, null, 0L,
                    null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0);
            // Each lambda captures this row's config, so a tap acts on the profile as it was at
            // composition; toggle asks for the opposite of its current enabled flag.
            Function0 toggle = () -> {
                model.setEnabled(config, !config.enabled);
                return Unit.INSTANCE;
            };
            Function0 test = () -> {
                model.test(config);
                return Unit.INSTANCE;
            };
            Function0 sync = () -> {
                model.sync(config);
                return Unit.INSTANCE;
            };
            Function0 edit = () -> {
                openEditor(config);
                return Unit.INSTANCE;
            };
            Function0 delete = () -> {
                model.delete(config);
                return Unit.INSTANCE;
            };
            Function0 fillIn = () -> {
                pendingDelete.setValue(config);
                return Unit.INSTANCE;
            };
            // While busy, the button is still drawn but gets a lambda that does nothing, so taps
            // are ignored. This first icon's checked state mirrors the profile's enabled flag.
            CommonUtils.IconToggleButton(R.drawable.ic_library, config.enabled, idle ? toggle : () -> Unit.INSTANCE,
                    composer, 0, 0);
            CommonUtils.IconToggleButton(R.drawable.ic_play, false, idle ? test : () -> Unit.INSTANCE, composer, 0, 0);
            CommonUtils.IconToggleButton(R.drawable.ic_repeat_all, false, idle ? sync : () -> Unit.INSTANCE, composer, 0, 0);
            // The only row action not gated by idle.
            CommonUtils.IconToggleButton(R.drawable.ic_settings, false, edit, composer, 0, 0);
            CommonUtils.IconToggleButton(R.drawable.ic_close, false, idle ? delete : () -> Unit.INSTANCE, composer, 0, 0);
            CommonUtils.IconToggleButton(R.drawable.ic_more, false, idle ? fillIn : () -> Unit.INSTANCE, composer, 0, 0);
            composer.endReplaceGroup();
        }
        // Passing null clears editingServer and resets every field to a new profile's defaults.
        Function0 add = () -> {
            openEditor(null);
            return Unit.INSTANCE;
        };
        UiKit.ActionButton(ResourceStrings.stringResource(R.string.remote_add_server, composer), add, null, true, true,
                composer, 0, 4);
        return Unit.INSTANCE;
    }
}
