// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: a parsed H.264 sequence parameter set.
package unnamed;

public final class SpsData {
    public final int profileIdc;
    public final int constraintsFlagsAndReservedZero2Bits;
    public final int levelIdc;
    public final int seqParameterSetId;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final int bitDepthLumaMinus8;
    public final int bitDepthChromaMinus8;
    public final boolean separateColorPlaneFlag;
    public final boolean frameMbsOnlyFlag;
    public final int frameNumLength;
    public final int picOrderCountType;
    public final int picOrderCntLsbLength;
    public final boolean deltaPicOrderAlwaysZeroFlag;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final int maxNumReorderFrames;

    public SpsData(int profileIdc, int constraintsFlagsAndReservedZero2Bits, int levelIdc, int seqParameterSetId,
            int width, int height, float pixelWidthHeightRatio, int bitDepthLumaMinus8, int bitDepthChromaMinus8,
            boolean separateColorPlaneFlag, boolean frameMbsOnlyFlag, int frameNumLength, int picOrderCountType,
            int picOrderCntLsbLength, boolean deltaPicOrderAlwaysZeroFlag, int colorSpace, int colorRange,
            int colorTransfer, int maxNumReorderFrames) {
        this.profileIdc = profileIdc;
        this.constraintsFlagsAndReservedZero2Bits = constraintsFlagsAndReservedZero2Bits;
        this.levelIdc = levelIdc;
        this.seqParameterSetId = seqParameterSetId;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.bitDepthLumaMinus8 = bitDepthLumaMinus8;
        this.bitDepthChromaMinus8 = bitDepthChromaMinus8;
        this.separateColorPlaneFlag = separateColorPlaneFlag;
        this.frameMbsOnlyFlag = frameMbsOnlyFlag;
        this.frameNumLength = frameNumLength;
        this.picOrderCountType = picOrderCountType;
        this.picOrderCntLsbLength = picOrderCntLsbLength;
        this.deltaPicOrderAlwaysZeroFlag = deltaPicOrderAlwaysZeroFlag;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.maxNumReorderFrames = maxNumReorderFrames;
    }
}
