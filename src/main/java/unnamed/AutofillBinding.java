/*
 * Binds a wa view and an hm callback for autofill. The constructor marks the view important for
 * autofill and keeps its AutofillId.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillBinding implements dm
{
    public final AutofillId autofillId;
    public final hm callback;
    public final wa view;
    
    public AutofillBinding(final wa view, final hm callback) {
        this.view = view;
        this.callback = callback;
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES. A null id ends construction with the error that
        // e51.d returns.
        view.setImportantForAutofill(1);
        final AutofillId autofillId = view.getAutofillId();
        if (autofillId != null) {
            this.autofillId = autofillId;
            return;
        }
        throw e51.d("Required value was null.");
    }
}
