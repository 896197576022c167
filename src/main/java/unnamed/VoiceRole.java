package unnamed;

/**
 * The voice a singer label maps to (0 left, 1 neither side, 2 right) and whether it is a backing
 * part.
 */
public final class VoiceRole {
    public final byte alignment;
    public final boolean background;

    public VoiceRole(int alignment, boolean background) {
        this.alignment = (byte) alignment;
        this.background = background;
    }
}
