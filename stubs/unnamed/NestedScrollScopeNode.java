// Stand-in for Compose UI's NestedScrollNode as DispatchingLambda2 kind 9 sees it: the scope its
// nested-scroll dispatcher runs in. The program never constructs it.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class NestedScrollScopeNode {
    public CoroutineScope scope;

    public CoroutineScope retrieveCoroutineScope() {
        return scope;
    }
}
