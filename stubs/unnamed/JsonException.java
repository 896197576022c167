// Stand-in for kotlinx.serialization-json, written for this program: JsonEncodingException with its hint.
package unnamed;

public final class JsonException extends RuntimeException {
    public final String hint;

    public JsonException(String message, String hint) {
        super(message + "\n" + hint);
        this.hint = hint;
    }
}
