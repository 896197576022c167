package unnamed

import android.content.Context

/** Notification helper bound to the application context; the notification controller posts through it. */
class NotificationHelper(@JvmField val context: Context)
