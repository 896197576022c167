// Stand-in, written for this program, for the Compose library class that R8 named h75 in this build: the padding modifiers, plus lifecycle's viewModelScope, Kotlin's closeFinally and the coroutine undispatched-completion helper merged into it.
package unnamed;

import java.io.Closeable;

public final class h75 {
    private h75() {
    }

    /** padding(start, top, end, bottom); mask marks the defaulted (zero) ones. */
    public static Modifier V(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.padding(modifier, start, top, end, bottom);
    }

    /** padding(start, top, end, bottom) */
    public static Modifier U(Modifier modifier, float start, float top, float end, float bottom) {
        return Paddings.padding(modifier, start, top, end, bottom);
    }

    /** padding(horizontal, vertical) */
    public static Modifier S(Modifier modifier, float horizontal, float vertical) {
        return Paddings.symmetric(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with defaults; mask marks the defaulted (zero) ones. */
    public static Modifier T(Modifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.symmetric(modifier, horizontal, vertical);
    }

    /** padding(all) */
    public static Modifier R(Modifier modifier, float all) {
        return Paddings.all(modifier, all);
    }

    /** ViewModel.viewModelScope */
    public static kotlinx.coroutines.CoroutineScope H(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    /** Closeable.closeFinally: closes, keeping cause as the primary failure. */
    public static void j(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /** updateUndispatchedCompletion: no undispatched coroutine marker in this stand-in. */
    public static c65 f0(ee0 continuation, bf0 context, Object oldState) {
        return null;
    }
}
