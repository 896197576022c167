// Stand-in for media3's AacUtil.Config, written for this program: sample rate, channel count and codecs of an AAC stream.
package unnamed;

public final class AudioConfig {
    public final int sampleRateHz;
    public final int channelCount;
    public final String codecs;

    public AudioConfig(int sampleRateHz, int channelCount, String codecs) {
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
