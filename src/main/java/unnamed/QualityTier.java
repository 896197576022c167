package unnamed;

/**
 * The bitrate tiers of the library overview's quality breakdown. qualityColor and
 * qualityLabelRes map them by ordinal: 0 unknown, 1 320 kbps, 2 256, 3 192, 4 128, 5 other.
 */
public enum QualityTier {
    Unknown, Kbps320, Kbps256, Kbps192, Kbps128, Other;
}
