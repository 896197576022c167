/*
 * A single Runnable type for ten posted media-session and preload tasks, selected by the kind byte
 * and given up to four untyped arguments. Each case casts first through fourth to the types that
 * task expects, so the constructor's kind and argument order must match its case in run. Several
 * session cases first check whether the session was released. Cases that complete a settable
 * future set either a value or an exception, so a waiter is not left without an outcome.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a kind 2 task, which hands connection work for the given string, bundle and
     * controller handle to the manager's executor.
     */
    public TaskRunnable(ConnectionManager connectionManager, ConnectionRequest connectionRequest, String str, Bundle bundle, ControllerHandle controllerHandle) {
        this.kind = (byte) 2;
        this.first = connectionManager;
        this.second = str;
        this.third = bundle;
        this.fourth = controllerHandle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PreloadException preloadException = (PreloadException) this.fourth;
                Predicate predicate = (Predicate) this.third;
                // Kinds 0 and 1 pass the item or source, the predicate and the preload exception
                // to static helpers on the preload manager.
                BasePreloadManager.i((BasePreloadManager) this.first, (MediaItemData) this.second, predicate, preloadException);
                return;
            case 1:
                PreloadException preloadException2 = (PreloadException) this.fourth;
                Predicate predicate2 = (Predicate) this.third;
                BasePreloadManager.j((BasePreloadManager) this.first, (MediaSource) this.second, predicate2, preloadException2);
                return;
            case 2:
                ConnectionManager connectionManager = (ConnectionManager) this.first;
                String str = (String) this.second;
                Bundle bundle = (Bundle) this.third;
                ControllerHandle controllerHandle = (ControllerHandle) this.fourth;
                // The connect work runs on the manager's own executor, not on the thread running
                // this task.
                connectionManager.executor.execute(new ConnectTask(connectionManager, controllerHandle, str, bundle));
                return;
            case 3:
                ConnectionManager connectionManager2 = (ConnectionManager) this.first;
                ResultFuture resultFuture = (ControllerFuture) this.second;
                SessionListener sessionListener = (SessionListener) this.third;
                ConnectionRequest connectionRequest = (ConnectionRequest) this.fourth;
                try {
                    // A zero timeout requires the future to be complete already. If it is not, or
                    // if it failed, the request is removed from pending and no listener is added.
                    ControllerHandle controllerHandle2 = (ControllerHandle) resultFuture.get(0L, TimeUnit.MILLISECONDS);
                    // The service is updated before the listener is attached, and only when the
                    // manager reports that this request should notify.
                    if (connectionManager2.shouldNotify(connectionRequest)) {
                        sessionListener.service.update(sessionListener.session, false);
                    }
                    controllerHandle2.addListener(sessionListener);
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException unused) {
                    connectionManager2.pending.remove(connectionRequest);
                }
                return;
            case 4:
                MediaSessionImpl sessionImpl = (MediaSessionImpl) this.first;
                SettableResult settableResult = (SettableResult) this.second;
                ControllerInfo controllerInfo = (ControllerInfo) this.third;
                CommandData commandData = (CommandData) this.fourth;
                try {
                    // A runtime exception from handle completes the result exceptionally, so the
                    // waiter receives the failure instead of a value.
                    settableResult.set(sessionImpl.handle(controllerInfo, commandData));
                } catch (RuntimeException e) {
                    settableResult.setException(e);
                }
                return;
            case 5:
                PendingUpdate pendingUpdate = (PendingUpdate) this.first;
                AtomicInteger atomicInteger = (AtomicInteger) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                ArrayList arrayList2 = (ArrayList) this.fourth;
                // Several tasks share the counter; only the one whose increment reaches the item
                // count builds the queue, so the queue is built once, by the last of them to run.
                if (atomicInteger.incrementAndGet() == arrayList.size()) {
                    ArrayList arrayList3 = new ArrayList();
                    for (int i = 0; i < arrayList2.size(); i++) {
                        Bitmap bitmap = null;
                        ListenableResult e2 = (ListenableResult) arrayList2.get(i);
                        // A null future or a failed bitmap load leaves that entry without an
                        // image, but the item is still added.
                        if (e2 != null) {
                            try {
                                bitmap = (Bitmap) ImmediateFutures.getDone(e2);
                            } catch (CancellationException | ExecutionException e3) {
                                Logger.warn("MediaSessionLegacyStub", "Failed to get bitmap", e3);
                                bitmap = null;
                            }
                        }
                        // The queue id is the item's index, widened to a long.
                        arrayList3.add(new QueueItem(null, QueueItems.toEntry((MediaItemData) arrayList.get(i), bitmap), i == -1 ? -1L : i));
                    }
                    ((SessionHolder2) pendingUpdate.target).session.setQueue(arrayList3);
                    return;
                }
                return;
            case 6:
                SessionStub sessionStub = (SessionStub) this.first;
                ControllerInfo controllerInfo2 = (ControllerInfo) this.second;
                AtomicReference atomicReference = (AtomicReference) this.third;
                ResultCallback resultCallback = (ResultCallback) this.fourth;
                ListenableResult n2 = sessionStub.sessionImpl.onConnect(controllerInfo2);
                ResultForwarder resultForwarder = new ResultForwarder(atomicReference, resultCallback, (byte) 21);
                // DirectExecutor runs the forwarder on whichever thread completes the connect
                // result.
                n2.addListener(new FutureListener(n2, resultForwarder, (byte) 0), DirectExecutor.INSTANCE);
                return;
            case 7:
                SessionStub sessionStub2 = (SessionStub) this.first;
                ControllerConnection controllerConnection = (ControllerConnection) this.second;
                ControllerInfo controllerInfo3 = (ControllerInfo) this.third;
                SessionResult gk = (SessionResult) this.fourth;
                // Command updates are skipped once the session is released.
                if (!sessionStub2.sessionImpl.isReleased()) {
                    sessionStub2.connections.updateCommands(controllerConnection, controllerInfo3, gk.commands, gk.playerCommands);
                    return;
                }
                return;
            case 8:
                MediaSessionImpl sessionImpl2 = (MediaSessionImpl) this.first;
                ResultListener wm = (ResultListener) this.second;
                ControllerInfo controllerInfo4 = (ControllerInfo) this.third;
                List list = (List) this.fourth;
                if (!sessionImpl2.isReleased()) {
                    // The thread check runs before the listener is called with the session
                    // instance.
                    sessionImpl2.checkThread();
                    wm.onResult(sessionImpl2.instance, controllerInfo4, list);
                    return;
                }
                return;
            case 9:
                ControllerRegistry controllerRegistry = (ControllerRegistry) this.first;
                MediaSessionImpl sessionImpl3 = (MediaSessionImpl) this.second;
                ControllerInfo controllerInfo5 = (ControllerInfo) this.third;
                CloseHandle closeHandle = (CloseHandle) this.fourth;
                // A released session refuses the controller: it is removed from pending, and its
                // close handle is run through invokeQuietly.
                if (sessionImpl3.isReleased()) {
                    controllerRegistry.pendingControllers.remove(controllerInfo5);
                    MiscUtils.invokeQuietly(closeHandle);
                    return;
                } else {
                    ListenableResult n3 = sessionImpl3.onConnect(controllerInfo5);
                    ConnectionFollowUp followUp = new ConnectionFollowUp(controllerRegistry, controllerInfo5, sessionImpl3, closeHandle);
                    RegistryExecutor registryExecutor = new RegistryExecutor(controllerRegistry, (byte) 7);
                    // Once connect completes, the follow-up runs through an executor tied to the
                    // registry.
                    n3.addListener(new FutureListener(n3, followUp, (byte) 0), registryExecutor);
                    return;
                }
            default:
                MediaSessionImpl sessionImpl4 = (MediaSessionImpl) this.first;
                ResultFuture resultFuture2 = (Callback2) this.second;
                FutureConsumer NotifyRunnable = (FutureConsumer) this.third;
                ListenableResult result = (ListenableResult) this.fourth;
                // A released session completes the future with null without running the consumer.
                // Otherwise any Throwable from the consumer, errors included, becomes the future's
                // exception.
                if (sessionImpl4.isReleased()) {
                    resultFuture2.set(null);
                    return;
                }
                try {
                    NotifyRunnable.accept(result);
                    resultFuture2.set(null);
                    return;
                } catch (Throwable th) {
                    resultFuture2.setException(th);
                    return;
                }
        }
    }

    /**
     * General constructor: kind selects the case in run, and the four objects must have the types
     * that case casts them to.
     */
    public TaskRunnable(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
