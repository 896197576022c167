/*
 * Coordinates table change notifications for the database. A trigger-based tracker is built over
 * the given table maps and names, and is handed a callback bound to notifyInvalidatedObservers.
 * refreshVersionsAsync gives the tracker two prepared runnables unless the database is closed.
 * syncVersions runs the tracker's trigger sync as a suspend call after checking the database.
 */
package unnamed;

import com.cybenor.music.kt.data.db.CybeNorDatabase_Impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationTracker {
  public final CybeNorDatabase_Impl database;
  public final TriggerInvalidationTracker observer;
  public final LinkedHashMap observers;
  public final ReentrantLock lock;
  public final AtomicInteger refreshCount;

  public final ComposeMarker refreshRunnable;

  public final ComposeMarker syncRunnable;

  public final Object syncLock;

  public InvalidationTracker(
      CybeNorDatabase_Impl cybeNorDatabaseImpl,
      LinkedHashMap linkedHashMap,
      LinkedHashMap linkedHashMap2,
      String... strArr) {
    this.database = cybeNorDatabaseImpl;
    // The ActionHandler refers to notifyInvalidatedObservers(Set), so the tracker reports
    // invalidated tables back to this object.
    this.observer =
        new TriggerInvalidationTracker(
            cybeNorDatabaseImpl,
            linkedHashMap,
            linkedHashMap2,
            strArr,
            cybeNorDatabaseImpl.useTempTable,
            new ActionHandler(
                1,
                this,
                InvalidationTracker.class,
                "notifyInvalidatedObservers",
                "notifyInvalidatedObservers(Ljava/util/Set;)V",
                0,
                (byte) 10));
    this.observers = new LinkedHashMap();
    this.lock = new ReentrantLock();
    this.refreshCount = new AtomicInteger(0);
    // Both runnables are created once and passed again on every refresh request.
    this.refreshRunnable = new ComposeMarker(this, (byte) 10);
    this.syncRunnable = new ComposeMarker(this, (byte) 11);
    Collections.newSetFromMap(new IdentityHashMap()).getClass();
    this.syncLock = new Object();
    // onAllowRefresh is set last, after every field it may rely on has been assigned.
    this.observer.onAllowRefresh = new BoundCallback(this, (byte) 27);
  }

  public final void refreshVersionsAsync() {
    // No refresh is scheduled once the database's close flag is set.
    if (((AtomicBoolean) this.database.closeBarrier.closedFlag).get()) {
      return;
    }
    ComposeMarker composeMarker = this.refreshRunnable;
    ComposeMarker composeMarker2 = this.syncRunnable;
    this.observer.refreshInvalidationAsync(composeMarker, composeMarker2);
  }

  public final Object syncVersions(SuspendLambda suspendLambda) {
    PathBuilder.checkDatabase(this.database);
    Object state = this.observer.syncTriggers(suspendLambda);
    // When the sync suspends, COROUTINE_SUSPENDED is passed up so the caller's coroutine resumes
    // later; otherwise the call completes with Unit.
    if (state == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return state;
    }
    return Unit.INSTANCE;
  }
}
