package unnamed

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/**
 * Watchers of the desktop lyric settings (TaskCoroutine case 4). Kind 0 follows the on/off
 * switch: on adds the overlay window (styled from the settings, at the stored height), off
 * removes it. Kind 1 follows the lock: a locked window lets touches through and hides the
 * lock button.
 */
class ReportTask(
    private val repository: ReportRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val overlay = repository.holder
        val settings = repository.settings
        when (kind.toInt()) {
            0 -> {
                // Style and height changes reach an attached window at once.
                settings.onSettingsChanged = {
                    overlay.updateTextStyles()
                    overlay.applyBackground()
                    val params = overlay.layoutParams
                    if (params != null) {
                        params.y = windowY(overlay)
                        if (overlay.isAttached) {
                            try {
                                overlay.windowManager.updateViewLayout(overlay.container, params)
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                    Unit
                }
                settings.enabledBinding.collect { enabled ->
                    if (enabled as Boolean) attach(overlay) else detach(overlay)
                }
            }
            else -> settings.lockedBinding.collect { locked -> overlay.setHidden(locked as Boolean) }
        }
    }

    private fun windowY(overlay: FloatingLabelOverlay): Int {
        val height = overlay.context.resources.displayMetrics.heightPixels
        return ((overlay.viewModel.posYRatioBinding.value as Number).toFloat() * height).roundToInt()
    }

    private fun attach(overlay: FloatingLabelOverlay) {
        if (overlay.isAttached) return
        var params = overlay.layoutParams
        if (params == null) {
            // An application overlay that never takes the keyboard focus.
            params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT,
            )
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            overlay.layoutParams = params
        }
        params.y = windowY(overlay)
        val container = overlay.container
        if (overlay.labelFrame.parent == null) {
            container.addView(overlay.labelFrame)
            container.addView(overlay.lockLabel)
        }
        container.setOnTouchListener(overlay.animator)
        // Tapping the lock button locks the window through the overlay's callback.
        @Suppress("UNCHECKED_CAST")
        val callback = overlay.callback as ((Any?) -> Any?)?
        overlay.lockLabel.setOnClickListener { callback?.invoke(true) }
        overlay.updateTextStyles()
        overlay.applyBackground()
        overlay.setHidden(overlay.viewModel.lockedBinding.value as Boolean)
        // Without the overlay permission the window cannot be added; the switch stays as it is.
        try {
            overlay.windowManager.addView(container, params)
            overlay.isAttached = true
        } catch (ignored: Throwable) {
        }
    }

    private fun detach(overlay: FloatingLabelOverlay) {
        if (!overlay.isAttached) return
        overlay.isAttached = false
        try {
            overlay.windowManager.removeView(overlay.container)
        } catch (ignored: Throwable) {
        }
    }
}
