/*
 * Wraps FfmpegTextRenderer as a Renderer, forwarding almost every call to it unchanged after
 * null-checking the non-primitive arguments. A few calls differ: isReady always returns true,
 * isEnded reads the delegate's outputEnded field directly, and getName returns a fixed name.
 * render and resetPosition write position fields on the delegate before forwarding.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.text.TextOutput;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FfmpegTextRenderer2 extends GeometryHelpers implements Renderer {
   /**
    * Static, so one single-threaded executor is shared by every instance; its threads come from
    * NamedThreadFactory((byte)0).
    */
   public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte)0));
   /**
    * Receives each forwarded call; it is created once per wrapper and never replaced.
    */
   public final FfmpegTextRenderer delegate;

   public FfmpegTextRenderer2(Context context, TextOutput output, Looper looper) {
      super((byte)5);
      // Passes context.getApplicationContext() rather than the given context; a null application
      // context fails here with NullPointerException.
      delegate = new FfmpegTextRenderer(Objects.requireNonNull(context.getApplicationContext()), output, looper);
   }

   @Override public void disable() { delegate.disable(); }

   @Override
   public void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream,
                      long positionUs, boolean joining, boolean mayRenderStartOfStream,
                      long startPositionUs, long offsetUs,
                      androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId
   ) throws ExoPlaybackException {
      // The getClass calls fail fast with NullPointerException on a null argument, before anything
      // reaches the delegate.
      configuration.getClass();
      formats.getClass();
      stream.getClass();
      mediaPeriodId.getClass();
      delegate.enable(
              configuration,
              formats,
              stream,
              positionUs,
              joining,
              mayRenderStartOfStream,
              startPositionUs,
              offsetUs,
              mediaPeriodId
      );
   }

   @Override
   public RendererCapabilities getCapabilities() {
      RendererCapabilities capabilities = delegate.getCapabilities();
      // Fails with NullPointerException if the delegate returns null capabilities, instead of
      // passing null on.
      capabilities.getClass();
      return capabilities;
   }

   @Override public MediaClock getMediaClock() { return delegate.getMediaClock(); }

   @Override
   public String getName() {
      // The name is fixed to the delegate's class name, not this wrapper's.
      return "FfmpegTextRenderer";
   }

   @Override
   public long getReadingPositionUs() {
      return delegate.getReadingPositionUs();
   }

   @Override
   public int getState() {
      return delegate.getState();
   }

   @Override
   public SampleStream getStream() {
      return delegate.getStream();
   }

   @Override
   public int getTrackType() {
      return delegate.getTrackType();
   }

   @Override
   public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
      delegate.handleMessage(messageType, message);
   }

   @Override public boolean hasReadStreamToEnd() { return delegate.hasReadStreamToEnd(); }

   @Override
   public void init(int index, PlayerId playerId, Clock clock) {
      playerId.getClass();
      clock.getClass();
      delegate.init(index, playerId, clock);
   }

   @Override public boolean isCurrentStreamFinal() { return delegate.isCurrentStreamFinal(); }

   @Override
   public boolean isEnded() {
      // Reads the delegate's field instead of calling its isEnded, so ending depends only on
      // whether outputEnded is set.
      return delegate.outputEnded;
   }

   @Override
   public boolean isReady() {
      // Always ready, whatever state the delegate is in.
      return true;
   }

   @Override public void maybeThrowStreamError() throws java.io.IOException { delegate.maybeThrowStreamError(); }

   @Override
   public void render(long positionUs, long elapsedRealtimeUs) {
      // Records the raw position on the delegate, then maps the position around the stream offset
      // by a factor of 1.0. With offset 1000 and position 5000, (5000 − 1000) × 1.0 + 1000 = 5000,
      // so the delegate gets the same position whenever the values fit exactly in a double.
      long offsetUs = delegate.streamOffsetUs();
      delegate.lastRenderPositionUs = positionUs;
      long adjustedPositionUs = (long) ((positionUs - offsetUs) * 1.0) + offsetUs;

      delegate.render(adjustedPositionUs, elapsedRealtimeUs);
   }

   @Override
   public void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) throws ExoPlaybackException {
      formats.getClass();
      stream.getClass();
      mediaPeriodId.getClass();
      delegate.replaceStream(formats, stream, startPositionUs, offsetUs, mediaPeriodId);
   }

   @Override public void reset() { delegate.reset(); }

   @Override
   public void resetPosition(long positionUs, boolean joining) throws ExoPlaybackException {
      // Uses the same mapping as render: with offset 1000 and position 3000, the pending reset
      // becomes 1000 + 2000 = 3000. It is stored before the delegate's resetPosition runs.
      long offsetUs = (long)(1d * (positionUs - delegate.streamOffsetUs()));
      delegate.pendingResetPositionUs = delegate.streamOffsetUs() + offsetUs;
      delegate.resetPosition(positionUs, joining);
   }

   @Override
   public void setCurrentStreamFinal() {
      delegate.setCurrentStreamFinal();
   }

   @Override
   public void setTimeline(Timeline timeline) {
      timeline.getClass();
      delegate.setTimeline(timeline);
   }

   @Override public void start() throws ExoPlaybackException { delegate.start(); }

   @Override public void stop() { delegate.stop(); }
}
