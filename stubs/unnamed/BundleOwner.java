// Stand-in for the saved-state owner whose writer DispatchingLambda2 kind 19 fills a Bundle with.
package unnamed;

public final class BundleOwner {
    public BundleWriter writer;
}
