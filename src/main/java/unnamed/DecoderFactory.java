package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Builds the FFmpeg subtitle decoder for a media3 Format (FfmpegTextRenderer's decoder factory).
 */
public interface DecoderFactory extends Function1 {
}
