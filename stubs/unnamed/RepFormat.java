// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: an H.265 VPS rep_format.
package unnamed;

public final class RepFormat {
    public final int chromaFormatIdc;
    public final int bitDepthLuma;
    public final int bitDepthChroma;
    public final int width;
    public final int height;

    public RepFormat(int chromaFormatIdc, int bitDepthLuma, int bitDepthChroma, int width, int height) {
        this.chromaFormatIdc = chromaFormatIdc;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.width = width;
        this.height = height;
    }
}
