// Stand-in, written for this program, for the Kotlin stdlib class that R8 named cf2 in this build: MatchResult.groupValues (a group that did not take part is "")
package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

public final class cf2 extends AbstractList implements Groups {
    private final MatchResult result;

    public cf2(MatchResult result) {
        this.result = result;
    }

    @Override
    public Object get(int index) {
        String group = result.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return result.groupCount() + 1;
    }
}
