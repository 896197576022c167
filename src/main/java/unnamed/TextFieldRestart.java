/*
 * Holds the six arguments of one LabeledTextField call so the composition can call invoke to
 * compose the field again with them on the composer it passes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.LabeledTextField: composes it again with the same arguments. */
public final class TextFieldRestart implements Function2 {
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String label;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public TextFieldRestart(String value, kotlin.jvm.functions.Function1 onValueChange, String label, Modifier modifier, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is not read; the stored flags go in with bit 0 set, and the stored
        // defaults pass through unchanged.
        CommonUtils.LabeledTextField(value, onValueChange, label, modifier, (ComposerImpl) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
