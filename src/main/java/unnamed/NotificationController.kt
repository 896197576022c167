package unnamed

/** Posts the app's notifications through its helper. */
class NotificationController(@JvmField val helper: NotificationHelper)
