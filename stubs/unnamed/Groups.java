// Stand-in for the Kotlin standard library, written for this program: the List type of
// MatchResult.groupValues as some callers name it (a group that did not take part is "").
package unnamed;

import java.util.List;

public interface Groups extends List {
}
