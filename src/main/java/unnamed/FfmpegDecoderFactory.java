/*
 * Turns a media3 Format into an FFmpeg subtitle decoder; invoke casts its argument to Format, and
 * any failure while building the decoder comes back as an IllegalStateException.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.Format;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegSubtitleDecoder;

/**
 * FfmpegTextRenderer's decoder factory: kind 0 opens an FFmpeg subtitle decoder for the format.
 */
public final class FfmpegDecoderFactory implements DecoderFactory {
    public final byte kind;
    public final Context context;

    public FfmpegDecoderFactory(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object format) {
        switch (this.kind) {
            // Only a default branch exists, so every kind, not just 0, builds a subtitle decoder.
            default:
                try {
                    return new FfmpegSubtitleDecoder((Format) format);
                } catch (Exception error) {
                    // The original exception is kept as the cause and its message is reused.
                    throw new IllegalStateException(error.getMessage(), error);
                }
        }
    }
}
