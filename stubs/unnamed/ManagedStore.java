// Stand-in for Compose's managed values store (DispatchingLambda2 kind 2). The program never
// constructs it; the stand-in runtime keeps no values in it.
package unnamed;

public final class ManagedStore {
    public boolean composed;
    public boolean entering;

    public void enterComposition() {
        composed = true;
    }
}
