/*
 * Wraps platform window insets in an InsetsImpl chosen by SDK level, and compares and hashes
 * through that implementation. Building from platform insets picks the newest implementation the
 * device allows. The copy constructor picks by both SDK level and the source's implementation
 * type. toWindowInsetsCompat builds a wrapper and, for an attached view, fills in root insets and
 * root-view state.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    public final InsetsImpl impl;

    /**
     * Shared consumed instance: InsetsImplLevel7's on SDK 34 and above, InsetsImplLevel5's below.
     */
    public static WindowInsetsCompat CONSUMED_INSETS;

    static {
        if (Build.VERSION.SDK_INT >= 34) {
            CONSUMED_INSETS = InsetsImplLevel7.CONSUMED;
        } else {
            CONSUMED_INSETS = InsetsImplLevel5.CONSUMED;
        }
    }

    /**
     * A null source yields a plain InsetsImpl. Otherwise the type checks run from the highest
     * level down and the first match picks the copy constructor, so their order decides the
     * result. The two newest levels also require the device SDK.
     */
    public WindowInsetsCompat(WindowInsetsCompat src) {
        if (src != null) {
            InsetsImpl src_impl = src.impl;

            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35 && src_impl instanceof DisplayCutoutInsets) {
                impl = new DisplayCutoutInsets(this, (DisplayCutoutInsets) src_impl);
            } else if (sdk >= 34 && src_impl instanceof InsetsImplLevel7) {
                impl = new InsetsImplLevel7(this, (InsetsImplLevel7) src_impl);
            } else if (src_impl instanceof InsetsImplLevel6) {
                impl = new InsetsImplLevel6(this, (InsetsImplLevel6) src_impl);
            } else if (src_impl instanceof InsetsImplLevel5) {
                impl = new InsetsImplLevel5(this, (InsetsImplLevel5) src_impl);
            } else if (src_impl instanceof InsetsImplLevel4) {
                impl = new InsetsImplLevel4(this, (InsetsImplLevel4) src_impl);
            } else if (src_impl instanceof InsetsImplLevel3) {
                impl = new InsetsImplLevel3(this, (InsetsImplLevel3) src_impl);
            } else if (src_impl instanceof InsetsImplLevel2) {
                impl = new InsetsImplLevel2(this, (InsetsImplLevel2) src_impl);
            } else if (src_impl instanceof InsetsImplLevel1) {
                impl = new InsetsImplLevel1(this, (InsetsImplLevel1) src_impl);
            } else {
                impl = new InsetsImpl(this);
            }

            src_impl.attachTo(this);
        } else {
            impl = new InsetsImpl(this);
        }
    }

    /**
     * SDK 35 and up gets DisplayCutoutInsets, 34 gets InsetsImplLevel7, and anything lower gets
     * InsetsImplLevel6.
     */
    public WindowInsetsCompat(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 35) {
            impl = new DisplayCutoutInsets(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            impl = new InsetsImplLevel7(this, windowInsets);
        } else {
            impl = new InsetsImplLevel6(this, windowInsets);
        }
    }

    /**
     * Subtracts per side and clamps each result at 0, so left 10 minus 16 gives 0, not -6.
     */
    public static InsetValues subtract(
            InsetValues minuend,
            int subtractLeft,
            int subtractTop,
            int subtractRight,
            int subtractBottom) {

        int left = Math.max(0, minuend.left - subtractLeft);
        int top = Math.max(0, minuend.top - subtractTop);
        int right = Math.max(0, minuend.right - subtractRight);
        int bottom = Math.max(0, minuend.bottom - subtractBottom);

        // Nothing changed: hand back the original instance
        if (left == minuend.left &&
                top == minuend.top &&
                right == minuend.right &&
                bottom == minuend.bottom) {
            return minuend;
        }
        return InsetValues.of(left, top, right, bottom);
    }

    /**
     * requireNonNull throws on null insets. Root state is copied only for a non-null view attached
     * to a window, in this order: root insets, root view bounds, root view, commit, then the
     * view's system UI visibility.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets windowInsets) {
        WindowInsetsCompat compat = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));

        if (view != null && view.isAttachedToWindow()) {
            int defaultFlag = AccessibilityHelper.DEFAULT_FLAG;
            WindowInsetsCompat rootWindowInsets = RootInsetsReader.read(view);
            compat.impl.setRootWindowInsets(rootWindowInsets);

            View rootView = view.getRootView();

            compat.impl.copyRootViewBounds(rootView);
            compat.impl.applyRootView(rootView);
            compat.impl.commitRootState();

            compat.impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }

        return compat;
    }

    /**
     * Returns the platform insets only when impl is an InsetsImplLevel1, and null for any other
     * impl.
     */
    public WindowInsets toWindowInsets() {
        InsetsImpl impl = this.impl;
        if (impl instanceof InsetsImplLevel1) {
            return ((InsetsImplLevel1) impl).insets;
        }
        return null;
    }

    /**
     * Equality and hashing both delegate to impl, and a null impl hashes to 0.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat other = (WindowInsetsCompat) that;

        return Objects.equals(impl, other.impl);
    }

    @Override
    public int hashCode() {
        InsetsImpl impl = this.impl;
        return impl == null ? 0 : impl.hashCode();
    }
}
