/*
 * Holds the fixed list of permission kinds: audio, manage storage, overlay and notification.
 */
package unnamed;

import java.util.List;

public abstract class PermissionRequirements {
    public static final List permissions = ArrayUtils.asList(new PermissionKind[]{PermissionKind.Audio, PermissionKind.ManageStorage, PermissionKind.Overlay, PermissionKind.Notification});
}
