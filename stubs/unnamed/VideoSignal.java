// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: an H.265 VPS video signal info.
package unnamed;

public final class VideoSignal {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public VideoSignal(int colorSpace, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
