/*
 * Implements a zero-argument bound function reference whose behavior is chosen by the byte $kind.
 * invoke() switches on it and runs that case against the bound receiver r, cast to whatever type
 * the case needs. Some cases return a value (a boxed volume, a config, a filtered or scanned list,
 * a boolean, a byte count). The rest change flows, preferences or a wait queue and end with Unit.
 * The PresenterHolder constructor fixes kind 17, the PlaylistState constructor reports names from
 * referenceNames, and the general constructor passes reference details through unchanged. Every
 * throwable from a case reaches the caller unchanged through rethrow.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CancellableContinuation;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher extends FunctionReferenceImpl implements Function0 {
    /**
     * Picks the case that invoke() runs. The listed cases are 0 to 28, and any other value reaches
     * the default case, which plays a random entry of TrackListViewModel.v.
     */
    public final byte $kind;
    /** The bound receiver, as the cases read it. */
    public final Object r = getBoundReceiver();

    /**
     * Binds a PresenterHolder with arity 0 under the reset name and fixes the kind at 17. Case 17
     * puts any state other than an ImportProgress back to InitialState.
     */
    public ActionDispatcher(final PresenterHolder holder) {
        super(0, holder, PresenterHolder.class, "reset", "reset()V", 0);
        this.$kind = (byte)17;
    }
    
    /**
     * For PlaylistState receivers, the same kind both selects the case in invoke() and picks the
     * name and JVM signature the reference reports. Kinds 19 to 24 have their own names, and any
     * other kind, 18 included, reports cycleQuality.
     */
    public ActionDispatcher(final PlaylistState viewModel, final byte kind) {
        super(0, viewModel, PlaylistState.class, referenceNames(kind)[0], referenceNames(kind)[1], 0);
        this.$kind = kind;
    }
    
    /**
     * Passes arity, receiver, owner class, name, signature and flags straight to
     * FunctionReferenceImpl; only the final byte is kept here, as the kind.
     */
    public ActionDispatcher(final int n, final Object o, final Class clazz, final String s, final String s2, final int n2, final byte b) {
        super(n, o, clazz, s, s2, n2);
        this.$kind = b;
    }
    
    /**
     * Returns two strings, name then signature. The default entry covers kind 18, whose case
     * cycles the audio quality, so the reported name matches the behavior.
     */
    private static String[] referenceNames(final byte b) {
        switch (b) {
            default: {
                return new String[] { "cycleQuality", "cycleQuality()V" };
            }
            case 24: {
                return new String[] { "openLiked", "openLiked()V" };
            }
            case 23: {
                return new String[] { "playPrivateFm", "playPrivateFm()V" };
            }
            case 22: {
                return new String[] { "openDaily", "openDaily()V" };
            }
            case 21: {
                return new String[] { "loadMoreSquare", "loadMoreSquare()V" };
            }
            case 20: {
                return new String[] { "loadHome", "loadHome()V" };
            }
            case 19: {
                return new String[] { "loadMoreSearch", "loadMoreSearch()V" };
            }
        }
    }
    
    @Override
    public final Object invoke() {
        // The try covers every case, so any throwable from any of them, checked or not, goes
        // through rethrow unchanged.
        try {
            // Cases that break reach the final return of Unit.INSTANCE. The others return their own value.
            switch (this.$kind) {
                case 0: {
                    // Example: a base volume of 0.75 returns 75.0, boxed as a Float.
                    return kotlin.coroutines.jvm.internal.Boxing.boxFloat(((PlaybackController)((I18n)this.r).config).getBaseVolume() * 100.0f);
                }
                case 1: {
                    return ((q30)this.r).f();
                }
                case 2: {
                    return ((LlmConfigStore)this.r).current();
                }
                case 3: {
                    final LlmConfigStore repository = (LlmConfigStore)this.r;
                    // The configs flow is read once. The current config name is read again for
                    // each entry, and only after that entry passes both enabled checks. Example:
                    // configs A (current), B (enabled fallback) and C (disabled) give a list
                    // holding only B.
                    final Iterable profiles = (Iterable)repository.getConfigs().getValue();
                    final ArrayList list = new ArrayList();
                    for (final Object item : profiles) {
                        final AiConfig entry = (AiConfig)item;
                        // Keeps enabled fallback configs, dropping the one whose name is the current
                        // config name.
                        if (entry.fallbackEnabled && entry.enabled && !Intrinsics.areEqual(entry.name, repository.getCurrentConfigName().getValue())) {
                            list.add(item);
                        }
                    }
                    return list;
                }
                case 4: {
                    final View view = (View)this.r;
                    // Value 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, set before the session is
                    // read. A view without a session makes this case return null instead of an
                    // lq1.
                    view.setImportantForContentCapture(1);
                    final ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                    return contentCaptureSession != null ? new lq1(contentCaptureSession, view) : null;
                }
                case 5: {
                    final FileImporter holder = (FileImporter)this.r;
                    // holder.a gets a new ChatClient of kind 5 only while the number in holder.e
                    // is non-zero. Case 6 writes 255 into that same flow.
                    if (((Number)holder.e.getValue()).intValue() != 0) {
                        holder.a(new ChatClient(holder, null, (byte)5));
                    }
                    break;
                }
                case 6: {
                    ((FileImporter)this.r).e.setValue(255);
                    break;
                }
                case 7: {
                    final xt1 job = ((n40)this.r).l;
                    // A null l makes this case do nothing.
                    if (job != null) {
                        job.e(null);
                    }
                    break;
                }
                case 8: {
                    // current() is read once, so all three checks see the same entry.
                    final AiConfig entry = ((LlmConfigStore)this.r).current();
                    // True only when enabled and neither apiUrl nor apiKey is blank.
                    return entry.enabled && !StringsKt.isBlank(entry.apiUrl) && !StringsKt.isBlank(entry.apiKey);
                }
                case 9: {
                    return ((ContextMenuSource)this.r).data();
                }
                case 10: {
                    ((TrackListViewModel)this.r).d.handleFmClick();
                    break;
                }
                case 11: {
                    final LyricsSync cachedFile = ((VideoSource)this.r).a;
                    final MutableStateFlow speedFlow = cachedFile.speedKbps;
                    final NetworkState settings = cachedFile.settings;
                    settings.getClass();
                    final List sizes = BufferSizes.SIZES;
                    // indexOf gives -1 for a value missing from SIZES, so next is 0 and the first
                    // option is chosen. Example with four options: the current value at index 3
                    // gives next 4, and floorMod(4, 4) is 0, so the cycle wraps to the first
                    // option.
                    final int next = sizes.indexOf(settings.b()) + 1;
                    // wraps around to the first option after the last one
                    final int index = Math.floorMod(next, sizes.size());
                    final int intValue = ((Number)sizes.get(index)).intValue();
                    final int speed = sizes.contains(intValue) ? intValue : 0;
                    // The chosen value is stored under download_speed_kbps. The flow is then set
                    // from b() read back, not from the local value.
                    settings.a.edit().putInt("download_speed_kbps", speed).apply();
                    speedFlow.setValue(settings.b());
                    break;
                }
                case 12: {
                    final LyricsSync cachedFile = ((VideoSource)this.r).a;
                    final MutableStateFlow concurrencyFlow = cachedFile.concurrentDownloads;
                    final NetworkState settings = cachedFile.settings;
                    // Cycles 1 to 5: a stored 5 becomes 6 and wraps to 1, and a stored 2 becomes
                    // 3. coerceIn still bounds the written value.
                    final int next = settings.a() + 1;
                    final int concurrent = next > 5 ? 1 : next;
                    settings.a.edit().putInt("download_concurrent", RangesKt.coerceIn(concurrent, 1, 5)).apply();
                    concurrencyFlow.setValue(settings.a());
                    // The same count is written a second time through the cache manager's own
                    // downloadSettings. It is then read back from there and becomes the new limit
                    // for queue.
                    final DownloadCacheManager manager = cachedFile.cache;
                    final int selected = ((Number)cachedFile.concurrentDownloads.getValue()).intValue();
                    manager.downloadSettings.a.edit().putInt("download_concurrent", RangesKt.coerceIn(selected, 1, 5)).apply();
                    final CacheLimit queue = manager.cacheSizeBytes;
                    final int limit = manager.downloadSettings.a();
                    // limit is written under queue.lock, the same lock that guards running and waiters below.
                    synchronized (queue.lock) {
                        queue.limit = RangesKt.coerceIn(limit, 1, 5);
                    }
                    // resumes waiting downloads while the new limit allows it
                    while (true) {
                        CancellableContinuation waiter;
                        synchronized (queue.lock) {
                            // running counts slots in use, and each resumed waiter takes its slot here
                            // before the lock is released. Lowering the limit resumes nobody and
                            // does not touch running work.
                            if (queue.running < queue.limit && !queue.waiters.isEmpty()) {
                                queue.running++;
                                // Waiters are taken from the head of waiters, one per pass, each
                                // under its own lock hold.
                                waiter = (CancellableContinuation)queue.waiters.removeFirst();
                            }
                            else {
                                waiter = null;
                            }
                        }
                        // Example: raising the limit from 2 to 4 with 2 running and 3 waiting
                        // resumes two waiters. That leaves running at 4 and one waiter queued, and
                        // the loop ends by returning Unit.
                        if (waiter == null) {
                            return Unit.INSTANCE;
                        }
                        // Resumed outside the lock, so the waiter's code never runs while queue.lock
                        // is held.
                        waiter.resumeWith(Unit.INSTANCE);
                    }
                }
                case 13: {
                    // Works on z81's c and d and its a3. Every element still in d at the end
                    // receives A(inactive), except those reached by the ancestor walk when a3.f()
                    // returns a node.
                    final m91 inactive = m91.Inactive;
                    final z81 z81 = (z81)this.r;
                    final ft2 c = z81.c;
                    final ft2 d = z81.d;
                    final e91 a3 = z81.a;
                    final q91 f = a3.f();
                    // With no node from f(), every element held in d receives A(inactive).
                    if (f == null) {
                        final Object[] b3 = d.b;
                        final long[] a4 = d.a;
                        // Each long of d.a packs eight one-byte entries, and the scan covers words
                        // 0 to length - 2. On the last word n6 is 8 - 1, so only 7 bytes are read
                        // and the loop breaks. Example: with a4 of length 4, words 0 and 1 read 8
                        // bytes each and word 2 reads 7.
                        final int n4 = a4.length - 2;
                        if (n4 >= 0) {
                            int i = 0;
                            while (true) {
                                long n5 = a4[i];
                                // A word is skipped whole when every one of its bytes has the top
                                // bit set and the lowest bit clear. The shifted mask tests all
                                // eight bytes at once.
                                if ((~n5 << 7 & n5 & 0x8080808080808080L) != 0x8080808080808080L) {
                                    final int n6 = 8 - (~(i - n4) >>> 31);
                                    for (int j3 = 0; j3 < n6; ++j3) {
                                        // Bytes are read from the low end first. A byte below 128
                                        // selects element i * 8 + j of d.b.
                                        if ((n5 & 255L) < 128L) {
                                            ((s81)b3[(i << 3) + j3]).A(inactive);
                                        }
                                        n5 >>= 8;
                                    }
                                    if (n6 != 8) {
                                        break;
                                    }
                                }
                                if (i == n4) {
                                    break;
                                }
                                ++i;
                            }
                        }
                    }
                    else if (f.D) {
                        // Z0() runs only when c.c(f) returns true, and Y0() is read after it, so
                        // y0 reflects that call.
                        if (c.c(f)) {
                            f.Z0();
                        }
                        final m91 y0 = f.Y0();
                        if (!f.q.D) {
                            dq1.b("visitAncestors called on an unattached node");
                        }
                        go2 u = f.q;
                        jy1 v0 = uk2.v0(f);
                        int n8 = 0;
                        // Walks upward level by level. Within a level whose V.g flags share a bit
                        // with 0x1400, u follows the chain through u.u. Then v() gives the next
                        // level and u restarts at its V.f, or at null when there is none.
                        while (v0 != null) {
                            if ((((go2)v0.V.g).t & 0x1400) != 0x0) {
                                for (; u != null; u = u.u) {
                                    final int s = u.s;
                                    if ((s & 0x1400) != 0x0) {
                                        if ((s & 0x400) != 0x0) {
                                            // n8 counts the nodes with the 0x400 bit passed so
                                            // far. An element of d met while n8 is at most 1 gets
                                            // y0, and one met later gets ActiveParent.
                                            ++n8;
                                        }
                                        if (u instanceof s81 && d.c(u)) {
                                            if (n8 <= 1) {
                                                ((s81)u).A(y0);
                                            }
                                            else {
                                                ((s81)u).A(m91.ActiveParent);
                                            }
                                            // Each element handled on the walk leaves d through
                                            // l(u), so the sweep below gives Inactive only to
                                            // elements the walk did not reach.
                                            d.l(u);
                                        }
                                    }
                                }
                            }
                            v0 = v0.v();
                            if (v0 != null) {
                                final k33 nodes = v0.V;
                                if (nodes != null) {
                                    u = (ot4)nodes.f;
                                    continue;
                                }
                            }
                            u = null;
                        }
                        // Same byte scan as in the branch above, now over what remains in d.
                        final Object[] b4 = d.b;
                        final long[] a5 = d.a;
                        final int n10 = a5.length - 2;
                        if (n10 >= 0) {
                            int m = 0;
                            while (true) {
                                long n11 = a5[m];
                                if ((~n11 << 7 & n11 & 0x8080808080808080L) != 0x8080808080808080L) {
                                    final int n12 = 8 - (~(m - n10) >>> 31);
                                    for (int k = 0; k < n12; ++k) {
                                        if ((n11 & 255L) < 128L) {
                                            ((s81)b4[(m << 3) + k]).A(inactive);
                                        }
                                        n11 >>= 8;
                                    }
                                    if (n12 != 8) {
                                        break;
                                    }
                                }
                                if (m == n10) {
                                    break;
                                }
                                ++m;
                            }
                        }
                    }
                    // a3.c() runs when f() is null or when a3.c_2's Y0() equals Inactive.
                    if (a3.f() == null || a3.c_2.Y0() == inactive) {
                        a3.c();
                    }
                    // These closing calls and the reset of z81.e run on every path through this
                    // case, with or without a node from f().
                    c.b();
                    d.b();
                    z81.e = false;
                    break;
                }
                case 14: {
                    return q91.c1(((v91)this.r).L);
                }
                case 15: {
                    final MediaScanViewModel mediaScanViewModel = (MediaScanViewModel)this.r;
                    // The state is read once, and both the check and the launch decision use that
                    // snapshot.
                    final FolderUiState folderUiState = (FolderUiState)mediaScanViewModel.stateFlow.getValue();
                    // Launches only when no scan runs and a scan source is on.
                    if (!folderUiState.scanning && (folderUiState.mediaStoreEnabled || folderUiState.safScanEnabled)) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(mediaScanViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatClient(mediaScanViewModel, null, (byte)29));
                        break;
                    }
                    break;
                }
                case 16: {
                    final NetworkState networkState = (NetworkState)this.r;
                    networkState.getClass();
                    // Multiplies in long arithmetic, so a large b() cannot overflow int, and zero
                    // or a negative value gives 0. Example: 512 returns 524288, boxed as a Long.
                    final int b2 = networkState.b();
                    long n3;
                    if (b2 > 0) {
                        n3 = b2 * 1024L;
                    }
                    else {
                        n3 = 0L;
                    }
                    return n3;
                }
                case 17: {
                    final MutableStateFlow flow = ((PresenterHolder)this.r).flow;
                    // A running import is left in place. Anything else goes back to the initial state.
                    if (!(flow.getValue() instanceof ImportProgress)) {
                        flow.setValue(InitialState.INSTANCE);
                        break;
                    }
                    break;
                }
                case 18: {
                    final PlaylistState settingsViewModel6 = (PlaylistState)this.r;
                    final MutableStateFlow j = settingsViewModel6.J;
                    final QualitySettings b = settingsViewModel6.c.getQualitySettings();
                    // Maps the ordinal of preferredQuality(): 0 to Exhigh, 1 to Lossless, 2 to
                    // Standard. Any other ordinal calls Unreachable.fail() and returns null before
                    // anything is written.
                    final int ordinal = b.preferredQuality().ordinal();
                    AudioQuality audioQuality;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Unreachable.fail();
                                return null;
                            }
                            audioQuality = AudioQuality.Standard;
                        }
                        else {
                            audioQuality = AudioQuality.Lossless;
                        }
                    }
                    else {
                        audioQuality = AudioQuality.Exhigh;
                    }
                    // The chosen quality's name() is stored under the quality key, and the same
                    // value goes to J. The label below is therefore built from J's new value.
                    b.prefs.edit().putString("quality", audioQuality.name()).apply();
                    j.getClass();
                    j.setValue(audioQuality);
                    final MutableStateFlow j2 = settingsViewModel6.H;
                    // The label text follows the AudioQuality ordinal: 0 gives 128k, 1 gives 320k
                    // and 2 gives the third text. The prefix is joined with concat and written to
                    // H, which case 23 also writes, so whichever runs last decides what H holds.
                    final int n2 = ((AudioQuality)j.getValue()).ordinal();
                    String s;
                    if (n2 != 0) {
                        if (n2 != 1) {
                            if (n2 != 2) {
                                Unreachable.fail();
                                return null;
                            }
                            s = "无损";
                        }
                        else {
                            s = "320k";
                        }
                    }
                    else {
                        s = "128k";
                    }
                    final String string = "音质：".concat(s);
                    j2.getClass();
                    j2.setValue(string);
                    break;
                }
                case 19: {
                    final PlaylistState settingsViewModel5 = (PlaylistState)this.r;
                    final SearchResult searchResult = (SearchResult)settingsViewModel5.p.getValue();
                    // Stops when the query is blank, more is loading, or there is no more.
                    if (StringsKt.isBlank(searchResult.query) || searchResult.loadingMore || !searchResult.hasMore) {
                        break;
                    }
                    // The coroutine receives the SearchResult checked above, not a fresh read of
                    // p.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheRefreshCoroutine(settingsViewModel5, searchResult, null, (byte)3));
                    break;
                }
                case 20: {
                    ((PlaylistState)this.r).e();
                    break;
                }
                case 21: {
                    final PlaylistState settingsViewModel4 = (PlaylistState)this.r;
                    final SquareState squareState = (SquareState)settingsViewModel4.h.getValue();
                    // Stops when loading or when there is no more.
                    if (squareState.loading || !squareState.hasMore) {
                        break;
                    }
                    // As in case 19, the launched task gets the snapshot that passed the check.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheRefreshCoroutine(settingsViewModel4, squareState, null, (byte)4));
                    break;
                }
                case 22: {
                    final PlaylistState settingsViewModel3 = (PlaylistState)this.r;
                    settingsViewModel3.getClass();
                    // Cases 22 and 24 launch the same task type, with kind 0 here and kind 1 in
                    // case 24.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistOpenTask(settingsViewModel3, null, (byte)0));
                    break;
                }
                case 23: {
                    final PlaylistState settingsViewModel2 = (PlaylistState)this.r;
                    // The FM call runs first, and only then is the message posted to H.
                    settingsViewModel2.d.handleFmClick();
                    final MutableStateFlow messages = settingsViewModel2.H;
                    messages.getClass();
                    messages.setValue("私人漫游已开始");
                    break;
                }
                case 24: {
                    final PlaylistState settingsViewModel = (PlaylistState)this.r;
                    settingsViewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistOpenTask(settingsViewModel, null, (byte)1));
                    break;
                }
                case 25: {
                    final SubfolderReader reader = (SubfolderReader)this.r;
                    reader.getClass();
                    // The empty list q is used both when listFiles returns null and when the scan
                    // throws.
                    final List q = CollectionsKt.emptyList();
                    Object result;
                    try {
                        // listFiles returns null when reader.a is not a directory or cannot be
                        // listed, and that leaves the result empty.
                        final File[] listFiles = reader.a.listFiles();
                        Iterable iterable;
                        if (listFiles != null) {
                            iterable = ArraysKt.asList(listFiles);
                        }
                        else {
                            iterable = null;
                        }
                        if (iterable == null) {
                            iterable = q;
                        }
                        final ArrayList list2 = new ArrayList();
                        for (final File file : (Iterable<File>)iterable) {
                            File target;
                            SearchResult2 searchResult2;
                            // Only subdirectories that hold a regular file named reader.b yield an
                            // entry. Plain files and other directories are dropped.
                            if (file.isDirectory() && (target = new File(file, reader.b)).isFile()) {
                                final String name = file.getName();
                                name.getClass();
                                Object text;
                                try {
                                    // A file that cannot be read still yields an entry, with empty
                                    // text, so one bad file does not drop the others.
                                    text = FilesKt.readText(target, Charsets.UTF_8);
                                }
                                catch (Throwable e) {
                                    text = new Result.Failure(e);
                                }
                                if (text instanceof Result.Failure) {
                                    text = "";
                                }
                                searchResult2 = new SearchResult2(name, (String)text);
                            }
                            else {
                                searchResult2 = null;
                            }
                            if (searchResult2 != null) {
                                list2.add(searchResult2);
                            }
                        }
                        // Entries are sorted with a t91 comparator of kind 22 before the names are
                        // dropped, so the returned texts keep that order.
                        result = CollectionsKt.sortedWith(list2, new t91((byte)22));
                    }
                    catch (Throwable t) {
                        result = new Result.Failure(t);
                    }
                    final Iterable iterable2 = (List)(!(result instanceof Result.Failure) ? result : q);
                    // Only each entry's text is returned. Example: subdirectories x and y where
                    // only y holds the file give a one-element list with y's text.
                    final ArrayList list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (final SearchResult2 searchResult2 : (Iterable<SearchResult2>)iterable2) {
                        list3.add(searchResult2.text);
                    }
                    return list3;
                }
                case 26: {
                    final rx3 database = (rx3)this.r;
                    final ce0 a = database.a;
                    // Scope a is cancelled first; then e() is called and the manager's parts are
                    // closed. A null a or e throws the uninitialized-property error named after
                    // that field.
                    if (a != null) {
                        CoroutineScopeKt.cancel(a, null);
                        database.e();
                        final wf2 e = database.e;
                        if (e == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                            throw null;
                        }
                        ((fc0)e.f).close();
                        // g is closed only when present, and both paths return Unit.
                        final Closeable g = (rr4)e.g;
                        if (g != null) {
                            g.close();
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    throw null;
                }
                case 27: {
                    final TrackListViewModel viewModel = (TrackListViewModel)this.r;
                    final List list = (List)viewModel.w.getValue();
                    // An empty list is skipped because nextInt(0) would throw. Otherwise a random
                    // index from 0 until size is passed to b with the list.
                    if (!list.isEmpty()) {
                        viewModel.b(Random.Default.nextInt(list.size()), list);
                        break;
                    }
                    break;
                }
                case 28: {
                    ((TrackListViewModel)this.r).d.handleFmClick();
                    break;
                }
                default: {
                    // Same as case 27, but it draws from v instead of w.
                    final TrackListViewModel viewModel = (TrackListViewModel)this.r;
                    final List list = (List)viewModel.v.getValue();
                    if (!list.isEmpty()) {
                        viewModel.b(Random.Default.nextInt(list.size()), list);
                        break;
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // passes checked exceptions (for example from close()) through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The method never
        // returns, and the caller's throw only satisfies the compiler.
        throw (T)thrown;
    }
}
