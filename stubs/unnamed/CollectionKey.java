// Stand-in for the named key that DispatchingLambda2 kind 7 makes from a collection name. The
// program never constructs it through that kind.
package unnamed;

public final class CollectionKey {
    public final String name;

    public CollectionKey(String name) {
        this.name = name;
    }
}
