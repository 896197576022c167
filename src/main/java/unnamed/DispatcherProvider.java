package unnamed;

/**
 * Library overview helpers: the quality tier of a song's bitrate (kbps). A bitrate of 0 or less is
 * unknown; otherwise the highest tier the bitrate reaches, and Other below 128 kbps.
 */
public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    public static final QualityTier qualityOf(int bitrate) {
        if (bitrate <= 0) {
            return QualityTier.Unknown;
        }
        if (bitrate >= 320) {
            return QualityTier.Kbps320;
        }
        if (bitrate >= 256) {
            return QualityTier.Kbps256;
        }
        if (bitrate >= 192) {
            return QualityTier.Kbps192;
        }
        return bitrate >= 128 ? QualityTier.Kbps128 : QualityTier.Other;
    }
}
