package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * media3's DecoderInputBuffer under the name FfmpegTextRenderer uses.
 */
public class InputBuffer extends DecoderInputBuffer {
    public InputBuffer(int bufferReplacementMode, int paddingSize) {
        super(bufferReplacementMode, paddingSize);
    }
}
