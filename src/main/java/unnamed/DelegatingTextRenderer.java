/*
 * Wraps a media3 TextRenderer and passes every Renderer call straight to it, so the player can
 * treat this object as an ordinary text renderer. Most methods only forward. enable and
 * replaceStream also record the stream offset, and render uses that offset to rebase the playback
 * position before forwarding it. The wrapped renderer is created once in the constructor and is
 * used for the whole life of this object.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;

import android.os.Looper;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.text.SubtitleDecoderFactory;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;

public final class DelegatingTextRenderer extends GeometryHelpers implements Renderer {
    /**
     * Offset from the latest enable or replaceStream call, kept so that render can work in
     * stream-relative time; it is zero until one of those runs.
     */
    public long streamOffsetUs;
    /**
     * The one delegate for all Renderer behaviour; subtitle cues reach the TextOutput on the given
     * looper's thread.
     */
    public final TextRenderer textRenderer;

    public DelegatingTextRenderer(TextOutput textOutput, Looper looper) {
        super((byte) 5);
        // The library's default factory picks a subtitle decoder from each track's format.
        SubtitleDecoderFactory subtitleDecoderFactory = SubtitleDecoderFactory.DEFAULT;
        this.textRenderer = new TextRenderer(textOutput, looper, subtitleDecoderFactory);
    }

    @Override
    public final void disable() {
        this.textRenderer.disable();
    }

    @Override
    public final void enable(RendererConfiguration rendererConfiguration, Format[] formats, SampleStream sampleStream, long j, boolean z, boolean z2, long j2, long j3, MediaSource.MediaPeriodId mediaPeriodId) throws ExoPlaybackException {
        // The getClass() calls throw NullPointerException on a null argument before any state
        // changes, so the delegate never sees a null here.
        rendererConfiguration.getClass();
        formats.getClass();
        sampleStream.getClass();
        mediaPeriodId.getClass();
        // Must be stored before the delegate is enabled, because render may use it as soon as the
        // renderer is active.
        this.streamOffsetUs = j3;
        this.textRenderer.enable(rendererConfiguration, formats, sampleStream, j, z, z2, j2, j3, mediaPeriodId);
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        RendererCapabilities result = this.textRenderer.getCapabilities();
        // Fails fast if the delegate ever returns null capabilities, so callers can rely on a
        // non-null result.
        result.getClass();
        return result;
    }

    @Override
    public final MediaClock getMediaClock() {
        return this.textRenderer.getMediaClock();
    }

    @Override
    public final String getName() {
        String name = this.textRenderer.getName();
        name.getClass();
        return name;
    }

    @Override
    public final long getReadingPositionUs() {
        return this.textRenderer.getReadingPositionUs();
    }

    @Override
    public final int getState() {
        return this.textRenderer.getState();
    }

    @Override
    public final SampleStream getStream() {
        return this.textRenderer.getStream();
    }

    @Override
    public final int getTrackType() {
        return this.textRenderer.getTrackType();
    }

    @Override
    public final void handleMessage(int i, Object obj) throws ExoPlaybackException {
        this.textRenderer.handleMessage(i, obj);
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return this.textRenderer.hasReadStreamToEnd();
    }

    @Override
    public final void init(int i, PlayerId playerId, Clock clock) {
        // The renderer index i is not checked; only the player id and clock must be non-null.
        playerId.getClass();
        clock.getClass();
        this.textRenderer.init(i, playerId, clock);
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return this.textRenderer.isCurrentStreamFinal();
    }

    @Override
    public final boolean isEnded() {
        return this.textRenderer.isEnded();
    }

    @Override
    public final boolean isReady() {
        return this.textRenderer.isReady();
    }

    @Override
    public final void maybeThrowStreamError() throws java.io.IOException {
        this.textRenderer.maybeThrowStreamError();
    }

    @Override
    public final void release() {
        this.textRenderer.release();
    }

    @Override
    public final void render(long renderPositionUs, long lastRenderTimeUs) {
        // Removes the offset, scales the stream-relative time by a factor of 1.0, and adds the
        // offset back. With renderPositionUs 5_000_000 and an offset of 1_000_000, that is
        // 4_000_000 × 1.0 + 1_000_000 = 5_000_000, so the delegate gets the same position.
        double scaledTime = (renderPositionUs - this.streamOffsetUs) * 1.0;
        // lastRenderTimeUs is forwarded without the offset adjustment.
        this.textRenderer.render((long) scaledTime + this.streamOffsetUs, lastRenderTimeUs);
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream sampleStream, long j, long j2, MediaSource.MediaPeriodId mediaPeriodId) throws ExoPlaybackException {
        formats.getClass();
        sampleStream.getClass();
        mediaPeriodId.getClass();
        // A new stream brings its own offset, which replaces the one from enable for later render
        // calls.
        this.streamOffsetUs = j2;
        this.textRenderer.replaceStream(formats, sampleStream, j, j2, mediaPeriodId);
    }

    @Override
    public final void reset() {
        this.textRenderer.reset();
    }

    @Override
    public final void resetPosition(long j, boolean z) throws ExoPlaybackException {
        this.textRenderer.resetPosition(j, z);
    }

    @Override
    public final void setCurrentStreamFinal() {
        this.textRenderer.setCurrentStreamFinal();
    }

    @Override
    public final void setTimeline(Timeline timeline) {
        timeline.getClass();
        this.textRenderer.setTimeline(timeline);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        this.textRenderer.start();
    }

    @Override
    public final void stop() {
        this.textRenderer.stop();
    }
}
