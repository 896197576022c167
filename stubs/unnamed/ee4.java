// Stand-in, written for this program, for the Compose library class that R8 named ee4 in this build: SliderDefaults.colors(thumbColor, activeTrackColor, inactiveTrackColor).
package unnamed;

public final class ee4 {
    private ee4() {
    }

    public static yd4 d(long thumbColor, long activeTrackColor, long inactiveTrackColor, ComposerImpl composer, int changed) {
        return new yd4(thumbColor, activeTrackColor, inactiveTrackColor);
    }
}
