// Stand-in, written for this program, for the media3 class that R8 named rx0 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: DtsUtil.DtsHeader.
package unnamed;

public final class rx0 {
    public final int channelCount;
    public final long frameDurationUs;
    public final String a;
    public final int sampleRate;
    public final int frameSize;

    public rx0(int channelCount, long frameDurationUs, String mimeType, int sampleRate, int frameSize) {
        this.channelCount = channelCount;
        this.frameDurationUs = frameDurationUs;
        this.a = mimeType;
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
    }
}
