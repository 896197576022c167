// Stand-in, written for this program, for the Compose library class that R8 named hy0 in this build: a static composition local (class of LocalTypography).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class hy0 extends CompositionLocal {
    public hy0(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
