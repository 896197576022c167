// Stand-in for material3's SliderDefaults, written for this program, under the name the sleep-timer
// composables use: colors(thumb, activeTrack, ...), kept as the packed colours.
package unnamed;

public final class SliderStyle {
    public static final SliderStyle instance = new SliderStyle();

    private SliderStyle() {
    }

    public static long[] colors(long thumbColor, long activeTrackColor, long inactiveTrackColor, ComposerImpl composer, int defaults) {
        return new long[]{thumbColor, activeTrackColor, inactiveTrackColor};
    }
}
