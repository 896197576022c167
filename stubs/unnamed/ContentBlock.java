// Stand-in for a composable content lambda of Compose, called as content(composer, changed).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ContentBlock extends Function2 {
}
