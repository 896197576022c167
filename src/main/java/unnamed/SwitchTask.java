/*
 * A single Runnable class that carries a kind byte and three untyped operands, and when run
 * performs the deferred step chosen by kind. The steps are calls into audio, video, DRM, preload
 * and ad-insertion helpers, an action-mode start, emoji font loading, cue delivery, session custom
 * commands, media buttons, session release, and future result chaining. The operands' runtime
 * types must match the casts in the chosen case, or run fails with ClassCastException. Bytes
 * outside 0..16 fall through to the default branch.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchTask implements Runnable {
    /**
     * Selects the branch in run; what each operand field holds depends on this value.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Constructor for kind 10. The first parameter is ignored, and host, sessionId and args become
     * the operands for sending a custom command.
     */
    public SwitchTask(ControllerContext unused, SessionController host, String sessionId, Bundle args) {
        kind = 10;
        first = host;
        second = sessionId;
        third = args;
    }

    public SwitchTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                ((ActionModeController) this.first).actionMode = ((ActionModeController) this.first).view.startActionMode(new ActionModeCallbackAdapter((ActionModeListener) this.second), 1);
                // A null action mode means the view did not start one, so the handle in third is
                // closed.
                if (((ActionModeController) this.first).actionMode == null) {
                    ((ActionModeHandle) this.third).close();
                }
                return;
            case 1:
                // Kinds 1 to 4, 6, 7, 14 and the default only cast the operands and pass them to a
                // static method of the named class.
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.first, (InputFormat) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 2:
                AudioTrackAudioOutput.a((AudioTrack) this.first, (Handler) this.second, (AudioOutputListener) this.third);
                return;
            case 3:
                BasePreloadManager.e((BasePreloadManager) this.first, (PreloadEntry) this.second, (MediaSource) this.third);
                return;
            case 4:
                PreloadFailure preloadFailure = (PreloadFailure) this.third;
                BasePreloadManager.c((BasePreloadManager) this.first, (PreloadEntry) this.second, preloadFailure);
                return;
            case 5:
                final PendingRequest pendingRequest = (PendingRequest) this.first;
                SessionCore sessionCore = (SessionCore) this.second;
                final RequestCallback requestCallback = (RequestCallback) this.third;
                // The request is not run here: a QueuedRunnable with tag 7 is passed to
                // Constants.postOrRun along with the session's application handler.
                Constants.postOrRun(sessionCore.applicationHandler, new QueuedRunnable(pendingRequest, requestCallback, (byte) 7));
                return;
            case 6:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second, (Exception) this.third);
                return;
            case 7:
                KeyRequestInfo keyRequestInfo = (KeyRequestInfo) this.third;
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second, keyRequestInfo);
                return;
            case 8:
                RenderResult renderResult = (RenderResult) this.first;
                CommonUtils commonUtils = (CommonUtils) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontConfig fontConfig = FontConfigs.create((Context) renderResult.context);
                    if (fontConfig == null) {
                        // This throw is inside the try, so a missing font config ends in the same
                        // catch as any load failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) fontConfig.loader;
                    // The executor is assigned under the loader's lock before load is called.
                    synchronized (fontMetadataLoader.lock) {
                        fontMetadataLoader.executor = threadPoolExecutor;
                    }
                    fontConfig.loader.load(new LoadCallback(commonUtils, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    ((CommonUtils) this.second).onFailure(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 9:
                FfmpegTextRenderer ffmpegTextRenderer = (FfmpegTextRenderer) this.first;
                List list = (List) this.second;
                CueSet cueSet = (CueSet) this.third;
                TextOutput textOutput = ffmpegTextRenderer.textOutput;
                // The list is delivered first, then the cue set, to the same output.
                textOutput.onCues(list);
                textOutput.onCues(cueSet);
                return;
            case 10:
                SessionController sessionController = (SessionController) this.first;
                String str = (String) this.second;
                Bundle bundle = (Bundle) this.third;
                sessionController.checkThread();
                PlayerApi2 playerApi2 = sessionController.impl;
                // A disconnected controller is searched against an empty command set.
                Iterator iterator = (!playerApi2.isConnected() ? CommandSet.EMPTY : playerApi2.getAvailableCommands()).commands.iterator();
                CustomLayout next;
                // find an available custom command with the requested action
                do {
                    if (iterator.hasNext()) {
                        next = (CustomLayout) iterator.next();
                    } else {
                        next = null;
                    }
                } while (next != null && (next.commandCode != 0 || !next.customAction.equals(str)));
                // An action that is not listed is sent only if CommandFilter allows it; otherwise
                // the task ends without sending anything.
                if (next == null && !CommandFilter.isAllowed(str)) {
                    return;
                }
                CustomLayout customLayout = new CustomLayout(str, bundle);
                sessionController.checkThread();
                ListenableResult listenableResult;
                if (playerApi2.isConnected()) {
                    listenableResult = playerApi2.sendCustomCommand(customLayout, bundle);
                } else {
                    // Without a connection the result is an already-completed future carrying
                    // status -100.
                    listenableResult = ImmediateFutures.immediateFuture(new ResultStatus(-100));
                }
                // The result listener runs on SameThreadExecutor.
                listenableResult.addListener(new ListenerRunnable(listenableResult, new CommandResultHandler(str, (byte) 2), (byte) 0), SameThreadExecutor.INSTANCE);
                return;
            case 11:
                SessionCore sessionCore2 = (SessionCore) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                SessionPlayerListener playerListener = sessionCore2.playerListener;
                if (playerListener != null) {
                    sessionCore2.player.removeListener(playerListener);
                }
                // The shared flag lets only the first of several release tasks release the
                // holders, while every task still counts the latch down.
                if (atomicBoolean.compareAndSet(false, true)) {
                    sessionCore2.sessionHolder.release();
                    sessionCore2.legacyHolder.release();
                }
                countDownLatch.countDown();
                return;
            case 12:
                MediaButtonRequest mediaButtonRequest = (MediaButtonRequest) this.first;
                ControllerRecord controllerRecord = (ControllerRecord) this.second;
                KeyEvent keyEvent = (KeyEvent) this.third;
                SessionCore sessionCore3 = (SessionCore) mediaButtonRequest.session;
                boolean trusted = sessionCore3.isTrustedController(controllerRecord);
                SessionHolder2 sessionHolder2 = sessionCore3.sessionHolder;
                // Trusted controllers have the key event handled directly; others get a dispatch
                // with code 1 on their own channel. pendingTask is cleared either way.
                if (trusted) {
                    sessionCore3.handleMediaButton(keyEvent, false, false);
                } else {
                    sessionHolder2.dispatch(1, new SessionCommandHandler(sessionHolder2, (byte) 0), controllerRecord.channel, true);
                }
                mediaButtonRequest.pendingTask = null;
                return;
            case 13:
                SessionCore sessionCore4 = (SessionCore) this.first;
                PlayerTask playerTask = (PlayerTask) this.third;
                // A released session skips the task; otherwise the thread is verified before the
                // task runs on the player.
                if (!sessionCore4.isReleased()) {
                    sessionCore4.verifyThread();
                    Flows.runOnPlayer(sessionCore4.player, playerTask);
                    return;
                }
                return;
            case 14:
                LicenseHeaders licenseHeaders = (LicenseHeaders) this.third;
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.first, (AdPlaybackInfo) this.second, licenseHeaders);
                return;
            case 15:
                ListenableResult listenableResult2 = (ListenableResult) this.first;
                BaseFuture future = (SettableResult) this.second;
                ResultFunction resultFunction = (ResultFunction) this.third;
                Object done;
                try {
                    // Cancellation cancels the output future. An ExecutionException passes on its
                    // cause, or itself when the cause is null, and other runtime failures become
                    // the output's exception.
                    done = ImmediateFutures.getDone(listenableResult2);
                } catch (CancellationException unused) {
                    future.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    future.setException(cause);
                    return;
                } catch (RuntimeException | Error e2) {
                    future.setException(e2);
                    return;
                }
                try {
                    // An exception from the function also lands in the output future instead of
                    // escaping run.
                    future.set(resultFunction.apply(done));
                    return;
                } catch (Throwable th2) {
                    future.setException(th2);
                    return;
                }
            case 16:
                BaseFuture future2 = (SettableResult) this.first;
                QueuedRunnable queuedRunnable = (QueuedRunnable) this.second;
                ResultStatus resultStatus = (ResultStatus) this.third;
                try {
                    // A cancelled output future skips both the runnable and the result, and a
                    // throw from either of them is set as the exception.
                    if (!(future2.value instanceof CancelledMarker)) {
                        queuedRunnable.run();
                        future2.setFuture(resultStatus);
                    }
                    return;
                } catch (Throwable th3) {
                    future2.setException(th3);
                    return;
                }
            default:
                // Any other kind, including bytes of 17 or above and negative bytes, reaches this
                // call.
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.first, (InputFormat) this.second, (DecoderReuseEvaluation) this.third);
                return;
        }
    }
}
