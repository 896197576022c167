// Stand-in for the library source whose length state DispatchingLambda2 kind 23 reads.
package unnamed;

public final class LengthSource {
    public ValueState lengthState;
}
