// Stand-in, written for this program, for the media3 class that R8 named zb3 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: ParserException, on the real media3 class.
package unnamed;

import androidx.media3.common.ParserException;

public final class zb3 extends ParserException {
    private zb3(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    public static zb3 createForMalformedContainer(String message, Throwable cause) {
        return new zb3(message, cause, true, 1);
    }

    public static zb3 createForUnsupportedContainerFeature(String message) {
        return new zb3(message, null, false, 1);
    }
}
