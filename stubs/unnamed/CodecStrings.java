// Stand-in for media3's CodecSpecificDataUtil, written for this program: the HEVC codecs string.
package unnamed;

public final class CodecStrings {
    private CodecStrings() {
    }

    public static String buildHevcCodecs(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags,
            int[] constraintBytes, int levelIdc) {
        return androidx.media3.common.util.CodecSpecificDataUtil.buildHevcCodecString(profileSpace, tierFlag,
                profileIdc, compatibilityFlags, constraintBytes, levelIdc);
    }
}
