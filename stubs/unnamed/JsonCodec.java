// Stand-in for material3's SwitchDefaults, written for this program, under the name the sleep-timer
// composables call it by: colors(checkedThumb, checkedTrack, ...), kept as the packed colours.
package unnamed;

public final class JsonCodec {
    private JsonCodec() {
    }

    public static long[] switchColors(long checkedThumbColor, long checkedTrackColor, long uncheckedThumbColor, long uncheckedTrackColor, ComposerImpl composer, int defaults) {
        return new long[]{checkedThumbColor, checkedTrackColor, uncheckedThumbColor, uncheckedTrackColor};
    }
}
