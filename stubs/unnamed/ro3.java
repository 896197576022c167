// Stand-in, written for this program, for the Compose runtime class that R8 named ro3 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ProvidableCompositionLocal.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ro3 extends CompositionLocal {
    public ro3(Function0 defaultFactory) {
        super(defaultFactory);
    }

    /** defaultValueHolder */
    public p75 b() {
        return new p75(defaultValue());
    }

    /** updatedStateOf(provided, previous) */
    public p75 d(uo3 provided, p75 previous) {
        return new p75(provided.value);
    }

    /** provides(value) */
    public uo3 a(Object value) {
        return new uo3(this, value, true);
    }
}
