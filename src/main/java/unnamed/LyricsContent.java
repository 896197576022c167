/*
 * Composes the lyrics screen body inside a box scope, choosing a layout by comparing the box's
 * maximum width and height. Wider boxes get a row with a cover panel beside the lyric list. Other
 * boxes get a column: a header row with an artwork back button, the current title and detail, an
 * LRC badge and a settings button, above the lyric list hosted in LyricsListContent. Both layouts
 * read the shared state holders for current line, auto scroll, spacing, alignment, empty-line
 * removal, translation and loading. Afterwards, if showSettings is true, a settings sheet is added
 * whose callbacks call setters on the view model. Callbacks are cached in the composer's
 * remembered slots and rebuilt when the view model instance changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.graphics.Bitmap;

import com.cybenor.music.kt.R;

import java.util.List;

/**
 * Holds every screen input from construction, so transform can be called with just the box scope,
 * the composer and the changed flags.
 */
public final class LyricsContent implements TriFunction {
    public final LyricsViewModel viewModel;
    public final PlaybackItem lyric;
    public final Bitmap cover;
    public final List lines;
    public final ReadableState lineState;
    public final Function0 onBack;
    public final ServiceGraph listState;
    public final Function2 itemContent;
    public final ReadableState currentLine;
    /**
     * Read in both layouts and passed on to the list and the settings sheet as a plain boolean.
     */
    public final MutableStateHolder autoScroll;
    public final ReadableState lineSpacing;
    public final ReadableState alignment;
    public final ReadableState removeEmptyLines;
    public final ReadableState showTranslation;
    public final ReadableState isLoading;
    /**
     * Read after the main layout to decide whether the settings sheet is shown; it is also handed
     * to the FlagSetter instances for the settings button and the sheet's dismiss callback.
     */
    public final MutableStateHolder showSettings;

    public LyricsContent(LyricsViewModel viewModel, PlaybackItem lyric, Bitmap cover, List lines, MutableStateHolder lineState, Function0 onBack, ServiceGraph listState, Function2 itemContent, ReadableState currentLine, MutableStateHolder autoScroll, MutableStateHolder lineSpacing, MutableStateHolder alignment, MutableStateHolder removeEmptyLines, MutableStateHolder showTranslation, MutableStateHolder isLoading, MutableStateHolder showSettings) {
        this.viewModel = viewModel;
        this.lyric = lyric;
        this.cover = cover;
        this.lines = lines;
        this.lineState = lineState;
        this.onBack = onBack;
        this.listState = listState;
        this.itemContent = itemContent;
        this.currentLine = currentLine;
        this.autoScroll = autoScroll;
        this.lineSpacing = lineSpacing;
        this.alignment = alignment;
        this.removeEmptyLines = removeEmptyLines;
        this.showTranslation = showTranslation;
        this.isLoading = isLoading;
        this.showSettings = showSettings;
    }

    @Override // unnamed.TriFunction
    public final Object transform(Object obj, Object obj2, Object obj3) {
        // These setters are reused by each Updater.set block below to push the measure policy,
        // locals map, key hash and modifier into the node being emitted.
        Function2 setModifier = NodeSetters.setModifier;
        Function2 keyHashBlock = NodeSetters.applyKeyHash;
        Function2 setKeyHash = NodeSetters.setKeyHash;
        Function2 setLocalMap = NodeSetters.setLocals;
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        LyricsViewModel lyricsViewModel2 = this.viewModel;
        PlayerConnection connection = lyricsViewModel2.connection;
        BoxScope boxScope = (BoxScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        // Unboxing the flags throws NullPointerException if the caller passes null.
        int iIntValue2 = (Integer) obj3;
        BoxAlignment topStart = IconResources.topStart;
        BoxAlignment center = IconResources.center;
        boxScope.getClass();
        // When bits 2 and 4 are both clear, the caller has not said whether boxScope changed, so
        // the composer is asked: 4 marks changed and 2 marks unchanged.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(boxScope) ? 4 : 2;
        }
        // Masking with 19 keeps bits 1, 2 and 16. Only the value 18 (unchanged scope, bit 16 set,
        // bit 1 clear) passes false and lets the composer skip. For example, flags 18 can skip,
        // while flags 20 (changed scope) give 16 and must render. On a skip the previous output is
        // kept.
        if (!composer.shouldRender(iIntValue2 & 1, (iIntValue2 & 19) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // A positive result means maxWidth exceeds maxHeight. For example, 800 by 400 takes the
        // row branch, while a square box takes the column branch.
        int iA = Dp.compare(boxScope.getMaxWidth(), boxScope.getMaxHeight());
        Modifier modifierSeed2 = EmptyModifierChain.INSTANCE;
        String str = "";
        PlaybackItem playbackItem = this.lyric;
        Function0 emptyMarker = LayoutNodes.CONSTRUCTOR;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        if (iA > 0) {
            // wider than tall: cover and lyric list side by side
            composer.startReplaceGroup(-683840034);
            // The cover side is the smallest of 460, maxHeight minus 28, and 46% of maxWidth. For
            // example, a 900 by 400 box gives 372 and 414, so dp becomes 372.
            Dp dp = new Dp(460.0f);
            Dp dp2 = new Dp(boxScope.getMaxHeight() - 28.0f);
            Dp dp3 = new Dp(boxScope.getMaxWidth() * 0.46f);
            if (dp2.compareTo(dp3) > 0) {
                dp2 = dp3;
            }
            if (dp.compareTo(dp2) > 0) {
                dp = dp2;
            }
            FillModifier modifier2E = ModifierDefaults.fillMaxSize;
            // The full-size row is padded 48, 8, 48 and 20 around its children.
            Modifier modifier2D2 = ByteArrayHasher.padding(modifier2E, 48.0f, 8.0f, 48.0f, 20.0f);
            // Children are spaced 32 apart and aligned to the top of the row.
            MeasurePolicy painterA = RowLayouts.rowMeasurePolicy(new SpacedArrangement(32.0f, true, new ArrangementAlignment((byte) 4)), IconResources.rowTop, composer, 6);
            // Each emitted node follows the same sequence. Read the key hash and locals,
            // materialize the modifier, and start a reusable node. Create the node while
            // inserting, or reuse the existing one otherwise. Then set the policy, locals, key
            // hash and modifier, and later close it with a matching composer.end(true).
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default = ModifierUtils.materializeModifier(composer, modifier2D2);
            LayoutFactory.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, painterA);
            Updater.set(setLocalMap, composer, localMap);
            Updater.setCompositeKeyHash(iHashCode, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default);
            // The cover pane gets weight 1 against 1.15 for the lyrics pane, so the lyrics take
            // about 53% of the width left after spacing.
            Modifier modifier2A = RowWeights.weight(modifierSeed2, 1.0f);
            FillModifier fillMaxHeight = ModifierDefaults.fillMaxHeight;
            Modifier modifier2D3 = modifier2A.then(fillMaxHeight);
            MeasurePolicy measurePolicy = BoxLayouts.boxPolicy(center, false);
            int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap2 = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default2 = ModifierUtils.materializeModifier(composer, modifier2D3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, measurePolicy);
            Updater.set(setLocalMap, composer, localMap2);
            Updater.setCompositeKeyHash(iHashCode2, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default2);
            BoxScopeHolder boxScopeImpl = BoxScopeHolder.instance;
            // The cover square is sized to dp and passed with a 28 rounded shape to
            // ModifierUtils.ignored. It is then given a 0.5 border in white at 19% alpha using the
            // same shape.
            Modifier modifier2G = ComposeHashing.border(ModifierUtils.ignored(SizeModifiers.size(modifierSeed2, dp.value), CornerShapes.rounded(28.0f)), 0.5f, Colors.withAlpha(Colors.white, 0.19f), CornerShapes.rounded(28.0f));
            MeasurePolicy measurePolicy2 = BoxLayouts.boxPolicy(topStart, false);
            int iHashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap3 = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default3 = ModifierUtils.materializeModifier(composer, modifier2G);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, measurePolicy2);
            Updater.set(setLocalMap, composer, localMap3);
            Updater.setCompositeKeyHash(iHashCode3, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default3);
            // With no lyric item, song and album are null, but the artist falls back to the empty
            // string str.
            String songName = playbackItem != null ? playbackItem.songName : null;
            String albumName = playbackItem != null ? playbackItem.albumName : null;
            String artistName = str;
            if (playbackItem != null && playbackItem.artistName != null) {
                artistName = playbackItem.artistName;
            }
            // The color extracted from the cover bitmap fills coverPanel's long argument.
            Flows.coverPanel(songName, albumName, artistName, DynamicThemeKt.extractDominantColor(this.cover, composer), modifier2E, composer, 24576);
            // Closes the bordered cover box, then the left pane box, in the reverse order they
            // were opened.
            composer.end(true);
            composer.end(true);
            Modifier modifier2D4 = RowWeights.weight(modifierSeed2, 1.15f).then(fillMaxHeight);
            MeasurePolicy measurePolicy3 = BoxLayouts.boxPolicy(topStart, false);
            int iHashCode4 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap4 = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default4 = ModifierUtils.materializeModifier(composer, modifier2D4);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, measurePolicy3);
            Updater.set(setLocalMap, composer, localMap4);
            Updater.setCompositeKeyHash(iHashCode4, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default4);
            // The state values are read once for this composition and passed to the list as plain
            // values.
            int iIntValue3 = ((Number) this.currentLine.getValue()).intValue();
            boolean zBooleanValue5 = (Boolean) this.autoScroll.getValue();
            float fFloatValue = ((Number) this.lineSpacing.getValue()).floatValue();
            int iIntValue4 = ((Number) this.alignment.getValue()).intValue();
            boolean zBooleanValue6 = (Boolean) this.removeEmptyLines.getValue();
            boolean zBooleanValue7 = (Boolean) this.showTranslation.getValue();
            // The click handler is rebuilt only when the view model instance changes or the slot
            // is still empty on first composition; otherwise the cached one is reused.
            boolean zI = composer.changedInstance(lyricsViewModel2);
            Object objP = composer.rememberedValue();
            if (zI || objP == empty) {
                objP = new LyricsClickHandler(lyricsViewModel2, (byte) 1);
                composer.updateRememberedValue(objP);
            }
            Flows.lyricList(this.lines, iIntValue3, this.lineState, zBooleanValue5, fFloatValue, iIntValue4, zBooleanValue6, zBooleanValue7, (Function1) objP, this.onBack, this.listState, this.itemContent, 40.0f, modifier2E, composer, 0, 3504);
            // When there are no lines, a message is centered over the list: the loading text while
            // isLoading is true, otherwise the no-lyrics text. The two replace groups use distinct
            // keys, so each case keeps its own slot.
            if (this.lines.isEmpty()) {
                composer.startReplaceGroup(-1486265005);
                Flows.emptyMessage(ResourceStrings.stringResource(((Boolean) this.isLoading.getValue()).booleanValue() ? R.string.lyric_loading : R.string.lyric_none, composer), boxScopeImpl.align(modifierSeed2, IconResources.contentCenter), composer, 0);
            } else {
                composer.startReplaceGroup(1170568292);
            }
            // Closes, in order, the empty-message replace group, the lyrics box, the row, and the
            // landscape replace group.
            composer.end(false);
            composer.end(true);
            composer.end(true);
            composer.end(false);
        } else {
            // taller than wide: header row above the lyric list
            composer.startReplaceGroup(-680791215);
            FillModifier modifier2E = ModifierDefaults.fillMaxSize;
            VerticalArrangement topArrangement = ModifierUtils.topArrangement;
            HorizontalAlignment columnStart = IconResources.columnStart;
            // The full-size column stacks the header row above the weighted lyrics box, arranged
            // from the top.
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, columnStart, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default = ModifierUtils.materializeModifier(composer, modifier2E);
            LayoutFactory.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocalMap, composer, localMap);
            Updater.setCompositeKeyHash(iHashCode, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default);
            // The full-width header row is padded 18 and 12, with children spaced 12 apart and
            // centered vertically.
            Modifier modifier2D2 = ByteArrayHasher.symmetricPadding(SizeModifiers.fillMaxWidth(modifierSeed2, 1.0f), 18.0f, 12.0f);
            VerticalAlignment rowCenter = IconResources.rowCenter;
            MeasurePolicy painterA = RowLayouts.rowMeasurePolicy(new SpacedArrangement(12.0f, true, new ArrangementAlignment((byte) 4)), rowCenter, composer, 54);
            int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap2 = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default2 = ModifierUtils.materializeModifier(composer, modifier2D2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, painterA);
            Updater.set(setLocalMap, composer, localMap2);
            Updater.setCompositeKeyHash(iHashCode2, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default2);
            // The 40 artwork tile uses a 10 rounded shape and is clickable with the GoBack label.
            // It invokes onBack through a CallbackWrapper that is rebuilt when onBack compares
            // changed.
            Modifier modifier2K = ModifierUtils.ignored(SizeModifiers.size(modifierSeed2, 40.0f), CornerShapes.rounded(10.0f));
            String backLabel = ResourceStrings.stringResource(R.string.GoBack, composer);
            boolean zG = composer.changed(this.onBack);
            Object objP = composer.rememberedValue();
            if (zG || objP == empty) {
                objP = new CallbackWrapper(this.onBack, (byte) 3);
                composer.updateRememberedValue(objP);
            }
            Modifier modifier2C = Clickables.clickable(modifier2K, false, backLabel, (Function0) objP, 13);
            MeasurePolicy measurePolicy = BoxLayouts.boxPolicy(topStart, false);
            int iHashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap3 = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default3 = ModifierUtils.materializeModifier(composer, modifier2C);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, measurePolicy);
            Updater.set(setLocalMap, composer, localMap3);
            Updater.setCompositeKeyHash(iHashCode3, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default3);
            // The artwork is looked up by song and album names, both null when there is no lyric
            // item.
            ArtworkImage.show(playbackItem != null ? playbackItem.songName : null, playbackItem != null ? playbackItem.albumName : null, modifier2E, 256, 0, ComposeHashing.crop, composer, 200064, 16);
            composer.end(true);
            // This column takes the remaining width of the header row, with its two text lines
            // spaced 2 apart.
            LayoutWeight layoutWeight = new LayoutWeight(1.0f, true);
            MeasurePolicy columnPolicy2 = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(2.0f, true, new ArrangementAlignment((byte) 4)), columnStart, composer, 6);
            int iHashCode4 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap4 = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default4 = ModifierUtils.materializeModifier(composer, layoutWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy2);
            Updater.set(setLocalMap, composer, localMap4);
            Updater.setCompositeKeyHash(iHashCode4, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default4);
            composer.startReplaceGroup(-1279665243);
            // The headline comes from the player's current item, not the lyric item. It shows that
            // item's artistName, or the m1_nothing text when the name is null or empty.
            PlaybackItem currentItem = connection.player.getState().getValue().current;
            String title = currentItem != null ? currentItem.artistName : null;
            if (title == null) {
                title = "";
            }
            String headline = title.length() == 0 ? ResourceStrings.stringResource(R.string.m1_nothing, composer) : title;
            composer.end(false);
            long titleSize = TextUnits.sp(16);
            FontWeight semiBold = FontWeight.SEMI_BOLD;
            long white = Colors.white;
            TextComposable.Text(headline, null, white, titleSize, semiBold, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 1597824, 24960, 241578);
            PlaybackItem currentItem2 = connection.player.getState().getValue().current;
            String detail = currentItem2 != null ? currentItem2.detail : null;
            // A missing detail becomes an empty string rather than null text.
            String subline = detail == null ? "" : detail;
            long detailSize = TextUnits.sp(12);
            TextComposable.Text(subline, null, Backgrounds.color(4294178303L), detailSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24960, 24960, 241642);
            composer.end(true);
            long badgeSize = TextUnits.sp(10);
            Modifier badgeClip = ModifierUtils.ignored(modifierSeed2, CornerShapes.rounded(8.0f));
            long badgeColor = Colors.withAlpha(white, 0.14f);
            Shape rectangle = ShapeDefaults.rectangle;
            // The LRC badge is 10 sp white text on a 14% white background with an 8 rounded shape,
            // padded 8 and 4.
            TextComposable.Text("LRC", ByteArrayHasher.symmetricPadding(Backgrounds.background(badgeClip, badgeColor, rectangle), 8.0f, 4.0f), white, badgeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
            // The 36 circular settings button has a 14% white background. Its FlagSetter is
            // remembered once with no change key, so it stays bound to the first showSettings
            // holder.
            Modifier settingsButton = Backgrounds.background(ModifierUtils.ignored(SizeModifiers.size(modifierSeed2, 36.0f), ShapeFactory.CIRCLE), Colors.withAlpha(white, 0.14f), rectangle);
            Object objP2 = composer.rememberedValue();
            if (objP2 == empty) {
                objP2 = new FlagSetter(this.showSettings, (byte) 28);
                composer.updateRememberedValue(objP2);
            }
            Modifier modifier2C2 = Clickables.clickable(settingsButton, false, null, (Function0) objP2, 15);
            MeasurePolicy measurePolicy2 = BoxLayouts.boxPolicy(center, false);
            int iHashCode5 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap5 = composer.currentCompositionLocalMap();
            Modifier modifier2ModifierSeed$default5 = ModifierUtils.materializeModifier(composer, modifier2C2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyMarker);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, measurePolicy2);
            Updater.set(setLocalMap, composer, localMap5);
            Updater.setCompositeKeyHash(iHashCode5, composer, setKeyHash, composer, keyHashBlock);
            Updater.set(setModifier, composer, modifier2ModifierSeed$default5);
            // An 18 white settings icon with the Settings text as its description sits centered in
            // the button.
            IconComposable.Icon(PainterResources.painterResource(R.drawable.ic_settings, composer, 0), ResourceStrings.stringResource(R.string.Settings, composer), SizeModifiers.size(modifierSeed2, 18.0f), white, composer, 3464);
            // Closes the icon box, then the header row.
            composer.end(true);
            composer.end(true);
            LayoutWeight layoutWeight2 = new LayoutWeight(1.0f, true);
            // In this layout the lyric list is built by LyricsListContent from the same holders,
            // wrapped in a remembered composable lambda, and given the remaining column height
            // through weight 1.
            LyricsListContent listContent = new LyricsListContent(this.lines, this.lineState, lyricsViewModel2, this.onBack, this.listState, this.itemContent, this.currentLine, this.autoScroll, this.lineSpacing, this.alignment, this.removeEmptyLines, this.showTranslation, this.isLoading);
            Boxes.box(layoutWeight2, null, ComposeFunctions.rememberComposableLambda(599808498, listContent, composer), composer, 3072);
            // Closes the column and then the portrait replace group.
            composer.end(true);
            composer.end(false);
        }
        // The settings sheet is composed after either layout, so it is drawn over whichever layout
        // was emitted.
        if ((Boolean) this.showSettings.getValue()) {
            composer.startReplaceGroup(-676074937);
            boolean zBooleanValue8 = (Boolean) this.autoScroll.getValue();
            // Source mode and the view model's removeEmptyLines are collected from the view
            // model's flows. The sheet therefore receives both this flow value and the
            // removeEmptyLines holder value as separate arguments.
            LyricsSourceMode sourceState = (LyricsSourceMode) StateCollect.collectAsState(lyricsViewModel2.sourceMode, composer, 0).getValue();
            int iIntValue = ((Number) this.alignment.getValue()).intValue();
            float fFloatValue2 = ((Number) this.lineSpacing.getValue()).floatValue();
            boolean zBooleanValue11 = (Boolean) StateCollect.collectAsState(lyricsViewModel2.removeEmptyLines, composer, 0).getValue();
            boolean zBooleanValue9 = (Boolean) this.removeEmptyLines.getValue();
            boolean zBooleanValue10 = (Boolean) this.showTranslation.getValue();
            // Remembered slots are read by position, so adding, removing or reordering these
            // cached-callback blocks changes which stored object each read returns. Each block
            // rebuilds its callback when the view model instance changes.
            boolean zI2 = composer.changedInstance(lyricsViewModel2);
            Object objP2 = composer.rememberedValue();
            if (zI2 || objP2 == empty) {
                objP2 = new ViewModelAction(lyricsViewModel2, (byte) 21);
                composer.updateRememberedValue(objP2);
            }
            Function0 supplier = (Function0) objP2;
            boolean zI3 = composer.changedInstance(lyricsViewModel2);
            Object objP3 = composer.rememberedValue();
            if (zI3 || objP3 == empty) {
                // Each ActionHandler is a function reference to one view model setter, bound to
                // the current view model instance.
                ActionHandler reference = new ActionHandler(1, lyricsViewModel2, LyricsViewModel.class, "setSourceMode", "setSourceMode(Lcom/cybenor/music/kt/data/lyrics/LyricsSourceMode;)V", 0, (byte) 4);
                composer.updateRememberedValue(reference);
                objP3 = reference;
            }
            Function1 function12 = (Function1) ((FunctionReferenceImpl) objP3);
            boolean zI4 = composer.changedInstance(lyricsViewModel2);
            Object objP4 = composer.rememberedValue();
            if (zI4 || objP4 == empty) {
                ActionHandler reference = new ActionHandler(1, lyricsViewModel2, LyricsViewModel.class, "setAlignment", "setAlignment(I)V", 0, (byte) 5);
                composer.updateRememberedValue(reference);
                objP4 = reference;
            }
            Function1 function13 = (Function1) ((FunctionReferenceImpl) objP4);
            boolean zI5 = composer.changedInstance(lyricsViewModel2);
            Object objP5 = composer.rememberedValue();
            if (zI5 || objP5 == empty) {
                ActionHandler reference = new ActionHandler(1, lyricsViewModel2, LyricsViewModel.class, "setFontSize", "setFontSize(F)V", 0, (byte) 6);
                composer.updateRememberedValue(reference);
                objP5 = reference;
            }
            Function1 function14 = (Function1) ((FunctionReferenceImpl) objP5);
            boolean zI6 = composer.changedInstance(lyricsViewModel2);
            Object objP6 = composer.rememberedValue();
            if (zI6 || objP6 == empty) {
                ActionHandler reference = new ActionHandler(1, lyricsViewModel2, LyricsViewModel.class, "setRemoveEmptyLines", "setRemoveEmptyLines(Z)V", 0, (byte) 7);
                composer.updateRememberedValue(reference);
                objP6 = reference;
            }
            Function1 function15 = (Function1) ((FunctionReferenceImpl) objP6);
            boolean zI7 = composer.changedInstance(lyricsViewModel2);
            Object objP7 = composer.rememberedValue();
            if (zI7 || objP7 == empty) {
                ActionHandler reference = new ActionHandler(1, lyricsViewModel2, LyricsViewModel.class, "setShowTranslation", "setShowTranslation(Z)V", 0, (byte) 8);
                composer.updateRememberedValue(reference);
                objP7 = reference;
            }
            Function1 function16 = (Function1) ((FunctionReferenceImpl) objP7);
            boolean zI8 = composer.changedInstance(lyricsViewModel2);
            Object objP8 = composer.rememberedValue();
            if (zI8 || objP8 == empty) {
                ActionHandler reference = new ActionHandler(1, lyricsViewModel2, LyricsViewModel.class, "setShowRoma", "setShowRoma(Z)V", 0, (byte) 9);
                composer.updateRememberedValue(reference);
                objP8 = reference;
            }
            Function1 function17 = (Function1) ((FunctionReferenceImpl) objP8);
            Object objP9 = composer.rememberedValue();
            if (objP9 == empty) {
                // The sheet's dismiss callback is a second FlagSetter on showSettings, remembered
                // once with no change key.
                objP9 = new FlagSetter(this.showSettings, (byte) 29);
                composer.updateRememberedValue(objP9);
            }
            LibraryScreenKt.lyricsSettingsSheet(zBooleanValue8, sourceState, iIntValue, fFloatValue2, zBooleanValue11, zBooleanValue9, zBooleanValue10, supplier, function12, function13, function14, function15, function16, function17, (Function0) objP9, composer, 0);
            composer.end(false);
        } else {
            // An empty replace group with its own key keeps the slot structure distinct from the
            // sheet group when the sheet is hidden.
            composer.startReplaceGroup(-675159104);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
