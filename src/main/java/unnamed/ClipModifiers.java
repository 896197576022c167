package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable singletons: emptyContent shows nothing (the language dialog has no confirm button). */
public final class ClipModifiers {
    public static final ComposableLambda emptyContent = new ComposableLambda(-1571120049, false,
            (Function2) (composer, changed) -> Unit.INSTANCE);

    private ClipModifiers() {
    }
}
