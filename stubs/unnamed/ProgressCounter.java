// Stand-in for the done/total progress that DispatchingLambda2 kind 10 turns into a fraction.
package unnamed;

public final class ProgressCounter {
    public int done;
    public int total;
}
