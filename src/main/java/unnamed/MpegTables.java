package unnamed;

/** MPEG audio Layer III tables: bitrates in kbps by index, sample rates in Hz by version. */
public final class MpegTables {
    public static final int[] mpeg1Bitrates = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    public static final int[] mpeg2Bitrates = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
    /** Rows: MPEG-1, MPEG-2, MPEG-2.5. */
    public static final int[][] sampleRates = {{44100, 48000, 32000}, {22050, 24000, 16000}, {11025, 12000, 8000}};
}
