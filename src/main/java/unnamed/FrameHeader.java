package unnamed;

/** The first MPEG Layer III frame header found in a buffer: its offset, kbps, Hz and mode. */
public final class FrameHeader {
    public final int position;
    public final int bitrate;
    public final int sampleRate;
    public final boolean mpeg1;
    public final boolean mono;

    public FrameHeader(int position, int bitrate, int sampleRate, boolean mpeg1, boolean mono) {
        this.position = position;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.mpeg1 = mpeg1;
        this.mono = mono;
    }
}
