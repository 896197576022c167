// Stand-in for the library holder whose duration DispatchingLambda2 kind 23 refreshes.
package unnamed;

public final class DurationHolder {
    public LengthSource source;
    public long duration;
}
