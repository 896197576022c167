package unnamed;

/**
 * The permissions page's state (BackgroundTask2 kind 11): audio access, all-files access, drawing
 * over other apps and notifications.
 */
public final class PermissionState {
   public final boolean audioGranted;
   public final boolean externalStorageManager;
   public final boolean canDrawOverlays;
   public final boolean notificationsGranted;

   public PermissionState(boolean audioGranted, boolean externalStorageManager, boolean canDrawOverlays, boolean notificationsGranted) {
      this.audioGranted = audioGranted;
      this.externalStorageManager = externalStorageManager;
      this.canDrawOverlays = canDrawOverlays;
      this.notificationsGranted = notificationsGranted;
   }
}
