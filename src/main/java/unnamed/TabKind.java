package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tabs of the tab row (LambdaBlock case 11), each with the id its owner's current value is
 * compared with. A tab is also the block BranchingTask kind 5 hands the owner: run gives its id.
 * The first commit holds no tab's label, so the list carries the ids alone.
 */
public enum TabKind implements Callback {
    ;

    /** The tabs in row order (Kotlin's EnumEntries). */
    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int id;

    TabKind(int id) {
        this.id = id;
    }

    @Override
    public Object run() {
        return Integer.valueOf(this.id);
    }
}
