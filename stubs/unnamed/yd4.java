// Stand-in, written for this program, for the Compose library class that R8 named yd4 in this build: material3 SliderColors (thumb, active track, inactive track).
package unnamed;

public final class yd4 {
    public final long thumbColor;
    public final long activeTrackColor;
    public final long inactiveTrackColor;

    public yd4(long thumbColor, long activeTrackColor, long inactiveTrackColor) {
        this.thumbColor = thumbColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
    }
}
