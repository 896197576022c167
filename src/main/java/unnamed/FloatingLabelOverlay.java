/*
 * Builds an overlay view: a padded vertical container, two overlapping text labels in one frame,
 * and a lock glyph label, all styled from bindings on viewModel. applyBackground and
 * updateTextStyles read the binding values only when they run, so they must be called again after
 * a setting changes. setHidden toggles the lock label and the window's touchability through
 * layoutParams, and pushes the change to the window manager only while isAttached is true.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FloatingLabelOverlay {
    public final Context context;
    public final LyricSettings viewModel;
    public final ServiceLocator config;
    public final WindowManager windowManager;
    public final float density;
    public final LinearLayout container;
    public final TextView primaryLabel;

    public final TextView secondaryLabel;
    public final FrameLayout labelFrame;
    public final TextView lockLabel;
    public final kotlinx.coroutines.flow.MutableStateFlow stateHolder;

    public final jq3 stateWrapper;
    public final OverlayDragListener animator;

    public WindowManager.LayoutParams layoutParams;
    public boolean isAttached;
    public kotlin.jvm.functions.Function1 callback;
    public float alpha;

    public int windowFlags;

    public FloatingLabelOverlay(Context context, LyricSettings viewModel, ServiceLocator config) {
        context.getClass();
        viewModel.getClass();
        config.getClass();
        this.context = context;
        this.viewModel = viewModel;
        this.config = config;
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        this.windowManager = (WindowManager) systemService;
        this.density = context.getResources().getDisplayMetrics().density;
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 1 is vertical, and gravity 1 centers children horizontally.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(1);
        linearLayout.setPadding(dpToPx(14), dpToPx(6), dpToPx(14), dpToPx(6));
        this.container = linearLayout;
        TextView textView = new TextView(context);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(17);
        textView.setIncludeFontPadding(false);
        this.primaryLabel = textView;
        TextView textView2 = new TextView(context);
        textView2.setMaxLines(2);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setGravity(17);
        textView2.setIncludeFontPadding(false);
        this.secondaryLabel = textView2;
        FrameLayout frameLayout = new FrameLayout(context);
        // Both labels go into the same frame at wrap-content size (-2), so they are drawn over
        // each other rather than one below the other.
        frameLayout.addView(textView, new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(textView2, new FrameLayout.LayoutParams(-2, -2));
        this.labelFrame = frameLayout;
        TextView textView3 = new TextView(context);
        textView3.setText("🔒");
        textView3.setTextColor(-1);
        textView3.setTextSize(2, 14.0f);
        textView3.setPadding(0,0,0,0);
        textView3.setGravity(17);
        textView3.setIncludeFontPadding(false);
        // Starts invisible (4), which still reserves its space, unlike the GONE that
        // setHidden(true) uses.
        textView3.setVisibility(4);
        this.lockLabel = textView3;
        // The state flow starts as false and is handed to stateWrapper.
        this.stateHolder = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.stateWrapper = new jq3(this.stateHolder);
        this.animator = new OverlayDragListener(this);

    }

    public final void applyBackground() {
        float opacity = ((Number) viewModel.bgOpacityBinding.getValue()).floatValue();
        LinearLayout linearLayout = this.container;
        // At or below 0.01 the background is cleared to transparent instead of drawing a nearly
        // invisible rounded rectangle.
        if (opacity <= 0.01f) {
            linearLayout.setBackgroundColor(0);
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The background is black with alpha opacity * 255; for example, 0.5 gives 127.5 before
        // roundToInt. A new drawable is made on every call.
        gradientDrawable.setColor(Color.argb(kotlin.math.MathKt.roundToInt(opacity * 255.0f), 0, 0, 0));
        gradientDrawable.setCornerRadius(dpToPx(16));
        linearLayout.setBackground(gradientDrawable);
    }

    public final void setHidden(boolean z) {
        int i = z ? View.GONE : View.VISIBLE;
        this.lockLabel.setVisibility(i);

        // While layoutParams is null, only the lock label changes and no window flags are touched.
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        if (layoutParams != null) {
            // 0x10 = FLAG_NOT_TOUCHABLE: touches pass through while hidden
            if (z) {
             layoutParams.flags |= 0x10;
            } else {
             // -17 is the complement of 0x10, so only that bit is cleared.
             layoutParams.flags &= -17;
            }
            // The change reaches the window only when attached. Any failure from the window
            // manager is ignored, which leaves the flag changed in layoutParams only.
            if (this.isAttached) {
                try {
                    this.windowManager.updateViewLayout(this.container, layoutParams);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public final void updateTextStyles() {
        float density = this.density;
        float shadowRadius = 3.0f * density;
        float shadowDy = 1.0f * density;
        // The shadow is opaque black (-16777216) and scales with density; for example, density 2
        // gives a 6px radius and a 2px y offset, applied to all three labels.
        for (Object view : gl.U(new TextView[]{this.primaryLabel, this.secondaryLabel, this.lockLabel})) {
            ((TextView) view).setShadowLayer(shadowRadius, 0.0f, shadowDy, -16777216);
        }
        // The sp font size goes only to the two text labels. The lock label keeps the 14sp set in
        // the constructor, while its color follows the primary text color.
        for (Object view2 : gl.U(new TextView[]{this.primaryLabel, this.secondaryLabel})) {
            ((TextView) view2).setTextSize(2, ((Number) this.viewModel.fontSizeBinding.getValue()).floatValue());
        }
        this.primaryLabel.setTextColor(((Number) this.viewModel.textColorBinding.getValue()).intValue());
        this.secondaryLabel.setTextColor(((Number) this.viewModel.highlightColorBinding.getValue()).intValue());
        this.lockLabel.setTextColor(((Number) this.viewModel.textColorBinding.getValue()).intValue());
    }

    /**
     * Used for padding and corner radius so that both scale with screen density.
     */
    public final int dpToPx(int i) {
        // For example, 14dp at density 2.75 gives 38.5 before roundToInt.
        return kotlin.math.MathKt.roundToInt(i * this.density);
    }
}
