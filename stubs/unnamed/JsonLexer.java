// Stand-in for kotlinx.serialization's AbstractJsonLexer, written for this program: its position
// and fail(), which throws the decoding error.
package unnamed;

public class JsonLexer {
    public int position;

    public Void fail(String message, String hint, int at) {
        throw new IllegalArgumentException(message + " at offset " + at + (hint.isEmpty() ? "" : "\n" + hint));
    }
}
