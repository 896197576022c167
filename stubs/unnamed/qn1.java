// Stand-in, written for this program, for the Guava class that R8 named qn1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ImmutableList.Builder.
package unnamed;

import java.util.ArrayList;

public final class qn1 {
    private final ArrayList items = new ArrayList();

    /** add */
    public qn1 c(Object item) {
        items.add(item);
        return this;
    }

    /** build */
    public cs3 f() {
        return new cs3(items);
    }
}
