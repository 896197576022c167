// Stand-in for the Compose node that DispatchingLambda2 kind 28 converts a packed size for.
package unnamed;

public final class SizeHolder {
    public MutableState sizeState;
    public Converter converter;

    public interface Converter {
        Object convert(long packed);
    }
}
