/*
 * Renders subtitle tracks in a media3 player by decoding them through an FFmpeg subtitle decoder
 * and posting cue groups to a TextOutput. The player calls render repeatedly: each call reads
 * samples from the stream, passes those due within about a second to the decoder, and then asks
 * the decoder for the cues at the current position. The decoder is built lazily on a background
 * executor through a DecoderLoader that both threads reach under the loader's lock. Format
 * changes, stream changes, disabling and some seeks release the decoder and clear all input state,
 * and position resets decide whether queued input can be kept. Cue updates are posted to a Handler
 * so that only the latest pending update is delivered.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.text.CueGroup;
import kotlin.collections.EmptyList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.text.TextOutput;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegLibrary;
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegSubtitleDecoder;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Reports support only through supportsFormat; it accepts SSA, PGS, VobSub, DVB and other text
 * MIME types and hands decoding of those four formats to FFmpeg.
 */
public final class FfmpegTextRenderer extends BaseRenderer {
    public final DecoderFactory decoderFactory;
    /**
     * Present only once decodeInputSample has taken a decoder from a finished loader; it stays
     * null while loading is in progress or after loading failed.
     */
    public FfmpegSubtitleDecoder subtitleDecoder;
    /**
     * Non-null while a decoder is being built on the background executor; it is cleared when the
     * decoder is taken or released.
     */
    public DecoderLoader decoderLoader;
    public final TextOutput textOutput;
    public final Handler handler;
    public final FormatHolder formatHolder;
    public final InputBuffer inputBuffer;
    /**
     * Set when the source reports end of stream; once set, render stops reading more samples.
     */
    public boolean inputEnded;
    public boolean outputEnded;
    public int videoWidth;
    public int videoHeight;
    /**
     * Position of the last render call, or the unset sentinel after a release; onPositionReset
     * compares the new position with it to decide whether queued input is still valid.
     */
    public long lastResetPositionUs;
    /**
     * Once a load returns no decoder, later samples are dropped without a new attempt until
     * releaseDecoder clears this flag.
     */
    public boolean decoderInitFailed;
    /**
     * When set, onPositionReset uses it in place of the reset position and then clears it.
     */
    public long pendingResetPositionUs;

    public FfmpegTextRenderer(Context context, TextOutput textOutput, Looper looper) {
        // Track type 3 is the media3 text track type.
        super(3);
        DecoderFactory decoderFactory = new FfmpegDecoderFactory(context, (byte) 0);
        this.textOutput = textOutput;
        this.decoderFactory = decoderFactory;
        this.handler = new Handler(looper);
        this.formatHolder = new FormatHolder();
        this.inputBuffer = new InputBuffer(2, 0);
        // Default frame size for the decoder until a video size message arrives.
        this.videoWidth = 1280;
        this.videoHeight = 720;
        // The media3 unset-time sentinel, meaning no reset has happened yet.
        long j = -9223372036854775807L;
        this.lastResetPositionUs = j;
        this.pendingResetPositionUs = j;
    }

    @Override
    public final String getName() {
        return "FfmpegTextRenderer";
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    /**
     * Always ready, so the player never waits on subtitles while buffering.
     */
    @Override
    public final boolean isReady() {
        return true;
    }

    public Format format;
    /**
     * True while inputBuffer holds a sample that has been read but not yet passed to the decoder.
     */
    public boolean inputPending;

    public long lastRenderPositionUs;

    /**
     * Returns a media3 format support level: 4 handled, 2 unsupported DRM, 1 unsupported subtype,
     * 0 unsupported type. For example, encrypted SSA gives 2, SSA with FFmpeg loaded gives 4, and
     * PGS gives 4 only when FFmpeg reports support for it.
     */
    @Override
    public final int supportsFormat(Format bb) {
        String mimeType = bb.sampleMimeType;
        boolean isSsa = KotlinSupport.areEqual(mimeType, "text/x-ssa");
        // Starts as unsupported subtype, which remains the answer for the four FFmpeg formats when
        // the library is missing or does not support the format.
        int i = 1;
        if (!isSsa && !KotlinSupport.areEqual(mimeType, "application/pgs") && !KotlinSupport.areEqual(mimeType, "application/vobsub")
                && !KotlinSupport.areEqual(mimeType, "application/dvbsubs")) {
            // Other text MIME types keep level 1 instead of 4; non-text types fall to 0.
            if (!MimeTypes.isText(mimeType)) {
                i = 0;
            }
        } else if (bb.cryptoType != 0) {
            i = 2;
        } else if (FfmpegLibrary.isAvailable()) {
            if (!KotlinSupport.areEqual(mimeType, "text/x-ssa")) {
                if (FfmpegLibrary.supportsFormat(mimeType)) {
                    i = 4;
                }
            } else {
                i = 4;
            }
        }
        return RendererCapabilities.create(i);
    }

    @Override
    public final void onDisabled() {
        releaseDecoder();
        updateOutput(getStreamOffsetUs(), EmptyList.INSTANCE);
        this.format = null;
    }

    /**
     * Decides after a seek whether the decoder and queued input can stay. For example, with
     * lastResetPositionUs at 2 s and a pending sample at 3 s, a seek to 2.5 s keeps the input,
     * while a seek back to 1 s releases the decoder.
     */
    @Override
    public final void onPositionReset(long j, boolean z, boolean z2) {
        long positionUs = this.pendingResetPositionUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = j;
        }
        this.pendingResetPositionUs = -9223372036854775807L;
        long l2 = this.lastResetPositionUs;
        InputBuffer buffer = this.inputBuffer;
        // The pending input can be kept when seeking forward within what was already queued.
        boolean canKeepInput = positionUs >= l2 && (this.inputEnded || this.inputPending && positionUs <= buffer.timeUs || positionUs == l2);
        Format bb = this.format;
        // While an SSA decoder is still loading, the loader is kept and only the state flags are
        // reset. A pending sample later than the seek target is dropped, but only when the
        // format's second init data entry exists and is not empty.
        if (KotlinSupport.areEqual(bb != null ? bb.sampleMimeType : null, "text/x-ssa") && this.decoderLoader != null) {
            Format current = this.format;
            if (current != null) {
                List initializationData = current.initializationData;
                if (initializationData != null) {
                    byte[] header = (byte[]) ListUtils.getOrNull(1, initializationData);
                    if (header != null && header.length != 0 && this.inputPending && buffer.timeUs > j) {
                        buffer.clear();
                        this.inputPending = false;
                    }
                }
            }
            this.inputEnded = false;
            this.outputEnded = false;
        } else if (this.subtitleDecoder != null) {
            Format current = this.format;
            // SSA keeps its decoder on any seek; other formats keep it only when canKeepInput is
            // true. The pending sample is decoded before the decoder's h call, and then the buffer
            // and flags are cleared.
            if (KotlinSupport.areEqual(current != null ? current.sampleMimeType : null, "text/x-ssa") || canKeepInput) {
                if (this.inputPending) {
                    decodeInputSample();
                }
                FfmpegSubtitleDecoder decoder = this.subtitleDecoder;
                if (decoder != null) {
                    decoder.h();
                }
                buffer.clear();
                this.inputPending = false;
                this.inputEnded = false;
                this.outputEnded = false;
            } else {
                releaseDecoder();
            }
        } else {
            releaseDecoder();
        }
        // Always clears the cues shown, at the reset position.
        updateOutput(j, EmptyList.INSTANCE);
    }

    /**
     * Removes any cue update still posted, so none reaches the output after release.
     */
    @Override
    public final void onRelease() {
        releaseDecoder();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A subsample offset other than Long.MAX_VALUE is shifted by the new stream's offset j2. For
     * example, 500 with j2 = 1,000,000 gives 1,000,500.
     */
    @Override
    public final void onStreamChanged(Format[] formats, long j, long j2, MediaSource.MediaPeriodId mediaPeriodId) {
        Format bb = formats[0];
        if (bb.subsampleOffsetUs != Long.MAX_VALUE) {
            Format.Builder builder = bb.buildUpon();
            builder.setSubsampleOffsetUs(bb.subsampleOffsetUs + j2);
            bb = builder.build();
        }
        this.format = bb;
        // A new stream always gets a fresh decoder and an empty cue list.
        releaseDecoder();
        updateOutput(j, EmptyList.INSTANCE);
    }

    @Override
    public final void render(long j, long j2) {
        if (isCurrentStreamFinal() && getStreamEndPositionUs() != -9223372036854775807L
                && this.lastRenderPositionUs - getStreamOffsetUs() >= getStreamEndPositionUs()) {
            if (!this.outputEnded) {
                updateOutput(this.lastRenderPositionUs, EmptyList.INSTANCE);
            }
            this.outputEnded = true;
            return;
        }
        // Reads at most 100 samples per render call, so a long burst of input cannot block the
        // playback thread.
        for (int i = 0; i < 100; i++) {
            InputBuffer buffer = this.inputBuffer;
            // A new sample is read only when none is waiting and the input has not ended, because
            // inputBuffer holds a single sample.
            if (!this.inputPending && !this.inputEnded) {
                buffer.clear();
                FormatHolder holder = this.formatHolder;
                int readSource = readSource(holder, buffer, 0);
                // -5: format read, -4: buffer read, -3: nothing read
                if (readSource != -5) {
                    if (readSource != -4) {
                        if (readSource == -3) {
                            break;
                        }
                    } else if (buffer.isEndOfStream()) {
                        this.inputEnded = true;
                    } else {
                        buffer.flip();
                        this.inputPending = true;
                    }
                } else {
                    // A format that differs from the current one in MIME type, initialization data
                    // or metadata releases the decoder so that it is rebuilt for the new format;
                    // an identical format keeps it.
                    Format newFormat = holder.format;
                    if (newFormat == null) {
                        ErrorReporter.fail("Required value was null.");
                        return;
                    }
                    Format current = this.format;
                    if (KotlinSupport.areEqual(newFormat.sampleMimeType, current != null ? current.sampleMimeType : null)) {
                        if (KotlinSupport.areEqual(newFormat.initializationData, current != null ? current.initializationData : null)) {
                            if (!KotlinSupport.areEqual(newFormat.metadata, current != null ? current.metadata : null)) {
                                releaseDecoder();
                            }
                        } else {
                            releaseDecoder();
                        }
                    } else {
                        releaseDecoder();
                    }
                    this.format = newFormat;
                }
            }
            // Samples are decoded at most one second ahead of the position. For example, at j =
            // 5,000,000 a sample at 5,800,000 is decoded now, while one at 6,200,000 waits and
            // ends the loop.
            if (this.inputPending && buffer.timeUs <= 1000000L + j) {
                decodeInputSample();
            }
            if (this.inputPending || this.inputEnded) {
                break;
            }
        }
        // A null cue list from the decoder leaves the current output in place. Output ends only
        // when the input has ended, nothing is pending and the position has reached the decoder's
        // f value; with no decoder, output ends together with the input.
        FfmpegSubtitleDecoder decoder = this.subtitleDecoder;
        if (decoder != null) {
            List cues = decoder.k(videoWidth, j, videoHeight);
            if (cues != null) {
                updateOutput(j, cues);
            }
            this.outputEnded = this.inputEnded && !this.inputPending && j >= decoder.f();
        } else {
            this.outputEnded = this.inputEnded;
        }
        // Recorded so that the next onPositionReset can compare the seek target with this
        // position.
        this.lastResetPositionUs = j;
    }

    /**
     * The first sample starts the decoder load on the executor and stays pending, so render calls
     * this again on later passes until the loader is ready. Each successful call consumes the
     * sample whether or not the decoder accepts it.
     */
    public final void decodeInputSample() {
        Format format = this.format;
        if (format != null) {
            if (decoderInitFailed) {
                inputPending = false;
                return;
            }
            if (this.subtitleDecoder == null) {
                DecoderLoader decoderLoader = this.decoderLoader;
                if (decoderLoader == null) {
                    decoderLoader = new DecoderLoader(new DispatchingLambda(this, format, (byte) 23));
                    this.decoderLoader = decoderLoader;
                    FfmpegTextRenderer2.EXECUTOR.execute(decoderLoader);
                }
                if (!decoderLoader.ready) {
                    return;
                }
                FfmpegSubtitleDecoder loaded;
                // The loader thread and releaseDecoder also use this lock, and the decoder field
                // is set to null so that only one side ends up owning the decoder.
                synchronized (decoderLoader) {
                    loaded = decoderLoader.decoder;
                    decoderLoader.decoder = null;
                }
                this.subtitleDecoder = loaded;
                this.decoderLoader = null;
                // A null decoder marks the load as failed and drops the current sample.
                if (loaded == null) {
                    decoderInitFailed = true;
                    inputPending = false;
                    return;
                }
                Logger.info("FfmpegTextRenderer", "Initialized " + format.sampleMimeType);
            }
            FfmpegSubtitleDecoder decoder2 = this.subtitleDecoder;
            if (decoder2 != null) {
                // The timing argument is the format's subsample offset when one is set, and
                // otherwise the sample's own time.
                long streamEndTimeUs = (format.subsampleOffsetUs == Long.MAX_VALUE) ? this.inputBuffer.timeUs : format.subsampleOffsetUs;
                InputBuffer sample = this.inputBuffer;
                ByteBuffer buffer = sample.data;
                if (buffer != null) {
                    // Encrypted samples and samples larger than 16 MiB are dropped.
                    if (sample.isEncrypted() || buffer.remaining() > 16777216
                            || !decoder2.e(buffer, this.inputBuffer.timeUs, streamEndTimeUs)) {
                        Logger.warn("FfmpegTextRenderer", "Ignoring malformed subtitle sample");
                    }
                    // The sample is consumed even when it is rejected, so a bad sample cannot
                    // stall the read loop.
                    inputPending = false;
                    return;
                }
                ErrorReporter.fail("Required value was null.");
                return;
            }
            ErrorReporter.fail("Required value was null.");
            return;
        }
        ErrorReporter.fail("Required value was null.");
    }

    /**
     * Tears down both a loading decoder and a loaded one and resets all input state, so the next
     * sample starts a fresh load.
     */
    public final void releaseDecoder() {
        DecoderLoader loader = this.decoderLoader;
        if (loader != null) {
            // Setting cancelled and closing under the loader's lock means a decoder built by the
            // loader thread is closed here rather than lost.
            synchronized (loader) {
                loader.cancelled = true;
                FfmpegSubtitleDecoder h = loader.decoder;
                if (h != null) {
                    h.close();
                }

                loader.decoder = null;
            }
        }
        this.decoderLoader = null;
        // Clears a failed load so that the next stream or format gets a new attempt.
        this.decoderInitFailed = false;

        FfmpegSubtitleDecoder h = this.subtitleDecoder;
        if (h != null) {
            h.close();
        }
        this.subtitleDecoder = null;

        this.lastResetPositionUs = -9223372036854775807L;

        InputBuffer inputBuffer = this.inputBuffer;
        inputBuffer.clear();

        this.inputPending = false;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    /** The stream offset, for the wrapper that forwards to this renderer. */
    public final long streamOffsetUs() {
        return getStreamOffsetUs();
    }

    /**
     * End of the current stream in stream time. media3 1.9's BaseRenderer keeps no stream end, so
     * it is unknown (C.TIME_UNSET) and the output ends with the input instead.
     */
    public final long getStreamEndPositionUs() {
        return -9223372036854775807L;
    }

    /**
     * Shrinks the frame to fit within 1920x1080 without enlarging it. For example, 3840x2160
     * becomes 1920x1080 (scale 0.5), a portrait 1080x1920 becomes 607x1080 (scale 0.5625), and
     * 1280x720 stays the same; a zero or negative size is ignored.
     */
    public final void setVideoSize(int width, int height) {
        if (width > 0 && height > 0) {
            double min = Math.min(1d, Math.min(1920d / width, 1080d / height));
            videoWidth = Math.max(1, (int) (width * min));
            videoHeight = Math.max(1, (int) (height * min));
        }
    }

    /**
     * The cue group's time is the render position minus the stream offset; for example, 10,000,000
     * with an offset of 1,000,000 gives 9,000,000.
     */
    public final void updateOutput(long j, List list) {
        long streamOffsetUs = getStreamOffsetUs();
        SwitchTask task = new SwitchTask(this, list, new CueGroup(list, j - streamOffsetUs), (byte) 9);
        Handler handler = this.handler;
        if (handler == null) {
            task.run();
        } else {
            // Removes earlier updates that have not yet run, so the output jumps to the newest
            // cues instead of replaying stale ones.
            handler.removeCallbacksAndMessages(null);
            handler.post(task);
        }
    }

    /**
     * Message 14 carries a VideoSize and message 10001 an Android Size, and both update the
     * decoder frame size; every other message goes to BaseRenderer. getClass fails on a null
     * payload before the cast.
     */
    @Override
    public final void handleMessage(int messageType, Object message) throws ExoPlaybackException {
        if (messageType != 14) {
            if (messageType != 10001) {
                super.handleMessage(messageType, message);
                return;
            }
            message.getClass();
            Size size = (Size) message;
            int width = size.getWidth();
            int height = size.getHeight();
            setVideoSize(width, height);
            return;
        }
        message.getClass();
        VideoSize videoSize = (VideoSize) message;
        int width2 = videoSize.width;
        int height2 = videoSize.height;
        setVideoSize(width2, height2);
    }
}
