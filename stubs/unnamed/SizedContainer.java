// Stand-in for the library base class that the first-commit fragment IntPairBuffer names; the library is not identified, and only what IntPairBuffer uses is here.
package unnamed;

public class SizedContainer {
    public final int size;

    public SizedContainer(int size) {
        this.size = size;
    }
}
