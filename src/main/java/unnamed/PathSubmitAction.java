/*
 * Navigation action for a directory browser. It reads the current path, builds a sync
 * configuration from the form's state holders, and opens the resulting location on the view model.
 * With forward set, the path is treated as backslash-separated: the share root reopens itself, and
 * any other path opens its parent through openSmbPath. Without it, the path is treated as
 * slash-separated and its parent opens through openPath. The state holders are passed to
 * toSyncConfig each time the action runs, so later edits to the form are included.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PathSubmitAction implements Function0 {
  public final boolean forward;
  public final DirectoryListing pathState;
  public final SmbBrowserViewModel navigator;
  public final MutableStateHolder subPathState;
  public final MutableStateHolder nameState;
  public final MutableStateHolder hostState;
  public final MutableStateHolder portState;
  public final MutableStateHolder usernameState;
  public final MutableStateHolder passwordState;
  public final MutableStateHolder domainState;
  public final MutableStateHolder shareState;
  public final MutableStateHolder protocolState;
  public final MutableStateHolder encodingState;
  public final MutableStateHolder timeoutState;
  public final MutableStateHolder extraState;

  public PathSubmitAction(
      boolean forward,
      DirectoryListing pathState,
      SmbBrowserViewModel navigator,
      MutableStateHolder subPathState,
      MutableStateHolder nameState,
      MutableStateHolder hostState,
      MutableStateHolder portState,
      MutableStateHolder usernameState,
      MutableStateHolder passwordState,
      MutableStateHolder domainState,
      MutableStateHolder shareState,
      MutableStateHolder protocolState,
      MutableStateHolder encodingState,
      MutableStateHolder timeoutState,
      MutableStateHolder extraState) {
    this.forward = forward;
    this.pathState = pathState;
    this.navigator = navigator;
    this.subPathState = subPathState;
    this.nameState = nameState;
    this.hostState = hostState;
    this.portState = portState;
    this.usernameState = usernameState;
    this.passwordState = passwordState;
    this.domainState = domainState;
    this.shareState = shareState;
    this.protocolState = protocolState;
    this.encodingState = encodingState;
    this.timeoutState = timeoutState;
    this.extraState = extraState;
  }

  @Override
  public final Object invoke() {
    // The path is taken from the listing when the action runs, not when it is created.
    String path = this.pathState.path;
    boolean forward = this.forward;
    SmbBrowserViewModel navigator = this.navigator;
    MutableStateHolder subPath = this.subPathState;
    MutableStateHolder name = this.nameState;
    MutableStateHolder host = this.hostState;
    MutableStateHolder port = this.portState;
    MutableStateHolder username = this.usernameState;
    MutableStateHolder password = this.passwordState;
    MutableStateHolder domain = this.domainState;
    MutableStateHolder share = this.shareState;
    MutableStateHolder protocol = this.protocolState;
    MutableStateHolder encoding = this.encodingState;
    MutableStateHolder timeout = this.timeoutState;
    MutableStateHolder extra = this.extraState;
    if (forward) {
      path.getClass();
      String normalizePathSeparators = StringUtils.normalizePathSeparators(path);
      String target = "\\";
      // A path that normalizes to a single backslash is the share root and has no parent, so the
      // root itself is opened again.
      if (normalizePathSeparators.equals("\\")) {
        // The sub path is cleared before the config is built, so the root open carries an empty
        // sub path.
        subPath.setValue("");
        navigator.openSmbPath(
            SyncConfig.copy(
                CommonUtils.toSyncConfig(
                    name, host, port, username, password, domain, share, subPath, protocol,
                    encoding, timeout, extra),
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                24575),
            "\\");
      } else {
        path.getClass();
        String normalizePathSeparators2 = StringUtils.normalizePathSeparators(path);
        // The comparison is repeated here on a fresh normalization; for any non-root path it
        // holds, so the parent is always computed.
        if (!normalizePathSeparators2.equals("\\")) {
          // Up one level: the parent of the path within the share.
          String relative =
              StringUtils.substringBeforeLast(
                  StringUtils.trimLeading(normalizePathSeparators2, '\\'), '\\', "");
          // For a single-level path such as \music, trimming gives "music", there is no further
          // backslash, relative is "", and target stays "\" (the root).
          if (relative.length() != 0) {
            // For example, \music\rock\live becomes music\rock\live, then music\rock, then
            // \music\rock.
            target = "\\".concat(relative);
          }
        }
        SyncConfig config =
            CommonUtils.toSyncConfig(
                name, host, port, username, password, domain, share, subPath, protocol, encoding,
                timeout, extra);
        if (forward) {
          navigator.openSmbPath(config, target);
        } else {
          navigator.openPath(config, target);
        }
      }
    } else {
      // Trailing slashes are dropped before the last slash is found. For example, /a/b/ becomes
      // /a/b and then /a, while a name with no slash, such as docs, gives "".
      String relative =
          StringUtils.substringBeforeLast(StringUtils.trimEnd(path, '/'), '/', "");
      SyncConfig config =
          CommonUtils.toSyncConfig(
              name, host, port, username, password, domain, share, subPath, protocol, encoding,
              timeout, extra);
      if (forward) {
        navigator.openSmbPath(config, relative);
      } else {
        navigator.openPath(config, relative);
      }
    }
    return Unit.INSTANCE;
  }
}
