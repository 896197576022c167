// Stand-in for the library wrapper that DispatchingLambda2 kind 11 puts around a ByteSource.
package unnamed;

public final class ByteSourceWrapper {
    public final ByteSource source;

    public ByteSourceWrapper(ByteSource source) {
        this.source = source;
    }
}
