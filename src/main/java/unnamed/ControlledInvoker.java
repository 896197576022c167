/*
 * Wraps a two-argument callback whose first argument is cast to ComposerImpl. Each invoke passes
 * the ten fields captured at construction to Logger.render, together with that composer and a
 * flags value, and returns Unit. The fields are set once in the constructor and never reassigned,
 * so every invocation renders with the same title, option lists, callbacks and packed color
 * values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ControlledInvoker implements Function2 {
    public final String title;
    public final List options;
    public final List selectedOptions;
    public final boolean expanded;
    public final Function1 onSelect;
    public final Function0 productState;
    public final Function1 onOptionClick;
    public final Function1 onDismiss;
    public final long containerColor;
    public final long contentColor;

    public ControlledInvoker(String title, List options, List selectedOptions, boolean expanded, Function1 onSelect, Function0 productState, Function1 onOptionClick, Function1 onDismiss, long containerColor, long contentColor, int changed) {
        this.title = title;
        this.options = options;
        this.selectedOptions = selectedOptions;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.productState = productState;
        this.onOptionClick = onOptionClick;
        this.onDismiss = onDismiss;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        ComposerImpl composer = (ComposerImpl) obj;
        // Unboxing obj2 makes a null second argument throw before rendering starts; the number
        // itself is not passed on.
        num.intValue();
        // The flags handed to render are computed from the constant 1, independent of the incoming
        // Integer.
        int changedFlags = GeometryHelpers.changedFlags(1);
        Logger.render(this.title, this.options, this.selectedOptions, this.expanded, this.onSelect, this.productState, this.onOptionClick, this.onDismiss, this.containerColor, this.contentColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
