// Stand-in for the Compose scroll measure state read by DispatchingLambda2 kind 3. The program never constructs it.
package unnamed;

public final class MeasureState {
    public Extent extent;
    public Extent limit;
    public ValueState trigger;
    public int base;

    public int offsetBase() {
        return base;
    }
}
