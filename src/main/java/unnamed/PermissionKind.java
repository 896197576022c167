package unnamed;

/**
 * The permissions the permissions page asks for (PermissionRequirements lists them in this order):
 * reading audio, all-files access, drawing over other apps and posting notifications.
 */
public enum PermissionKind {
    Audio,
    ManageStorage,
    Overlay,
    Notification
}
