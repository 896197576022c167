// Stand-in for media3's ColorInfo, written for this program: ISO colour values to media3 constants.
package unnamed;

public final class ColorInfoUtil {
    private ColorInfoUtil() {
    }

    public static int toColorSpace(int isoColorPrimaries) {
        return androidx.media3.common.ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries);
    }

    public static int toColorTransfer(int isoTransferCharacteristics) {
        return androidx.media3.common.ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics);
    }
}
