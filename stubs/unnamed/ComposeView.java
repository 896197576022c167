// Stand-in for Jetpack Compose's runtime/UI, written for this program: the root (ComposeView and
// setContent). It composes a Function2(composer, changed) into itself, a FrameLayout, shows the
// nodes as Views, and recomposes the scopes whose states changed on the main looper.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Unlike the real ComposeView, which draws its whole node tree itself inside one
 * AndroidComposeView and recomposes on frames through a Recomposer, this stub shows each layout
 * node as a child Android View and recomposes in a callback posted to the main looper.
 */
public class ComposeView extends FrameLayout implements ViewModelStoreOwner {
    /** The composer that is composing now on the main thread, or null. */
    static ComposerImpl composing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<RecomposeScope> pending = new ArrayList<>();
    private boolean posted;
    private ComposerImpl composer;
    private final ViewModelStore store = new ViewModelStore();
    final ArrayList<BackHandling.Callback> backCallbacks = new ArrayList<>();
    private final ArrayList<LayoutNode> rootNodes = new ArrayList<>();

    public ComposeView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** Puts a ComposeView showing content on the activity. */
    public static ComposeView setContent(Activity activity, Function2 content) {
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        view.setContent(content);
        return view;
    }

    public void setContent(Function2 content) {
        Context context = getContext();
        HashMap<CompositionLocal, Object> values = new HashMap<>();
        values.put(AndroidLocals.LOCAL_CONTEXT, context);
        values.put(AndroidLocals.LOCAL_CONFIGURATION, context.getResources().getConfiguration());
        // The view model store owner falls back to this view and its own ViewModelStore; the real
        // ComposeView is not a ViewModelStoreOwner and takes the owner from the view tree.
        values.put(AndroidLocals.LOCAL_VIEW_MODEL_STORE_OWNER, context instanceof ViewModelStoreOwner ? context : this);
        composer = new ComposerImpl(this, new LocalsMap(values));
        composing = composer;
        try {
            composer.composeRoot(content);
            recomposePending();
        } finally {
            composing = null;
        }
        applyChanges();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    void scheduleRecompose(RecomposeScope scope) {
        synchronized (pending) {
            if (!pending.contains(scope)) {
                pending.add(scope);
            }
            if (!posted) {
                posted = true;
                handler.post(this::recompose);
            }
        }
    }

    /** Recomposes every invalid scope now, outermost first, and updates the Views. */
    public void recompose() {
        synchronized (pending) {
            posted = false;
        }
        if (composer == null) {
            return;
        }
        composing = composer;
        try {
            recomposePending();
        } finally {
            composing = null;
        }
        applyChanges();
    }

    private void recomposePending() {
        for (int guard = 0; guard < 10000; guard++) {
            RecomposeScope next = null;
            int best = Integer.MAX_VALUE;
            synchronized (pending) {
                for (int i = pending.size() - 1; i >= 0; i--) {
                    RecomposeScope scope = pending.get(i);
                    int depth = depth(scope);
                    if (scope.released || !scope.invalid || depth < 0) {
                        pending.remove(i);
                    } else if (depth < best) {
                        best = depth;
                        next = scope;
                    }
                }
                if (next == null) {
                    return;
                }
                pending.remove(next);
            }
            composer.recomposeScope(next);
        }
    }

    private int depth(RecomposeScope scope) {
        int depth = 0;
        for (ComposerImpl.Group group = scope.group; group != null; group = group.parent) {
            if (group == composer.root) {
                return depth;
            }
            depth++;
        }
        return -1;
    }

    private void applyChanges() {
        List<Object> forgotten = new ArrayList<>(composer.forgotten);
        composer.forgotten.clear();
        for (Object observer : forgotten) {
            ((RememberObserver) observer).onForgotten();
        }
        List<Object> remembered = new ArrayList<>(composer.remembered);
        composer.remembered.clear();
        for (Object observer : remembered) {
            ((RememberObserver) observer).onRemembered();
        }
        List<Function0> effects = new ArrayList<>(composer.sideEffects);
        composer.sideEffects.clear();
        for (Function0 effect : effects) {
            effect.invoke();
        }
        rootNodes.clear();
        collectNodes(composer.root, rootNodes);
        float density = getResources().getDisplayMetrics().density;
        ArrayList<View> wanted = new ArrayList<>();
        for (LayoutNode node : rootNodes) {
            View view = node.sync(getContext());
            view.setLayoutParams(node.layoutParams(this, density));
            wanted.add(view);
        }
        reconcile(this, wanted);
    }

    private static void collectNodes(ComposerImpl.Group group, List<LayoutNode> out) {
        for (ComposerImpl.Group child : group.children) {
            if (child.node != null) {
                out.add(child.node);
                child.node.children.clear();
                collectNodes(child, child.node.children);
            } else {
                collectNodes(child, out);
            }
        }
    }

    /** Makes the children of parent exactly the wanted views, in order, moving the ones it has. */
    static void reconcile(ViewGroup parent, List<View> wanted) {
        for (int i = 0; i < wanted.size(); i++) {
            View view = wanted.get(i);
            if (i < parent.getChildCount() && parent.getChildAt(i) == view) {
                continue;
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view, i);
        }
        while (parent.getChildCount() > wanted.size()) {
            parent.removeViewAt(parent.getChildCount() - 1);
        }
    }

    /** Gives the back press to the last enabled BackHandler; false when none took it. */
    public boolean dispatchBack() {
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            BackHandling.Callback callback = backCallbacks.get(i);
            if (callback.enabled) {
                callback.onBack.invoke();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key release goes straight to the BackHandler callbacks here, whereas Compose's
        // BackHandler registers with the activity's OnBackPressedDispatcher.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && dispatchBack()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
