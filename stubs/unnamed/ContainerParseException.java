// Stand-in for media3's ParserException, written for this program: a malformed or unsupported container.
package unnamed;

public final class ContainerParseException extends androidx.media3.common.ParserException {
    private ContainerParseException(String message, Throwable cause, boolean malformed) {
        super(message, cause, malformed, androidx.media3.common.C.DATA_TYPE_MEDIA);
    }

    public static ContainerParseException createForMalformedContainer(String message, Throwable cause) {
        return new ContainerParseException(message, cause, true);
    }

    public static ContainerParseException createForUnsupportedContainerFeature(String message) {
        return new ContainerParseException(message, null, false);
    }
}
