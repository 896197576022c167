// Stand-in for NextLib's FFmpeg subtitle decoder (outside code, package of the NextLib media3
// extension). The NextLib AAR the build uses (nextlib-media3ext 1.8.0-0.9.0) has no subtitle
// decoder and its native part does not load on the host, so construction fails the way NextLib's
// decoders fail without their native libraries; FfmpegTextRenderer then logs the failure and shows
// no FFmpeg-decoded subtitles. The members are the ones FfmpegTextRenderer calls: e queues a sample,
// k returns the cues at a position (null when unchanged), f the end time of the decoded cues, h
// flushes and close releases.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import androidx.media3.common.Format;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfmpegSubtitleDecoder {
    public final Format format;
    private long endTimeUs = -9223372036854775807L;

    public FfmpegSubtitleDecoder(Format format) throws FfmpegDecoderException {
        if (!FfmpegLibrary.isAvailable() || !FfmpegLibrary.supportsFormat(format.sampleMimeType)) {
            throw new FfmpegDecoderException("Failed to load decoder native libraries.");
        }
        // The subtitle decoder's native part is not in the AAR either.
        throw new FfmpegDecoderException("No FFmpeg subtitle decoder for " + format.sampleMimeType);
    }

    public boolean e(ByteBuffer data, long timeUs, long subsampleOffsetUs) {
        return false;
    }

    public List k(int width, long positionUs, int height) {
        return null;
    }

    public long f() {
        return endTimeUs;
    }

    public void h() {
        endTimeUs = -9223372036854775807L;
    }

    public void close() {
    }
}
