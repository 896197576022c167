// Stand-in for the library base class that the first-commit fragment ByteOffsetHolder names; the library is not identified, and only what ByteOffsetHolder uses is here.
package unnamed;

public class OffsetBase {
}
