// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: a parsed H.265 sequence parameter set.
package unnamed;

public final class H265Sps {
    public final int maxSubLayersMinus1;
    public final ProfileTierLevel profileTierLevel;
    public final int bitDepthLumaMinus8;
    public final int bitDepthChromaMinus8;
    public final int width;
    public final int height;
    public final int decodedWidth;
    public final int decodedHeight;
    public final float pixelWidthHeightRatio;
    public final int maxNumReorderPics;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public H265Sps(int maxSubLayersMinus1, ProfileTierLevel profileTierLevel, int bitDepthLumaMinus8,
            int bitDepthChromaMinus8, int width, int height, int decodedWidth, int decodedHeight,
            float pixelWidthHeightRatio, int maxNumReorderPics, int colorSpace, int colorRange, int colorTransfer) {
        this.maxSubLayersMinus1 = maxSubLayersMinus1;
        this.profileTierLevel = profileTierLevel;
        this.bitDepthLumaMinus8 = bitDepthLumaMinus8;
        this.bitDepthChromaMinus8 = bitDepthChromaMinus8;
        this.width = width;
        this.height = height;
        this.decodedWidth = decodedWidth;
        this.decodedHeight = decodedHeight;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.maxNumReorderPics = maxNumReorderPics;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
