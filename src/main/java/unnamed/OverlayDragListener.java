package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Drags the desktop-lyric window up and down. On touch down it keeps the window's y in the
 * overlay's windowFlags and the finger's raw y in its alpha; a move shifts the window by the
 * finger's travel, and the release stores the new position as pos_y_ratio (y over the screen
 * height, kept in 0.1..0.95 like the stored setting).
 */
public final class OverlayDragListener implements View.OnTouchListener {
    public final FloatingLabelOverlay overlay;

    public OverlayDragListener(FloatingLabelOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        FloatingLabelOverlay overlay = this.overlay;
        WindowManager.LayoutParams layoutParams = overlay.layoutParams;
        if (layoutParams == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                overlay.windowFlags = layoutParams.y;
                overlay.alpha = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                layoutParams.y = overlay.windowFlags + Math.round(event.getRawY() - overlay.alpha);
                if (overlay.isAttached) {
                    try {
                        overlay.windowManager.updateViewLayout(overlay.container, layoutParams);
                    } catch (Throwable ignored) {
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int height = overlay.context.getResources().getDisplayMetrics().heightPixels;
                float ratio = Math.max(0.1f, Math.min(0.95f, layoutParams.y / (float) height));
                overlay.viewModel.updateFloatPref("pos_y_ratio", overlay.viewModel.posYRatioState, Float.valueOf(ratio));
                return true;
            default:
                return false;
        }
    }
}
