/*
 * Implements a two-argument function whose behaviour is picked by the $r8$classId byte fixed at
 * construction, with three captured objects kept in first, second and third. Most cases are
 * composable bodies: they take a ComposerImpl and an int change mask, skip to the group end when
 * the mask allows, cache callbacks in the composer's slot table, and hand off to rendering
 * helpers. Other cases take plain data arguments instead, such as a library section and filter,
 * two download progress numbers, or float offsets. Each constructor fills the three fields in a
 * different order, so the casts in a case only hold for objects built with the matching
 * constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.cybenor.music.kt.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ComposeContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke; values 0 through 19 each have a case, and any other value
     * falls through to the default branch.
     */
    public final byte $r8$classId;
    /**
     * Like second and third, its type depends on the case: each branch casts it back to the type
     * that branch expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always selects case 1, storing content in first, modifier in second and itemContent in
     * third; the int argument is not stored.
     */
    public ComposeContentLambda(Function1 content, Modifier modifier, Function1 itemContent, int i) {
        this.$r8$classId = 1;
        this.first = content;
        this.second = modifier;
        this.third = itemContent;
    }

    /**
     * Puts the state holder in first, the first argument in second and the second argument in
     * third. When the third argument's static type is MutableStateHolder, Java overload resolution
     * picks this constructor over the last one, which orders the fields differently.
     */
    public ComposeContentLambda(Object file, Object dispatcher, MutableStateHolder scan, byte b) {
        this.$r8$classId = b;
        this.second = file;
        this.third = dispatcher;
        this.first = scan;
    }

    /**
     * Puts the first argument in second, the second in first and the third in third; the int
     * argument is not stored and only the byte picks the case.
     */
    public ComposeContentLambda(Object coroutineScope, Object downloadCacheManager, Object playlistDao, int i, byte b) {
        this.$r8$classId = b;
        this.second = coroutineScope;
        this.first = downloadCacheManager;
        this.third = playlistDao;
    }

    /**
     * Same field order as the previous constructor, first argument to second and second to first.
     * A call whose third argument is statically a MutableStateHolder resolves to the earlier
     * constructor instead.
     */
    public ComposeContentLambda(Object custom, Object renderer, Object block, byte b) {
        this.$r8$classId = b;
        this.second = custom;
        this.first = renderer;
        this.third = block;
    }

    // Each case is one composable body or callback, selected by $r8$classId.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passed to createNode in the cases that build a layout node directly (0 and 18).
        ComposeMarker composeMarker = ComposerKeys.insertMarker;
        // Empty base modifier that cases 10, 14, 17 and 18 extend with padding, sizing or
        // clipping.
        Modifier modifierSeed = EmptyModifierChain.INSTANCE;
        // nextSlot returns this sentinel when the slot holds nothing yet; comparing against it
        // decides whether a new callback must be created and stored.
        EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Modifier modifier0 = (Modifier) this.second;
                MutableStateHolder scanProgress = (MutableStateHolder) this.first;
                ComposableLambda onSelected = (ComposableLambda) this.third;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = ((Number) obj2).intValue();
                // Passes bit 0 of the mask and whether the low two bits differ from 2. For mask 2
                // the second argument is false, for mask 3 or 0 it is true; when shouldExecute
                // returns false the group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object nextSlot = composer.nextSlot();
                    // The setter is built only on first composition and stored with updateValue,
                    // so later recompositions get the same instance back from nextSlot.
                    if (nextSlot == emptyMarker) {
                        nextSlot = new StateSetter(scanProgress, (byte) 1);
                        composer.updateValue(nextSlot);
                    }
                    // Combines the caller's modifier with the cached setter, so the resulting
                    // modifier reports to the scan-progress state.
                    Modifier observedModifier = ModifierOps.attach(modifier0, (Function1) nextSlot);
                    ResourcePainter rememberVectorPainter = ResourceLoader.load(IconResources.defaultIcon, true);
                    int compoundKeyHash = Long.hashCode(composer.compoundKey);
                    LocalsMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier resolveModifier = ModifierUtils.materializeModifier(composer, observedModifier);
                    DeviceModelMapper.INSTANCE.getClass();
                    // startNode must precede the node setters below: a first composition creates
                    // the node, while a recomposition reuses the existing one.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeMarker);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are written into the current
                    // node in this fixed order before any children are emitted.
                    Updater.set(NodeSetters.setMeasurePolicy, composer, rememberVectorPainter);
                    Updater.set(NodeSetters.setLocals, composer, currentCompositionLocalMap);
                    Updater.set(NodeSetters.setKeyHash, composer, Integer.valueOf(compoundKeyHash));
                    LibraryScreenKt.initTag(composer, NodeSetters.applyKeyHash);
                    Updater.set(NodeSetters.setModifier, composer, resolveModifier);
                    // Children are emitted inside the node before endGroup(true) closes it.
                    onSelected.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Modifier modifier = (Modifier) this.second;
                Function1 content = (Function1) this.first;
                Function1 itemContent = (Function1) this.third;
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                Logger.renderLine(content, modifier, itemContent, composer2, GeometryHelpers.interleaveBits(385));
                return unit;
            case 2:
                FolderController folderController = (FolderController) this.second;
                MutableStateHolder dirToConfirm = (MutableStateHolder) this.first;
                File file = (File) this.third;
                ComposerImpl composer3 = (ComposerImpl) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    String okText = ResourceStrings.stringResource(R.string.OK, composer3);
                    // Non-short-circuit | makes both change checks run every time; the confirm
                    // callback is rebuilt when the controller or file instance changed, or when
                    // the slot is still empty.
                    boolean changedInstance = composer3.changedInstance(folderController) | composer3.changedInstance(file);
                    Object nextSlot2 = composer3.nextSlot();
                    if (changedInstance || nextSlot2 == emptyMarker) {
                        // The new task also captures dirToConfirm, but a change of that state
                        // holder alone does not rebuild it.
                        nextSlot2 = new BranchingTask(folderController, file, dirToConfirm, (byte) 3);
                        composer3.updateValue(nextSlot2);
                    }
                    CommonUtils.showAlert(okText, (Function0) nextSlot2, null, false, false, composer3, 0, 28);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                PlaylistController playlistController = (PlaylistController) this.second;
                MutableStateHolder showDialog = (MutableStateHolder) this.first;
                MutableStateHolder selectedPlaylist = (MutableStateHolder) this.third;
                ComposerImpl composer4 = (ComposerImpl) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The dismiss action depends only on the controller instance; showDialog is
                    // captured but not compared.
                    boolean changedInstance2 = composer4.changedInstance(playlistController);
                    Object nextSlot3 = composer4.nextSlot();
                    if (changedInstance2 || nextSlot3 == emptyMarker) {
                        nextSlot3 = new StateAction(playlistController, showDialog, (byte) 1);
                        composer4.updateValue(nextSlot3);
                    }
                    Function0 supplier = (Function0) nextSlot3;
                    // Reads the current selected playlist on every execution, so the switch shows
                    // the latest value held by that state.
                    Playlist playlist = (Playlist) selectedPlaylist.getValue();
                    Object nextSlot4 = composer4.nextSlot();
                    // This updater has no change check; it is created once and reused for the
                    // lifetime of the slot.
                    if (nextSlot4 == emptyMarker) {
                        nextSlot4 = new StateUpdater(selectedPlaylist, (byte) 12);
                        composer4.updateValue(nextSlot4);
                    }
                    // The dialog visibility is passed as the boxed Boolean read from showDialog at
                    // this moment.
                    LibraryScreenKt.renderSwitch(supplier, playlist, (Function0) nextSlot4, (Boolean) showDialog.getValue(), null, null, composer4, 384);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                SheetHost sheetHost = (SheetHost) this.second;
                SheetState sheetState = (SheetState) this.first;
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                ComposerImpl composer5 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                SheetRenderer.renderSheet(sheetHost, sheetState, composableLambda, composer5, GeometryHelpers.interleaveBits(1));
                return unit;
            case 5:
                Modifier modifier2 = (Modifier) this.second;
                BoxAlignment boxScope = (BoxAlignment) this.first;
                ComposableLambda rowScope = (ComposableLambda) this.third;
                ComposerImpl composer6 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                OggMagic.renderHeader(modifier2, boxScope, rowScope, composer6, GeometryHelpers.interleaveBits(385));
                return unit;
            case 6:
                LibrarySection section = (LibrarySection) this.second;
                MutableStateHolder songViewList = (MutableStateHolder) this.first;
                MutableStateHolder playlistViewList = (MutableStateHolder) this.third;
                ComposerImpl composer7 = (ComposerImpl) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (composer7.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Ordinal 1 and ordinal 2 each show a view-mode toggle bound to their own
                    // state, and every other ordinal emits an empty group. Each branch opens a
                    // distinct replaceable group key, so switching sections swaps the group
                    // instead of reusing slots from the other branch.
                    int ordinal = section.ordinal();
                    if (ordinal == 1) {
                        composer7.startReplaceableGroup(-413438717);
                        // Reads the current list-or-grid flag; the toggle's setter is cached once,
                        // like the one in case 0.
                        boolean booleanValue = ((Boolean) songViewList.getValue()).booleanValue();
                        Object nextSlot5 = composer7.nextSlot();
                        if (nextSlot5 == emptyMarker) {
                            nextSlot5 = new StateSetter(songViewList, (byte) 8);
                            composer7.updateValue(nextSlot5);
                        }
                        LibraryComponentsKt.viewModeToggle(booleanValue, (Function1) nextSlot5, composer7, 48);
                        composer7.endGroup(false);
                    } else if (ordinal != 2) {
                        composer7.startReplaceableGroup(-413433264);
                        composer7.endGroup(false);
                    } else {
                        composer7.startReplaceableGroup(-413435711);
                        boolean booleanValue2 = ((Boolean) playlistViewList.getValue()).booleanValue();
                        Object nextSlot6 = composer7.nextSlot();
                        if (nextSlot6 == emptyMarker) {
                            nextSlot6 = new StateSetter(playlistViewList, (byte) 9);
                            composer7.updateValue(nextSlot6);
                        }
                        LibraryComponentsKt.viewModeToggle(booleanValue2, (Function1) nextSlot6, composer7, 48);
                        composer7.endGroup(false);
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                QueueController playbackManager = (QueueController) this.second;
                MutableStateHolder songViewList2 = (MutableStateHolder) this.first;
                MutableStateHolder playlistViewList2 = (MutableStateHolder) this.third;
                // This case is not composable: it receives the chosen section and filter directly
                // as arguments.
                LibrarySection section2 = (LibrarySection) obj;
                LibraryFilterMode filter = (LibraryFilterMode) obj2;
                // Only the Songs section pushes the filter into the controller's state flow and
                // songViewList2; every section, Songs included, is stored into playlistViewList2
                // afterwards.
                if (section2 == LibrarySection.Songs) {
                    StateStore stateFlow = playbackManager.stateFlow;
                    stateFlow.updateState(null, filter);
                    songViewList2.setValue(filter);
                }
                playlistViewList2.setValue(section2);
                return unit;
            case 8:
                LifecycleEffectLowLevel observer = (LifecycleEffectLowLevel) this.second;
                LifecycleOwner availableChecker = (LifecycleOwner) this.first;
                Function0 availableChecker2 = (Function0) this.third;
                ComposerImpl composer8 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                CursorUtil.observe(observer, availableChecker, availableChecker2, composer8, GeometryHelpers.interleaveBits(7));
                return unit;
            case 9:
                String customProviderName = (String) this.second;
                String customProviderUrl = (String) this.first;
                Function0 onCustomProviderUrlChange = (Function0) this.third;
                ComposerImpl composer9 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                PrimaryWriter.renderLabelPair(customProviderName, customProviderUrl, onCustomProviderUrlChange, composer9, GeometryHelpers.interleaveBits(1));
                return unit;
            case 10:
                ColorScheme css = (ColorScheme) this.second;
                ListenStats rawTotals = (ListenStats) this.third;
                ReadableState cachedTotals = (MutableStateHolder) this.first;
                ComposerImpl composer10 = (ComposerImpl) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (composer10.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Reads the play count from the cached snapshot and narrows it to int before
                    // passing it as the single format argument.
                    String compareText = ResourceStrings.formattedString(R.string.StatsCompareCap, new Object[]{Integer.valueOf((int) ((StatsSnapshot) cachedTotals.getValue()).totals.playCount)}, composer10);
                    long colorEm = PlayerUiUtils.packInt(12);
                    TextComposable.Text(compareText, null, MediaUtils2.toShiftedLong(css.contentColor), colorEm, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 24576, 0, 262122);
                    MiscUtils.renderDivider(composer10, ModifierDefaults.paddingVertical(modifierSeed, 6.0f));
                    String totalPlaysText = ResourceStrings.stringResource(R.string.disc_stat_total_plays, composer10);
                    // The same pattern repeats for plays, duration and listening days: formatStat
                    // gets the raw value and whether it is non-negative. For example, totalPlays
                    // 42 passes (42, true), while -1 passes (-1, false).
                    int i = rawTotals.totalPlays;
                    PrimaryWriter.renderStatRow(totalPlaysText, PrimaryWriter.formatStat(i, i >= 0, composer10), composer10, 0);
                    String durationText = ResourceStrings.stringResource(R.string.StatsDurationTotal, composer10);
                    int i2 = rawTotals.totalDuration;
                    PrimaryWriter.renderStatRow(durationText, PrimaryWriter.formatStat(i2, i2 >= 0, composer10), composer10, 0);
                    String listeningDaysText = ResourceStrings.stringResource(R.string.StatsListeningDays, composer10);
                    int i3 = rawTotals.listeningDays;
                    PrimaryWriter.renderStatRow(listeningDaysText, PrimaryWriter.formatStat(i3, i3 >= 0, composer10), composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 11:
                MediaScanViewModel vm = (MediaScanViewModel) this.second;
                MutableStateHolder showConfirm = (MutableStateHolder) this.first;
                Context context = (Context) this.third;
                ComposerImpl composer11 = (ComposerImpl) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (composer11.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    String clearText = ResourceStrings.stringResource(R.string.local_clear_library, composer11);
                    long sp2emEm2 = MediaUtils2.toShiftedLong(4294929259L);
                    // The clear-library action is rebuilt when the view model or context instance
                    // changes; showConfirm is captured but not compared.
                    boolean changedInstance3 = composer11.changedInstance(vm) | composer11.changedInstance(context);
                    Object nextSlot7 = composer11.nextSlot();
                    if (changedInstance3 || nextSlot7 == emptyMarker) {
                        nextSlot7 = new BranchingTask(vm, showConfirm, context, (byte) 16);
                        composer11.updateValue(nextSlot7);
                    }
                    ComposeHelpers.renderBadge(clearText, sp2emEm2, (Function0) nextSlot7, composer11, 48);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 12:
                DownloadCacheManager downloadCacheManager = (DownloadCacheManager) this.second;
                PlaybackItem item = (PlaybackItem) this.first;
                String source = (String) this.third;
                // This case receives two numbers instead of a composer and mask; both are widened
                // to long and stored in the new download record.
                long longValue = ((Number) obj).longValue();
                long longValue2 = ((Number) obj2).longValue();
                // A null lookup result gives a null status, which differs from Paused, so the
                // first progress report for a song adds a record. A record already marked Paused
                // keeps that status, because no new Running record is added for it.
                DownloadState existing = downloadCacheManager.songsState.findSong(item.songId);
                if ((existing != null ? existing.status : null) != DownloadStatus.Paused) {
                    downloadCacheManager.addSong(new DownloadState(item.songId, item.title, source, longValue, longValue2, DownloadStatus.Running));
                }
                return unit;
            case 13:
                CoroutineScope engine = (CoroutineScope) this.second;
                SpeedMeter tracker = (SpeedMeter) this.first;
                QuotaTracker quotaTracker = (QuotaTracker) this.third;
                // Only the first float reaches the job; the second is unboxed and dropped. The job
                // is launched on the captured scope with both trackers.
                float floatValue = ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                CommonUtils.launchJob(engine, null, new DelayedSyncJob(floatValue, tracker, quotaTracker, null), 3);
                return unit;
            case 14:
                AudioQuality quality = (AudioQuality) this.second;
                ColorScheme colors = (ColorScheme) this.first;
                Function0 onClick = (Function0) this.third;
                ComposerImpl composer12 = (ComposerImpl) obj;
                int intValue8 = ((Number) obj2).intValue();
                if (composer12.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Ordinals 0, 1 and 2 each pick a group key and a quality label. Any other
                    // ordinal opens and closes a group, calls Unreachable.fail and returns null if
                    // that call returns.
                    int ordinal2 = quality.ordinal();
                    int groupKey;
                    int labelRes;
                    if (ordinal2 == 0) {
                        groupKey = 1307143484;
                        labelRes = R.string.netease_quality_128;
                    } else if (ordinal2 == 1) {
                        groupKey = 1307140188;
                        labelRes = R.string.netease_quality_320;
                    } else if (ordinal2 == 2) {
                        groupKey = 1307136801;
                        labelRes = R.string.netease_quality_lossless;
                    } else {
                        composer12.startReplaceableGroup(1307134694);
                        composer12.endGroup(false);
                        Unreachable.fail();
                        return null;
                    }
                    String qualityLabel = ResourceStrings.stringResource(labelRes, composer12);
                    // Text size built from 10.5; the color is derived from the scheme passed in
                    // both argument positions.
                    long sp2 = PlayerUiUtils.packDouble(10.5);
                    long foregroundStyle = Helpers.colorOf(colors, colors);
                    // The base modifier is clipped to a rounded shape of radius 999, given the
                    // container color at 0.08 alpha, made clickable with onClick, then padded 9 by
                    // 4. maxLines is 1, so long labels are not wrapped.
                    TextComposable.Text(qualityLabel, Paddings.symmetric(NodeUtils.clipRounded(MediaUtils2.withShadow(ModifierOps.clip(modifierSeed, Shapes.rounded(999.0f)), ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(colors.containerColor), 0.08f), Utils.defaultShape), false, null, onClick, 15), 9.0f, 4.0f), foregroundStyle, sp2, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer12, 24576, 24576, 245736);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 15:
                RemoteSyncManager syncManager = (RemoteSyncManager) this.second;
                SyncConfig syncConfig = (SyncConfig) this.third;
                MutableStateHolder showDialog2 = (MutableStateHolder) this.first;
                ComposerImpl composer13 = (ComposerImpl) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (composer13.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    String backfillText = ResourceStrings.stringResource(R.string.remote_backfill_start, composer13);
                    // Rebuilt when the sync manager or config instance changes, so the backfill
                    // action always captures the current pair.
                    boolean changedInstance4 = composer13.changedInstance(syncManager) | composer13.changedInstance(syncConfig);
                    Object nextSlot8 = composer13.nextSlot();
                    if (changedInstance4 || nextSlot8 == emptyMarker) {
                        nextSlot8 = new BranchingTask(syncManager, syncConfig, showDialog2, (byte) 23);
                        composer13.updateValue(nextSlot8);
                    }
                    CommonUtils.showAlert(backfillText, (Function0) nextSlot8, null, false, false, composer13, 0, 28);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 16:
                MutableFloat accumulated = (MutableFloat) this.second;
                FlingMath snapStrategy = (FlingMath) this.first;
                AnimationHolder animationHolder = (AnimationHolder) this.third;
                // Not composable: the first float is the target position and the second is
                // ignored.
                float floatValue2 = ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                // Converts the distance still to travel (target minus accumulated) into ticks,
                // samples the animation at that tick, and adds the converted result back into
                // accumulated. For example, target 10 and accumulated 4 convert a delta of 6; the
                // consumed amount is then added, so accumulated tracks the running total across
                // calls.
                long ticks = snapStrategy.toTicks(snapStrategy.toFloat(floatValue2 - accumulated.value));
                FlingMath scrollTarget = animationHolder.anim;
                float consumed = snapStrategy.toFloat(snapStrategy.toVelocity(scrollTarget.valueAt(scrollTarget.key, ticks, 1)));
                accumulated.value += consumed;
                return unit;
            case 17:
                SongEntity2 item2 = (SongEntity2) this.second;
                PlayerState playerState = (PlayerState) this.first;
                ArtistDetails onRemoveFavorite = (ArtistDetails) this.third;
                ComposerImpl composer14 = (ComposerImpl) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (composer14.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Two cached callbacks: the click handler depends on the player state and the
                    // artist details, the long-press handler only on the player state. Each is
                    // rebuilt only when its own inputs change.
                    boolean changedInstance5 = composer14.changedInstance(playerState) | composer14.changedInstance(onRemoveFavorite);
                    Object nextSlot9 = composer14.nextSlot();
                    if (changedInstance5 || nextSlot9 == emptyMarker) {
                        nextSlot9 = new ItemClickHandler(playerState, onRemoveFavorite, (byte) 2);
                        composer14.updateValue(nextSlot9);
                    }
                    Function0 supplier2 = (Function0) nextSlot9;
                    boolean changedInstance6 = composer14.changedInstance(playerState);
                    Object nextSlot10 = composer14.nextSlot();
                    if (changedInstance6 || nextSlot10 == emptyMarker) {
                        nextSlot10 = new ItemLongHandler(playerState, (byte) 3);
                        composer14.updateValue(nextSlot10);
                    }
                    // The tile fills the full width with symmetric padding of 18 and 6; 3072 is
                    // forwarded as the caller flags.
                    Logger.renderTile(item2, supplier2, (Function0) nextSlot10, Paddings.symmetric(SizeModifiers.fillMaxWidth(modifierSeed, 1.0f), 18.0f, 6.0f), composer14, 3072);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 18:
                ArrayList items = (ArrayList) this.second;
                ColorScheme css2 = (ColorScheme) this.first;
                Function1 onSelectPlaylist = (Function1) this.third;
                ComposerImpl composer15 = (ComposerImpl) obj;
                int intValue11 = ((Number) obj2).intValue();
                if (composer15.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // The column modifier fills the width, gets its padding and a rotation driven
                    // by a remembered transition, and is then used for the node opened below.
                    Modifier rotate = Dispatcher.rotate(ModifierDefaults.paddingTopBottomDefault(SizeModifiers.fillMaxWidth(modifierSeed, 1.0f), 0.0f, 360.0f, 1), Dispatcher.rememberTransition(composer15), false, 14);
                    LayoutMeasurePolicy createLayout = LayoutFactory.createLayout(new LayoutConfig(6.0f, true, new ErrorReporter((byte) 4)), IconResources.loaderIcon, composer15, 6);
                    int compoundKeyHash2 = Long.hashCode(composer15.compoundKey);
                    LocalsMap currentCompositionLocalMap2 = composer15.currentCompositionLocalMap();
                    Modifier resolveModifier2 = ModifierUtils.materializeModifier(composer15, rotate);
                    DeviceModelMapper.INSTANCE.getClass();
                    composer15.startNode();
                    if (composer15.inserting) {
                        composer15.createNode(composeMarker);
                    } else {
                        composer15.useNode();
                    }
                    Updater.set(NodeSetters.setMeasurePolicy, composer15, createLayout);
                    Updater.set(NodeSetters.setLocals, composer15, currentCompositionLocalMap2);
                    Updater.set(NodeSetters.setKeyHash, composer15, Integer.valueOf(compoundKeyHash2));
                    LibraryScreenKt.initTag(composer15, NodeSetters.applyKeyHash);
                    Updater.set(NodeSetters.setModifier, composer15, resolveModifier2);
                    // An empty list shows the no-playlist text in its own group; otherwise one row
                    // per element is emitted in a different group.
                    if (items.isEmpty()) {
                        composer15.startReplaceableGroup(64381718);
                        String noPlaylistText = ResourceStrings.stringResource(R.string.song_menu_no_playlist, composer15);
                        TextAppearance color = ((ContentStyle) composer15.consume(ContentStyleLocal.key)).color;
                        TextComposable.Text(noPlaylistText, null, MediaUtils2.toShiftedLong(css2.contentColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, color, composer15, 0, 0, 131066);
                        composer15.endGroup(false);
                    } else {
                        composer15.startReplaceableGroup(64646427);
                        // Size is read once before the indexed loop, so the list must not change
                        // length while this composition runs.
                        int size = items.size();
                        int index = 0;
                        while (index < size) {
                            Object element = items.get(index);
                            index++;
                            // Every element must be an EqualizerPreset with a numeric id and a
                            // String name, or the casts throw ClassCastException.
                            EqualizerPreset equalizerPreset = (EqualizerPreset) element;
                            int intValue12 = ((Number) equalizerPreset.id).intValue();
                            String str = (String) equalizerPreset.name;
                            Integer valueOf = Integer.valueOf(R.drawable.ic_playlist);
                            // Every row receives the same selectedId taken from the scheme object,
                            // not a value that differs per item.
                            Long l = css2.selectedId;
                            // The click handler is rebuilt when the callback or this row's id
                            // changes, so each row's handler is invoked with its own id.
                            boolean changed = composer15.changed(onSelectPlaylist) | composer15.changedInt(intValue12);
                            Object nextSlot11 = composer15.nextSlot();
                            if (changed || nextSlot11 == emptyMarker) {
                                nextSlot11 = new IntInvoker(onSelectPlaylist, intValue12, (byte) 5);
                                composer15.updateValue(nextSlot11);
                            }
                            PlayerUiUtils.renderSongInfoRow(new SongInfo(str, valueOf, null, l, (Function0) nextSlot11, 12), composer15, 0);
                        }
                        composer15.endGroup(false);
                    }
                    // Closes the node group opened by startNode, after every row or the
                    // empty-state text has been emitted.
                    composer15.endGroup(true);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 19:
                String installUrl = (String) this.second;
                String showInstallPrompt = (String) this.first;
                List showHintForSource = (List) this.third;
                ComposerImpl composer16 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                OggMagic.renderList(installUrl, showInstallPrompt, showHintForSource, composer16, GeometryHelpers.interleaveBits(1));
                return unit;
            default:
                // Any $r8$classId outside 0 to 19 reaches this branch.
                CompositionLifecycleObserver lifecycleObserver = (CompositionLifecycleObserver) this.second;
                ContentRenderer androidViewRenderer = (ContentRenderer) this.first;
                ComposableLambda content2 = (ComposableLambda) this.third;
                ComposerImpl composer17 = (ComposerImpl) obj;
                int intValue13 = ((Number) obj2).intValue();
                if (composer17.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    ComposeView view = lifecycleObserver.composeView;
                    boolean changedInstance8 = composer17.changedInstance(lifecycleObserver);
                    Object nextSlot12 = composer17.nextSlot();
                    // Two probe jobs, one built with byte 0 and one with byte 1, are each rebuilt
                    // when the observer instance changes. Both are started as launched effects
                    // with the observer's view.
                    if (changedInstance8 || nextSlot12 == emptyMarker) {
                        nextSlot12 = new ProbeJob(lifecycleObserver, null, (byte) 0);
                        composer17.updateValue(nextSlot12);
                    }
                    Effects.launchedEffect((Function2) nextSlot12, composer17, view);
                    boolean changedInstance9 = composer17.changedInstance(lifecycleObserver);
                    Object nextSlot13 = composer17.nextSlot();
                    if (changedInstance9 || nextSlot13 == emptyMarker) {
                        nextSlot13 = new ProbeJob(lifecycleObserver, null, (byte) 1);
                        composer17.updateValue(nextSlot13);
                    }
                    Effects.launchedEffect((Function2) nextSlot13, composer17, view);
                    // The content is rendered into the view only after both effects have been
                    // registered in this composition.
                    androidViewRenderer.render(view, content2, composer17, 0);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
        }
    }
}
