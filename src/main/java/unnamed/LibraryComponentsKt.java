/*
 * Draws a track library and its statistics screen as composable functions: small building blocks
 * such as a round text button, a header, a section list, track tiles, stat cards and a grid/list
 * toggle, plus StatsScreen, which ties them to a QueueController view model. Each composable opens
 * a restart group, merges per-argument change checks into a $dirty bitmask, runs its body only
 * when that mask reports a change, and finally gives the composer a block holding its arguments so
 * it can be called again. StatsScreen keeps the selected section, detail, album, filter mode,
 * filter panel flag and tab in remembered state. It draws the first overlay that is set, and
 * otherwise computes duration, storage, quality and artist figures for a one- or two-column
 * layout. The closing helpers map QualityTier, SortOrder and ArtistAlbumRef values to colors,
 * string resources and LibraryDetail objects by enum position or kind.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.res.Configuration;

import com.cybenor.music.kt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Abstract and made only of static members, so it serves as a holder for shared colors and
 * composables and cannot be instantiated with new.
 */
public abstract class LibraryComponentsKt {
    /**
     * Five colors, each a MediaUtils2.toShiftedLong result wrapped in ColorAlpha. Four of the five
     * input literals are the same ones qualityColor uses for ordinals 1, 2, 3 and 5, so editing
     * one side alone makes the two disagree.
     */
    public static final List gradientColors;
    /**
     * Kept as a raw long rather than a ColorAlpha, built from the same literal that qualityColor
     * returns for ordinal 0.
     */
    public static final long accentColor;

    static {
        // Runs once at class initialization, before any code here can read gradientColors or
        // accentColor.
        gradientColors = CommonUtils.asListOrEmpty(
                new ColorAlpha[] {
                    new ColorAlpha(MediaUtils2.toShiftedLong(4287396863L)),
                    new ColorAlpha(MediaUtils2.toShiftedLong(4283815679L)),
                    new ColorAlpha(MediaUtils2.toShiftedLong(4286503107L)),
                    new ColorAlpha(MediaUtils2.toShiftedLong(4294274976L)),
                    new ColorAlpha(MediaUtils2.toShiftedLong(4294948685L))
                });
        accentColor = MediaUtils2.toShiftedLong(4287468471L);
    }

    /**
     * A 44 by 44 clickable circle holding a 30 by 30 outlined circle with str centered at 17 sp in
     * the primary text color. The outer box carries the click and the inner box only draws. Only
     * onClick is compared here; str's bits in $dirty come solely from what the caller puts in
     * $changed.
     */
    public static final void EntryCard(int $changed, Function0 onClick, ComposerImpl $composer, String str) {
        $composer.startRestartGroup(2071807402);
        // onClick occupies the second slot: 32 when its instance differs from the last
        // composition, 16 when it is the same. Example: $changed 2 (the caller reports str as
        // unchanged) and the same lambda give $dirty 18.
        int $dirty = $changed | ($composer.changedInstance(onClick) ? 32 : 16);
        // The mask keeps the force bit 1, slot zero's low bit 2 and onClick's low bit 16. The body
        // is skipped only when the result is 18, meaning both arguments unchanged and no force.
        // With the 18 from the example above nothing is redrawn; a new onClick turns 16 into 32
        // and the body runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            // Theme colors come from the ThemeLocals.colors local rather than a parameter, so they
            // take no part in $dirty.
            ThemeColors colors = (ThemeColors) $composer.consume(ThemeLocals.colors);
            Modifier seed = EmptyModifierChain.INSTANCE;
            // Size first, then clip, then clickable, so the click applies to the clipped circle
            // and its indication stays inside the round shape. The radius of 99 is larger than
            // half of 44.
            Modifier modifier = Clickables.clickable(FlowRunner.clip(SizeModifiers.size(seed, 44.0F), CornerShapes.rounded(99.0F)), false, null, onClick, 15);
            BoxAlignment alignment = IconResources.center;
            BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(alignment, false);
            // Key hash, current locals and the materialized modifier are gathered before
            // startReusableNode; the Updater.set calls after the node is opened store them on that
            // node.
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            // While the composer is inserting, a fresh layout node is created; otherwise the node
            // from the previous composition is reused and only refreshed by the setters below.
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // The setters run on every executing pass, for new and reused nodes alike, in the
            // order measure policy, locals, key hash, modifier.
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set(setMeasurePolicy, $composer, measurePolicy);
            Function2 setLocalMap = NodeSetters.setLocals;
            Updater.set(setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            Updater.set(setKeyHash, $composer, keyHashValue);
            Function2 applyKeyHash = NodeSetters.applyKeyHash;
            Updater.set($composer, applyKeyHash);
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set(setModifier, $composer, materialized);
            // Inner circle: 30 by 30, clipped round, with a border of width 1 in textPrimary at
            // 0.18 alpha. It uses the same center alignment as the outer box, so it sits in the
            // middle of the 44 area.
            Modifier innerModifier = Helpers.border(FlowRunner.clip(SizeModifiers.size(seed, 30.0F), CornerShapes.rounded(99.0F)), 1.0F,
                    ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(colors.textPrimary), 0.18F), CornerShapes.rounded(99.0F));
            BoxMeasurePolicy innerPolicy = BoxLayout.measurePolicy(alignment, false);
            int innerKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap innerLocalMap = $composer.currentCompositionLocalMap();
            Modifier innerMaterialized = ModifierUtils.materializeModifier($composer, innerModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, innerPolicy);
            Updater.set(setLocalMap, $composer, innerLocalMap);
            // setCompositeKeyHash takes the place of the separate set and apply key-hash calls
            // used for the outer node.
            Updater.setCompositeKeyHash(innerKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
            Updater.set(setModifier, $composer, innerMaterialized);
            long labelSize = PlayerUiUtils.sp(17);
            TextComposable.Text(str, null, MediaUtils2.toShiftedLong(colors.textPrimary), labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24582, 0, 262122);
            // The two end(true) calls close the inner node and then the outer node. They must pair
            // with the two startReusableNode calls, or the composer's group stack goes out of
            // step.
            $composer.end(true);
            $composer.end(true);
        } else {
            // No change was reported, so the composer keeps the nodes emitted last time and moves
            // past them.
            $composer.skipToGroupEnd();
        }
        // When a scope comes back, its block is set to one holding the same str, onClick and
        // $changed, so a restart calls EntryCard again with identical arguments. A null scope
        // leaves nothing to attach.
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LambdaBlock(str, onClick, $changed, (byte) 29);
        }
    }

    /**
     * Full-size box with horizontal padding of 22 that centers a SectionHeader showing text and
     * the library icon. It is redrawn only when text changes or a redraw is forced.
     */
    public static final void libraryHeader(String text, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(1396235448);
        int $dirty;
        // If the caller left text's slot (the 2 and 4 bits) empty, the composer compares text by
        // equality itself: 4 if different, 2 if same. If the caller already filled the slot, those
        // bits are used as given.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Mask 3 keeps the force bit and text's low bit. A result of 2 means unchanged and not
        // forced, so the body is skipped. Example: $changed 0 and an equal text give $dirty 2,
        // which skips.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Modifier modifier = Paddings.symmetric(ModifierDefaults.FILL_MAX_SIZE, 22.0F, 0.0F);
            BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(IconResources.center, false);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, $composer, measurePolicy);
            Updater.set(NodeSetters.setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(NodeSetters.setKeyHash, $composer, keyHashValue);
            Updater.set($composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, $composer, materialized);
            // $dirty & 0xe forwards text's slot unchanged, and text is SectionHeader's first
            // argument, so it needs no shift and SectionHeader can skip on its own.
            SectionHeaderKt.SectionHeader(text, R.drawable.ic_library, null, null, $composer, $dirty & 0xe, 12);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart block keeps text and the original $changed.
            endRestartGroup.block = new TextIntBlock(text, $changed, (byte) 5);
        }
    }

    /**
     * Full-width rounded card (radius 16) with a faint fill and border in the primary text color,
     * clickable, holding a 20-unit icon above a line of text at 11.5 sp in the secondary color,
     * all centered horizontally.
     */
    public static final void infoLabel(int icon, String text, ThemeColors colors, Function0 onClick, ComposerImpl $composer, int $changed) {
        long primaryColor = colors.textPrimary;
        $composer.startRestartGroup(1875418119);
        // icon, text, colors and onClick fill slots one to four with their different/same bits:
        // 32/16, 256/128, 2048/1024, 16384/8192. icon is compared as an int, text by equality,
        // colors and onClick by instance.
        int $dirty = $changed | ($composer.changedInt(icon) ? 32 : 16) | ($composer.changed(text) ? 256 : 128)
                | ($composer.changedInstance(colors) ? 2048 : 1024) | ($composer.changedInstance(onClick) ? 16384 : 8192);
        // 0x2493 keeps the force bit, the 2 bit (supplied only by $changed) and the low bit of
        // each of the four slots. Example: every argument the same plus $changed 2 gives 2 + 16 +
        // 128 + 1024 + 8192 = 9362, so the body is skipped.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            Modifier seed = EmptyModifierChain.INSTANCE;
            // Chain order: full width, clip to radius 16, background at 0.04 alpha, border of
            // width 1 at 0.1 alpha, clickable, then vertical padding of 12. The padding comes
            // last, so it lies inside the clickable and bordered area.
            Modifier modifier = Paddings.symmetric(Clickables.clickable(Helpers.border(Backgrounds.background(
                    FlowRunner.clip(SizeModifiers.fillMaxWidth(seed, 1.0F), CornerShapes.rounded(16.0F)),
                    ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(primaryColor), 0.04F), BasicShapes.RECTANGLE), 1.0F,
                    ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(primaryColor), 0.1F), CornerShapes.rounded(16.0F)), false, null, onClick, 15),
                    0.0F, 12.0F);
            HorizontalAlignment centerHorizontally = IconResources.centerHorizontally;
            MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.arrangementTop, centerHorizontally, $composer, 48);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, $composer, measurePolicy);
            Updater.set(NodeSetters.setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(NodeSetters.setKeyHash, $composer, keyHashValue);
            Updater.set($composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, $composer, materialized);
            // Shifting by 3 moves icon's slot down to slot zero, where painterResource expects its
            // first argument. Example: a changed icon gives 32, 32 >> 3 = 4, 4 & 0xe = 4.
            Painter painter = PainterResources.painterResource(icon, $composer, $dirty >> 3 & 0xe);
            // Fixed tint built from a literal, independent of the colors argument.
            long iconTint = MediaUtils2.toShiftedLong(4292732146L);
            IconComposable.Icon(painter, null, SizeModifiers.size(seed, 20.0F), iconTint, $composer, 440);
            // spFraction takes the fractional 11.5; the whole sizes elsewhere in this code go
            // through sp with an int.
            long textSize = PlayerUiUtils.spFraction(11.5);
            long textColor = MediaUtils2.toShiftedLong(colors.textSecondary);
            // text's slot moves down by 6 to slot zero (256 >> 6 = 4 when changed); 0x6030 adds
            // the constant bits this call always passes.
            TextComposable.Text(text, Paddings.padding(seed, 0.0F, 7.0F, 0.0F, 0.0F), textColor, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    $composer, $dirty >> 6 & 0xe | 0x6030, 0, 262120);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IconTextBlock(icon, text, colors, onClick, $changed, (byte) 8);
        }
    }

    /**
     * Shows tracks as a grid or a vertical list, or only the header when there are none. viewMode
     * is optional: when the 8 bit of $default is set, it counts as unchanged and becomes false,
     * which selects the list. The content lambdas are remembered and rebuilt only when tracks,
     * onTrackClick or the theme colors change.
     */
    public static final void sectionList(ArrayList tracks, String title, Function1 onTrackClick, boolean viewMode, ComposerImpl $composer, int $changed, int $default) {
        $composer.startRestartGroup(1408692447);
        // Slots: tracks 4/2 and title 32/16 compared by equality, onTrackClick 256/128 compared by
        // instance.
        int dirtyBase = $changed | ($composer.changed(tracks) ? 4 : 2) | ($composer.changed(title) ? 32 : 16) | ($composer.changedInstance(onTrackClick) ? 256 : 128);
        int defaultViewMode = $default & 8;
        int $dirty;
        if (defaultViewMode != 0) {
            // 0xc00 fills both bits of viewMode's slot, including the 0x400 bit the skip test
            // looks for, so a defaulted viewMode never forces the body to run by itself.
            $dirty = dirtyBase | 0xc00;
        } else {
            $dirty = dirtyBase | ($composer.changedBoolean(viewMode) ? 2048 : 1024);
        }
        boolean matched = true;
        RecomposeScope endRestartGroup;
        ActionFunction restartBlock;
        // Skipped only when tracks, title, onTrackClick and viewMode all report unchanged and the
        // force bit is clear. Example: all four the same with $changed 0 gives 2 + 16 + 128 + 1024
        // = 1170.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            // The default is applied only on an executing pass. The restart block keeps $default,
            // so a restart applies the default again.
            if (defaultViewMode != 0) {
                viewMode = false;
            }
            ThemeColors colors = (ThemeColors) $composer.consume(ThemeLocals.colors);
            // With no tracks, only the header is drawn. This branch ends the restart group itself
            // and returns, so the shared ending at the bottom is not run a second time.
            if (tracks.isEmpty()) {
                $composer.startReplaceGroup(231410576);
                // title moves from slot one down to slot zero (shift 3) because it is
                // libraryHeader's first argument.
                libraryHeader(title, $composer, $dirty >> 3 & 0xe);
                $composer.end(false);
                endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    restartBlock = new ActionFunction(tracks, title, onTrackClick, viewMode, $changed, $default, (byte) 0);
                    endRestartGroup.block = restartBlock;
                    return;
                }
                return;
            }
            // An empty replace group with its own key stands for the non-empty path, so the slot
            // table sees a different group key here than in the empty branch and the two layouts
            // do not share slots.
            $composer.startReplaceGroup(231459587);
            $composer.end(false);
            EmptyMarker empty = EmptyMarker.EMPTY;
            // Grid mode: adaptive columns over the full size, padding built by paddingValues(16,
            // 16, 100, 2), and spacings of 14 and 10.
            if (viewMode) {
                $composer.startReplaceGroup(231537242);
                AdaptiveGrid columns = new AdaptiveGrid();
                FillModifier modifier = ModifierDefaults.FILL_MAX_SIZE;
                PaddingSpec contentPadding = ByteArrayHasher.paddingValues(16.0F, 16.0F, 100.0F, 2);
                SpacedArrangement smallSpacing = new SpacedArrangement(10.0F, true, new ErrorReporter((byte) 4));
                SpacedArrangement largeSpacing = new SpacedArrangement(14.0F, true, new ErrorReporter((byte) 4));
                // The content is rebuilt when tracks report different (slot value 4), onTrackClick
                // reports different (256) or the colors instance changed. matched is true, so the
                // middle term reduces to ($dirty & 0x380) == 256. Otherwise the remembered content
                // is passed again and the grid gets the same function.
                boolean invalid = ($dirty & 0xe) == 4 | (($dirty & 0x380) != 256 ? false : matched) | $composer.changedInstance(colors);
                Object content = $composer.rememberedValue();
                // content == empty means this slot was never filled, which is the first
                // composition of this branch.
                if (invalid || content == empty) {
                    // The argument order (tracks, onTrackClick, colors) selects a different
                    // TrackListContent constructor from the list branch, which passes (tracks,
                    // colors, onTrackClick).
                    content = new TrackListContent(tracks, onTrackClick, colors);
                    $composer.updateRememberedValue(content);
                }
                LazyLists.lazyVerticalGrid(columns, modifier, null, contentPadding, largeSpacing, smallSpacing, null, false, null, (Function1) content, $composer, 1772592);
                $composer.end(false);
                endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    // Grid exit: the restart block gets byte 1; the empty exit used 0 and the list
                    // exit below uses 2.
                    restartBlock = new ActionFunction(tracks, title, onTrackClick, viewMode, $changed, $default, (byte) 1);
                    endRestartGroup.block = restartBlock;
                    return;
                }
                return;
            }
            // List mode, reached when viewMode is false or was defaulted.
            $composer.startReplaceGroup(233483267);
            $composer.end(false);
            FillModifier modifier = ModifierDefaults.FILL_MAX_SIZE;
            PaddingSpec contentPadding = ByteArrayHasher.paddingValues(16.0F, 16.0F, 100.0F, 2);
            SpacedArrangement spacing = new SpacedArrangement(8.0F, true, new ErrorReporter((byte) 4));
            // Same rebuild rule as the grid. The non-short-circuit | runs changedInstance(colors)
            // on every pass, so the composer reads the same number of slots each time.
            boolean invalid = ($dirty & 0xe) == 4 | $composer.changedInstance(colors) | ($dirty & 0x380) == 256;
            Object content = $composer.rememberedValue();
            if (invalid || content == empty) {
                // A new content function is stored only on a change or on first use, so the column
                // does not get a fresh lambda on every pass.
                content = new TrackListContent(tracks, colors, onTrackClick);
                $composer.updateRememberedValue(content);
            }
            LazyLists.lazyColumn(modifier, null, contentPadding, false, spacing, null, null, false, null, (Function1) content, $composer, 24966, 490);
        } else {
            $composer.skipToGroupEnd();
        }
        // Shared ending for the list branch and the skipped case.
        endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        restartBlock = new ActionFunction(tracks, title, onTrackClick, viewMode, $changed, $default, (byte) 2);
        endRestartGroup.block = restartBlock;
    }

    /**
     * Draws a 132 by 132 canvas whose draw lambda is built from tracks. bottomOffset is marked as
     * unchanged in $dirty, so only tracks and the force bit decide whether the body runs.
     */
    public static final void listSpacer(List tracks, float bottomOffset, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(1931176111);
        // 0x30 fills both bits of bottomOffset's slot, so its value never counts as a change.
        // tracks is compared by equality in slot zero.
        int $dirty = ($composer.changed(tracks) ? 4 : 2) | $changed | 0x30;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            Modifier modifier = SizeModifiers.size(EmptyModifierChain.INSTANCE, 132.0F);
            // invalid is 1 only when tracks report different (slot value 4); an equal list keeps
            // the previous draw lambda.
            int invalid = ($dirty & 0xe) != 4 ? 0 : 1;
            Object onDraw = $composer.rememberedValue();
            if (invalid != 0 || onDraw == EmptyMarker.EMPTY) {
                // 132 goes both into the canvas size above and into DrawLambda; change both
                // together.
                onDraw = new DrawLambda((byte) 1, 132.0F, tracks);
                $composer.updateRememberedValue(onDraw);
            }
            ModifierUtils.canvas(modifier, (Function1) onDraw, $composer, 0);
            bottomOffset = 132.0F;
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SpacerBlock(tracks, bottomOffset, $changed);
        }
    }

    /**
     * Statistics screen. It resolves the QueueController and keeps navigation state, then draws
     * one of five views in fixed priority: filter panel, album overlay, detail page, section page,
     * or the statistics layout. For the statistics layout it derives totals from the view model's
     * flows. Each early exit ends the restart group itself and registers a StatsScreenBlock with
     * its own byte.
     */
    public static final void StatsScreen(Function0 onBack, Function0 onPlay, Function0 onPlayQueue, LibrarySection section, Function0 onPlayFromLibrary, QueueController queueVm, ComposerImpl $composer, int $changed) {
        HorizontalAlignment start = IconResources.start;
        VerticalArrangement arrangementTop = ModifierUtils.arrangementTop;
        Function2 setModifier = NodeSetters.setModifier;
        Function2 applyKeyHash = NodeSetters.applyKeyHash;
        Function2 setKeyHash = NodeSetters.setKeyHash;
        Function2 setLocalMap = NodeSetters.setLocals;
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        // zero is the initial total size and both halves of the initial totals pair; contentFlags
        // 6 is what the header and body lambdas receive when invoked.
        Long zero = 0L;
        Integer contentFlags = 6;
        $composer.startRestartGroup(1728287946);
        // onBack, onPlay and onPlayQueue are compared by instance in slots zero to two.
        int dirtyBase = $changed | ($composer.changedInstance(onBack) ? 4 : 2) | ($composer.changedInstance(onPlay) ? 32 : 16) | ($composer.changedInstance(onPlayQueue) ? 256 : 128);
        // section is compared through its ordinal, with null mapped to -1, so moving between null
        // and a section counts as a change. onPlayFromLibrary is not compared, and 0x10000 marks
        // queueVm's slot as unchanged for the skip test.
        int $dirty = ($composer.changedInt(section == null ? -1 : section.ordinal()) ? 2048 : 1024) | dirtyBase | 0x10000;
        QueueController qVm;
        // The mask keeps the force bit and the low bit of slots zero to five; slot four can only
        // be filled by $changed. Example: all compared arguments the same with $changed 0x2000
        // gives 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, which skips.
        if ($composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            $composer.startDefaults();
            int $dirty2;
            // When bit 0 of $changed is set and the defaults are still valid, the previous
            // defaults stand and queueVm is used as passed. Otherwise the QueueController is
            // looked up from the current ViewModelStoreOwner, which replaces whatever queueVm
            // held.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // queueVm's slot is cleared from the mask; the caches below check qVm with
                // changedInstance instead.
                $dirty2 = $dirty & ~0x70000;
                qVm = queueVm;
            } else {
                ViewModelStoreOwner viewModelStoreOwner = ModelLookup.currentOwner($composer);
                // Without an owner, the error is reported and the method returns without drawing
                // anything.
                if (viewModelStoreOwner == null) {
                    ErrorReporter.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The owner's default factory is wrapped through FlowKt.wrapFactory with this
                // composer, and the owner's default extras are passed alongside it.
                ViewModelProvider.Factory factory = FlowKt.wrapFactory(ModelLookup.defaultFactoryOf(viewModelStoreOwner), $composer);
                CreationExtras extras = ModelLookup.defaultExtrasOf(viewModelStoreOwner);
                qVm = (QueueController) ModelLookup.viewModel(ClassRefs.kotlinClass(QueueController.class), viewModelStoreOwner, factory, extras, $composer);
                $dirty2 = $dirty & ~0x70000;
            }
            $composer.endDefaults();
            // The remembered values below are read in a fixed sequence. Each rememberedValue call
            // takes the next slot, so inserting, removing or reordering one shifts every later
            // slot and pairs values with the wrong holder.
            Object sectionHolder = $composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.EMPTY;
            if (sectionHolder == empty) {
                // Selected section; null while the statistics view or another overlay decides what
                // is shown.
                sectionHolder = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(sectionHolder);
            }
            MutableStateHolder selectedSection$delegate = (MutableStateHolder) sectionHolder;
            Object filterModeHolder = $composer.rememberedValue();
            if (filterModeHolder == empty) {
                // Filter mode starts at LibraryFilterMode.All and is read by the section page and
                // by the select action.
                filterModeHolder = StateFactory.mutableStateOf(LibraryFilterMode.All);
                $composer.updateRememberedValue(filterModeHolder);
            }
            ReadableState filterMode = (MutableStateHolder) filterModeHolder;
            // section's slot equals 2048 only when it was reported different; then a new effect
            // block is built from the current section and onPlayFromLibrary.
            int sectionChanged = ($dirty2 & 0x1c00) == 2048 ? 1 : 0;
            Object sectionEffect = $composer.rememberedValue();
            if (sectionChanged != 0 || sectionEffect == empty) {
                sectionEffect = new ActionCoroutine(section, onPlayFromLibrary, selectedSection$delegate, null, (byte) 2);
                $composer.updateRememberedValue(sectionEffect);
            }
            // section is passed as the key of this effect together with the remembered block.
            Effects.launchedEffect((Function2) sectionEffect, $composer, section);
            Object trackHolder = $composer.rememberedValue();
            if (trackHolder == empty) {
                // Selected LibraryDetail for the detail page; null when no detail is open.
                trackHolder = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(trackHolder);
            }
            MutableStateHolder selectedTrack$delegate = (MutableStateHolder) trackHolder;
            Object albumHolder = $composer.rememberedValue();
            if (albumHolder == empty) {
                // Selected album id as an Integer; null when the album overlay is closed.
                albumHolder = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(albumHolder);
            }
            MutableStateHolder selectedAlbum$delegate = (MutableStateHolder) albumHolder;
            Object panelHolder = $composer.rememberedValue();
            if (panelHolder == empty) {
                // Whether the filter panel is showing; starts false.
                panelHolder = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(panelHolder);
            }
            MutableStateHolder filterState$delegate = (MutableStateHolder) panelHolder;
            // Four back handlers follow, each enabled only while its state is non-null or true and
            // each built over that same state. Their close lambdas are remembered once and never
            // rebuilt, which holds up because the state holders they capture are themselves
            // remembered for this call site.
            boolean hasSection = (LibrarySection) selectedSection$delegate.getValue() != null;
            Object closeSection = $composer.rememberedValue();
            if (closeSection == empty) {
                closeSection = new LambdaBlockA(selectedSection$delegate, (byte) 11);
                $composer.updateRememberedValue(closeSection);
            }
            BackHandling.BackHandler(hasSection, (Function0) closeSection, $composer, 48);
            boolean hasTrack = (LibraryDetail) selectedTrack$delegate.getValue() != null;
            Object closeTrack = $composer.rememberedValue();
            if (closeTrack == empty) {
                closeTrack = new LambdaBlockA(selectedTrack$delegate, (byte) 12);
                $composer.updateRememberedValue(closeTrack);
            }
            BackHandling.BackHandler(hasTrack, (Function0) closeTrack, $composer, 48);
            boolean hasAlbum = (Integer) selectedAlbum$delegate.getValue() != null;
            Object closeAlbum = $composer.rememberedValue();
            if (closeAlbum == empty) {
                closeAlbum = new LambdaBlockA(selectedAlbum$delegate, (byte) 13);
                $composer.updateRememberedValue(closeAlbum);
            }
            BackHandling.BackHandler(hasAlbum, (Function0) closeAlbum, $composer, 48);
            boolean panelVisible = (Boolean) filterState$delegate.getValue();
            Object closePanel = $composer.rememberedValue();
            if (closePanel == empty) {
                closePanel = new LambdaBlockA(filterState$delegate, (byte) 14);
                $composer.updateRememberedValue(closePanel);
            }
            BackHandling.BackHandler(panelVisible, (Function0) closePanel, $composer, 48);
            // Priority: filter panel, then album overlay, detail page, section page, and finally
            // the statistics layout. Example: with both an album id and a detail set, only the
            // album overlay is drawn; the detail shows again once the album state is null.
            if ((Boolean) filterState$delegate.getValue()) {
                $composer.startReplaceGroup(-639941115);
                Object dismissPanel = $composer.rememberedValue();
                if (dismissPanel == empty) {
                    dismissPanel = new LambdaBlockA(filterState$delegate, (byte) 15);
                    $composer.updateRememberedValue(dismissPanel);
                }
                // Only the panel is drawn on this pass. The method closes its groups and returns
                // with restart byte 4.
                ListUpdates.showPanel((Function0) dismissPanel, null, $composer, 6);
                $composer.end(false);
                RecomposeScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new StatsScreenBlock(onBack, onPlay, onPlayQueue, section, onPlayFromLibrary, qVm, $changed, (byte) 4);
                    return;
                }
                return;
            }
            // An empty group marks the path past the panel branch, giving the panel and non-panel
            // paths distinct group keys; the same pattern repeats before each later branch.
            $composer.startReplaceGroup(-639861352);
            $composer.end(false);
            Number loadingAlbumId = (Integer) selectedAlbum$delegate.getValue();
            if (loadingAlbumId != null) {
                $composer.startReplaceGroup(-639833359);
                int albumId = loadingAlbumId.intValue();
                // The two coroutines and the add action are remembered separately, and each is
                // rebuilt when qVm is a different instance, so a new view model does not receive
                // blocks built over the old one.
                boolean changedInstance = $composer.changedInstance(qVm);
                Object firstAction = $composer.rememberedValue();
                if (changedInstance || firstAction == empty) {
                    firstAction = new QueueCoroutine(qVm, null, (byte) 0);
                    $composer.updateRememberedValue(firstAction);
                }
                Function2 firstCoroutine = (Function2) firstAction;
                boolean changedInstance2 = $composer.changedInstance(qVm);
                Object secondAction = $composer.rememberedValue();
                if (changedInstance2 || secondAction == empty) {
                    secondAction = new QueueCoroutine(qVm, null, (byte) 1);
                    $composer.updateRememberedValue(secondAction);
                }
                Function2 secondCoroutine = (Function2) secondAction;
                boolean changedInstance3 = $composer.changedInstance(qVm);
                Object addAction = $composer.rememberedValue();
                if (changedInstance3 || addAction == empty) {
                    addAction = new QueueAction(qVm, (byte) 2);
                    $composer.updateRememberedValue(addAction);
                }
                Function1 toAdd = (Function1) addAction;
                Object dismissAlbum = $composer.rememberedValue();
                if (dismissAlbum == empty) {
                    // The close lambda is built over the album state and remembered once, since
                    // that holder does not change for this call site.
                    dismissAlbum = new LambdaBlockA(selectedAlbum$delegate, (byte) 8);
                    $composer.updateRememberedValue(dismissAlbum);
                }
                // LoadingOverlay gets the album id, both coroutines, the add action and the close
                // lambda; the restart byte for this exit is 0.
                LoadingOverlayKt.LoadingOverlay(albumId, firstCoroutine, secondCoroutine, toAdd, (Function0) dismissAlbum, $composer, 24576);
                $composer.end(false);
                RecomposeScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new StatsScreenBlock(onBack, onPlay, onPlayQueue, section, onPlayFromLibrary, qVm, $changed, (byte) 0);
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(-639833360);
            $composer.end(false);
            LibraryDetail detail = (LibraryDetail) selectedTrack$delegate.getValue();
            if (detail != null) {
                $composer.startReplaceGroup(-639529001);
                Object dismissDetail = $composer.rememberedValue();
                if (dismissDetail == empty) {
                    dismissDetail = new LambdaBlockA(selectedTrack$delegate, (byte) 9);
                    $composer.updateRememberedValue(dismissDetail);
                }
                // The dismiss lambda is built over the detail state, and the two setters below
                // over the album and detail states. Whatever the detail page does with them is
                // seen on the next pass through the priority order above.
                Function0 onDismiss = (Function0) dismissDetail;
                Object setAlbum = $composer.rememberedValue();
                if (setAlbum == empty) {
                    setAlbum = new StateSetter(selectedAlbum$delegate, (byte) 10);
                    $composer.updateRememberedValue(setAlbum);
                }
                Function1 onAlbum = (Function1) setAlbum;
                Object setTrack = $composer.rememberedValue();
                if (setTrack == empty) {
                    setTrack = new StateSetter(selectedTrack$delegate, (byte) 11);
                    $composer.updateRememberedValue(setTrack);
                }
                // The detail page also receives qVm; this exit uses restart byte 1.
                LibraryDetailPageKt.LibraryDetailPage(detail, onDismiss, onAlbum, (Function1) setTrack, qVm, $composer, 36272);
                $composer.end(false);
                RecomposeScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new StatsScreenBlock(onBack, onPlay, onPlayQueue, section, onPlayFromLibrary, qVm, $changed, (byte) 1);
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(-639529002);
            $composer.end(false);
            // Reached only when no panel, album or detail is set.
            LibrarySection currentSection = (LibrarySection) selectedSection$delegate.getValue();
            if (currentSection != null) {
                $composer.startReplaceGroup(-639259952);
                Object dismissSection = $composer.rememberedValue();
                if (dismissSection == empty) {
                    dismissSection = new LambdaBlockA(selectedSection$delegate, (byte) 10);
                    $composer.updateRememberedValue(dismissSection);
                }
                Function0 onDismiss = (Function0) dismissSection;
                Object setTrack = $composer.rememberedValue();
                if (setTrack == empty) {
                    setTrack = new StateSetter(selectedTrack$delegate, (byte) 12);
                    $composer.updateRememberedValue(setTrack);
                }
                // Setters over the detail and album states, so choices made on the section page
                // lead to the detail or album branch on the next pass.
                Function1 onTrack = (Function1) setTrack;
                Object setAlbum = $composer.rememberedValue();
                if (setAlbum == empty) {
                    setAlbum = new StateSetter(selectedAlbum$delegate, (byte) 13);
                    $composer.updateRememberedValue(setAlbum);
                }
                // The section page gets the current filter mode value rather than its holder; this
                // exit uses restart byte 2.
                LibrarySectionPageKt.LibrarySectionScreen(currentSection, onDismiss, onTrack, (Function1) setAlbum, (LibraryFilterMode) filterMode.getValue(), qVm, $composer, 265648);
                $composer.end(false);
                RecomposeScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new StatsScreenBlock(onBack, onPlay, onPlayQueue, section, onPlayFromLibrary, qVm, $changed, (byte) 2);
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(-639259953);
            $composer.end(false);
            // Action shared by the header and body content, built from qVm, the filter mode state
            // and the section state, and rebuilt only when qVm is a different instance.
            boolean changedInstance = $composer.changedInstance(qVm);
            Object selectAction = $composer.rememberedValue();
            if (changedInstance || selectAction == empty) {
                selectAction = new SectionSelectCoroutine(qVm, filterMode, selectedSection$delegate, (byte) 7);
                $composer.updateRememberedValue(selectAction);
            }
            Function2 selectSection = (Function2) selectAction;
            ThemeColors libColors = (ThemeColors) $composer.consume(ThemeLocals.colors);
            // Seven flows of the view model are collected into states here; their values feed the
            // totals below or are passed into the content lambdas.
            ReadableState localTracks$delegate = StateCollect.collectAsState(qVm.localTracks, $composer, 0);
            ReadableState networkTracks$delegate = StateCollect.collectAsState(qVm.networkTracks, $composer, 0);
            ReadableState favorites$delegate = StateCollect.collectAsState(qVm.favorites, $composer, 0);
            ReadableState recentlyPlayed$delegate = StateCollect.collectAsState(qVm.recentlyPlayed, $composer, 0);
            ReadableState songs$delegate = StateCollect.collectAsState(qVm.songs, $composer, 0);
            ReadableState albums$delegate = StateCollect.collectAsState(qVm.albums, $composer, 0);
            ReadableState artists$delegate = StateCollect.collectAsState(qVm.artists, $composer, 0);
            // Total length of local tracks: each durationSeconds is widened to long before adding,
            // so a large library cannot wrap an int sum. Example: 200 + 250 + 350 = 800 seconds,
            // and 800 / 3600.0 ≈ 0.22 hours. This is recomputed on every pass with no remember; an
            // empty list gives 0.0.
            Iterator trackIterator = ((List) localTracks$delegate.getValue()).iterator();
            long totalSeconds = 0L;
            while (trackIterator.hasNext()) {
                totalSeconds += (long) ((SongEntity2) trackIterator.next()).durationSeconds;
            }
            double totalHours = totalSeconds / 3600.0;
            // The totals pair starts as (0, 0) until the producer supplies values. The local track
            // count is passed as the key.
            Pair initialTotals = new Pair(zero, zero);
            Integer totalsKey = ((List) localTracks$delegate.getValue()).size();
            boolean changedInstance2 = $composer.changedInstance(qVm);
            Object totalsProducer = $composer.rememberedValue();
            if (changedInstance2 || totalsProducer == empty) {
                totalsProducer = new StatsCoroutine(qVm, null, (byte) 2);
                $composer.updateRememberedValue(totalsProducer);
            }
            MutableStateHolder trackTotals$delegate = PluginsScreen.produceState(initialTotals, totalsKey, (Function2) totalsProducer, $composer, 6);
            Integer statsKey = ((List) localTracks$delegate.getValue()).size();
            boolean changedInstance3 = $composer.changedInstance(qVm);
            Object statsProducer = $composer.rememberedValue();
            if (changedInstance3 || statsProducer == empty) {
                statsProducer = new StatsCoroutine(qVm, null, (byte) 1);
                $composer.updateRememberedValue(statsProducer);
            }
            Function2 statsCoroutine = (Function2) statsProducer;
            // The per-track stats start as an empty list and use the same count key; the three
            // remembered calculations below read this list.
            ReadableState trackStats$delegate = PluginsScreen.produceState(EmptyCollections.EMPTY_LIST, statsKey, statsCoroutine, $composer, 6);
            // changed compares the stats list with the one seen last time, so the breakdown is
            // rebuilt only when a different list arrives.
            boolean statsChanged = $composer.changed((List) trackStats$delegate.getValue());
            Object storageValue = $composer.rememberedValue();
            if (statsChanged || storageValue == empty) {
                Iterable stats = (List) trackStats$delegate.getValue();
                // Total size per quality tier, empty tiers dropped
                LinkedHashMap groups = new LinkedHashMap<>();
                // Groups keep the order in which each tier is first met, because a LinkedHashMap
                // is used. Example: tracks mapping to tiers T1, T2, T1 give T1 [first, third] and
                // T2 [second].
                for (Object element : stats) {
                    QualityTier tier = DispatcherProvider.qualityOf(((SongSummary) element).bitrateKbps);
                    Object group = groups.get(tier);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(tier, group);
                    }
                    ((List) group).add(element);
                }
                int groupCount = groups.size();
                ArrayList buckets = new ArrayList<>(groupCount);
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    QualityTier tier = (QualityTier) entry.getKey();
                    Iterator groupIterator = ((List) entry.getValue()).iterator();
                    // fileSize values are summed into a long per tier. Example: 5,000,000 +
                    // 4,000,000 gives a bucket of 9,000,000.
                    long total = 0L;
                    while (groupIterator.hasNext()) {
                        total += ((SongSummary) groupIterator.next()).fileSize;
                    }
                    buckets.add(new StorageBucket(tier, total));
                }
                ArrayList nonEmptyBuckets = new ArrayList<>();
                int bucketCount = buckets.size();
                int index = 0;
                while (index < bucketCount) {
                    Object bucket = buckets.get(index);
                    index++;
                    // Only positive totals are kept, so a tier whose files all report size 0 does
                    // not appear in the breakdown.
                    if (((StorageBucket) bucket).total > 0L) {
                        nonEmptyBuckets.add(bucket);
                    }
                }
                LambdaTransform selector = new LambdaTransform((byte) 17);
                // The final order comes from the selector's comparator, not from first-met order;
                // the sorted list is what gets remembered.
                storageValue = IterableUtils.sortedWith(nonEmptyBuckets, new SelectorComparator(selector, (byte) 4));
                $composer.updateRememberedValue(storageValue);
            }
            List storageBreakdown = (List) storageValue;
            Integer sizeKey = ((List) localTracks$delegate.getValue()).size();
            boolean changedInstance4 = $composer.changedInstance(qVm);
            Object sizeProducer = $composer.rememberedValue();
            if (changedInstance4 || sizeProducer == empty) {
                sizeProducer = new StatsCoroutine(qVm, null, (byte) 0);
                $composer.updateRememberedValue(sizeProducer);
            }
            // Total size starts at 0 and uses the same track count key as the totals pair.
            MutableStateHolder totalSize$delegate = PluginsScreen.produceState(zero, sizeKey, (Function2) sizeProducer, $composer, 6);
            boolean statsChanged2 = $composer.changed((List) trackStats$delegate.getValue());
            Object countsValue = $composer.rememberedValue();
            // Same grouping as the storage breakdown but counting tracks. Tiers are not filtered,
            // and a tier exists only if at least one track fell into it, so no count is 0. Empty
            // stats give an empty list.
            if (statsChanged2 || countsValue == empty) {
                Iterable stats = (List) trackStats$delegate.getValue();
                // Track count per quality tier
                LinkedHashMap groups = new LinkedHashMap<>();
                for (Object element : stats) {
                    QualityTier tier = DispatcherProvider.qualityOf(((SongSummary) element).bitrateKbps);
                    Object group = groups.get(tier);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(tier, group);
                    }
                    ((List) group).add(element);
                }
                int groupCount = groups.size();
                ArrayList counts = new ArrayList<>(groupCount);
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    QualityTier tier = (QualityTier) entry.getKey();
                    int count = ((List) entry.getValue()).size();
                    counts.add(new InsightBucket(tier, count));
                }
                LambdaTransform selector = new LambdaTransform((byte) 16);
                countsValue = IterableUtils.sortedWith(counts, new SelectorComparator(selector, (byte) 3));
                $composer.updateRememberedValue(countsValue);
            }
            List qualityCounts = (List) countsValue;
            boolean statsChanged3 = $composer.changed((List) trackStats$delegate.getValue());
            Object insightsValue = $composer.rememberedValue();
            // Example: sorted entries with counts 9, 7, 5, 4, 3, 2, 1 give ArtistEntry values for
            // the first five and otherPlays = 2 + 1 = 3. With only three artists, nothing is left
            // after the drop and otherPlays stays 0.
            if (statsChanged3 || insightsValue == empty) {
                List stats = (List) trackStats$delegate.getValue();
                // Top five artists by count, plus the summed count of all others
                Iterable artistCounts = (Iterable) NodeUtils.eachCount(new ArtistGrouping(stats)).entrySet();
                LambdaTransform selector = new LambdaTransform((byte) 15);
                List sortedArtists = IterableUtils.sortedWith(artistCounts, new SelectorComparator(selector, (byte) 2));
                Iterable topEntries = IterableUtils.take(sortedArtists, 5);
                // sizeOrDefault supplies the initial ArrayList capacity from topEntries, with 10
                // as its fallback argument.
                int capacity = CollectionUtils3.sizeOrDefault(topEntries, 10);
                ArrayList topArtists = new ArrayList<>(capacity);
                for (Map.Entry entry : (Iterable<Map.Entry>) topEntries) {
                    String artistName = (String) entry.getKey();
                    int playCount = ((Number) entry.getValue()).intValue();
                    // ArtistEntry takes the count first, then the name.
                    topArtists.add(new ArtistEntry(playCount, artistName));
                }
                // Drops exactly as many entries as were taken, so no artist is counted in both the
                // top list and otherPlays.
                Iterator restIterator = IterableUtils.drop(sortedArtists, topArtists.size()).iterator();
                int otherPlays = 0;
                while (restIterator.hasNext()) {
                    otherPlays += ((Number) ((Map.Entry) restIterator.next()).getValue()).intValue();
                }
                ArtistInsightData insights = new ArtistInsightData(otherPlays, topArtists);
                $composer.updateRememberedValue(insights);
                insightsValue = insights;
            }
            ArtistInsightData artistInsights = (ArtistInsightData) insightsValue;
            Object tabHolder = $composer.rememberedValue();
            if (tabHolder == empty) {
                // Selected tab index, starting at 0 and handed to the body content; it is the last
                // remembered state, so its slot follows all the others.
                tabHolder = StateFactory.mutableStateOf(0);
                $composer.updateRememberedValue(tabHolder);
            }
            MutableStateHolder selectedTab$delegate = (MutableStateHolder) tabHolder;
            // Configuration orientation 2 is Android's ORIENTATION_LANDSCAPE. Any other value,
            // including undefined, uses the single-column layout.
            int landscape = ((Configuration) $composer.consume(LocalError.current)).orientation == 2 ? 1 : 0;
            // Header and body are built as remembered composable lambdas under fixed keys and
            // invoked inside whichever layout is chosen below, so both layouts show the same
            // content.
            ComposableLambda headerContent = ComposeFunctions.rememberComposableLambda(1784845865,
                    new StatsHeaderContent(qVm, libColors, filterState$delegate, artists$delegate, selectSection, totalHours, localTracks$delegate, favorites$delegate, recentlyPlayed$delegate), $composer);
            ComposableLambda bodyContent = ComposeFunctions.rememberComposableLambda(336551420,
                    new StatsBodyContent(selectSection, onBack, onPlayQueue, libColors, qualityCounts, qVm, localTracks$delegate, networkTracks$delegate, songs$delegate, albums$delegate, onPlay,
                            artists$delegate, storageBreakdown, trackTotals$delegate, totalSize$delegate, artistInsights, selectedTab$delegate),
                    $composer);
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            if (landscape != 0) {
                // Landscape: header and body side by side
                $composer.startReplaceGroup(-614387164);
                FillModifier rootModifier = ModifierDefaults.FILL_MAX_SIZE;
                MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(ModifierUtils.arrangementStart, IconResources.top, $composer, 0);
                int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalsMap rowLocalMap = $composer.currentCompositionLocalMap();
                Modifier rowMaterialized = ModifierUtils.materializeModifier($composer, rootModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set(setMeasurePolicy, $composer, rowPolicy);
                Updater.set(setLocalMap, $composer, rowLocalMap);
                Updater.setCompositeKeyHash(rowKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                Updater.set(setModifier, $composer, rowMaterialized);
                // Left column: fixed width 360, full height, its own scroll state, and 92 as the
                // last padding value.
                Modifier sideWidth = SizeModifiers.width(EmptyModifierChain.INSTANCE, 360.0F);
                FillModifier fillHeight = ModifierDefaults.FILL_MAX_HEIGHT;
                Modifier leftModifier = Paddings.padding(LayoutHelpers.verticalScroll(sideWidth.then(fillHeight), LayoutHelpers.rememberScrollState($composer), false, 14), 0.0F, 0.0F, 0.0F, 92.0F);
                MeasurePolicy leftPolicy = ColumnLayouts.columnMeasurePolicy(arrangementTop, start, $composer, 0);
                int leftKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalsMap leftLocalMap = $composer.currentCompositionLocalMap();
                Modifier leftMaterialized = ModifierUtils.materializeModifier($composer, leftModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set(setMeasurePolicy, $composer, leftPolicy);
                Updater.set(setLocalMap, $composer, leftLocalMap);
                Updater.setCompositeKeyHash(leftKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                Updater.set(setModifier, $composer, leftMaterialized);
                // The header fills the left column only; the body goes into the right one.
                headerContent.invoke($composer, contentFlags);
                $composer.end(true);
                // Right column: weight 1 takes the rest of the row's width and has a second scroll
                // state, so the two columns scroll independently.
                Modifier rightModifier = Paddings.padding(LayoutHelpers.verticalScroll(new LayoutWeight(1.0F, true).then(fillHeight), LayoutHelpers.rememberScrollState($composer), false, 14), 0.0F, 0.0F, 0.0F, 92.0F);
                MeasurePolicy rightPolicy = ColumnLayouts.columnMeasurePolicy(arrangementTop, start, $composer, 0);
                int rightKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalsMap rightLocalMap = $composer.currentCompositionLocalMap();
                Modifier rightMaterialized = ModifierUtils.materializeModifier($composer, rightModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set(setMeasurePolicy, $composer, rightPolicy);
                Updater.set(setLocalMap, $composer, rightLocalMap);
                Updater.setCompositeKeyHash(rightKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                Updater.set(setModifier, $composer, rightMaterialized);
                bodyContent.invoke($composer, contentFlags);
                // Closes the right column, then the row (both nodes), then the landscape replace
                // group.
                $composer.end(true);
                $composer.end(true);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-613800365);
                // Portrait: one full-size scrolling column with 132 as the last padding value,
                // holding the header followed by the body.
                Modifier columnModifier = Paddings.padding(LayoutHelpers.verticalScroll(ModifierDefaults.FILL_MAX_SIZE, LayoutHelpers.rememberScrollState($composer), false, 14), 0.0F, 0.0F, 0.0F, 132.0F);
                MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(arrangementTop, start, $composer, 0);
                int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalsMap columnLocalMap = $composer.currentCompositionLocalMap();
                Modifier columnMaterialized = ModifierUtils.materializeModifier($composer, columnModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set(setMeasurePolicy, $composer, columnPolicy);
                Updater.set(setLocalMap, $composer, columnLocalMap);
                Updater.setCompositeKeyHash(columnKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                Updater.set(setModifier, $composer, columnMaterialized);
                headerContent.invoke($composer, contentFlags);
                bodyContent.invoke($composer, contentFlags);
                // Closes the column node and then the portrait replace group.
                $composer.end(true);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
            // On a skip, no lookup happens and the passed queueVm goes into the restart block.
            qVm = queueVm;
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart byte 3, reached after the statistics layout or a skip.
            endRestartGroup.block = new StatsScreenBlock(onBack, onPlay, onPlayQueue, section, onPlayFromLibrary, qVm, $changed, (byte) 3);
        }
    }

    /**
     * Reads the state's current value and narrows it with Number.intValue. A Long above
     * Integer.MAX_VALUE wraps, a value that is not a Number throws ClassCastException, and a null
     * value throws NullPointerException.
     */
    public static final int toInt(ReadableState $this$toInt) {
        return ((Number) $this$toInt.getValue()).intValue();
    }

    /**
     * Clickable tile 132 wide: a square of cover art on top, then the title in bold 13 sp and the
     * artist in 11.5 sp beneath it.
     */
    public static final void TrackRow(SongEntity2 track, Function0 onClick, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(1662758455);
        // track is compared by instance. A new SongEntity2 with equal fields still counts as
        // changed.
        int $dirty = $changed | ($composer.changedInstance(track) ? 4 : 2) | ($composer.changedInstance(onClick) ? 32 : 16);
        // Same 0x13 test as EntryCard: skipped only when track and onClick both report unchanged
        // and the force bit is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) $composer.consume(ThemeLocals.colors);
            Modifier seed = EmptyModifierChain.INSTANCE;
            // The column is clipped to radius 18 before clickable, so the click indication stays
            // within the rounded tile; the cover inside uses radius 16.
            Modifier modifier = Clickables.clickable(FlowRunner.clip(SizeModifiers.width(seed, 132.0F), CornerShapes.rounded(18.0F)), false, null, onClick, 15);
            MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.arrangementTop, IconResources.start, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, $composer, measurePolicy);
            Updater.set(NodeSetters.setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(NodeSetters.setKeyHash, $composer, keyHashValue);
            Updater.set($composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, $composer, materialized);
            // The cover fields and id are read from track on each executing pass.
            String coverUri = track.coverUri;
            String coverFallback = track.coverFallback;
            int trackId = track.id;
            // CoverArt gets the cover URI, the fallback and the id, a 132 square clipped to radius
            // 16 with the accent color at 0.22 alpha behind it, and a remembered lambda built from
            // colors.
            ComposeEffect.CoverArt(coverUri, coverFallback, Backgrounds.background(FlowRunner.clip(SizeModifiers.size(seed, 132.0F), CornerShapes.rounded(16.0F)),
                    ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(colors.accent), 0.22F), BasicShapes.RECTANGLE), 256, trackId,
                    ComposeFunctions.rememberComposableLambda(-1640260820, new ColorsLambda(colors, (byte) 2), $composer), $composer, 199680, 0);
            String title = track.title;
            long titleSize = PlayerUiUtils.sp(13);
            FontWeight boldWeight = FontWeight.BOLD;
            long titleColor = MediaUtils2.toShiftedLong(colors.textPrimary);
            // The title has padding of 8 before it and the constants 2 and 1 in its text options;
            // the artist line below uses the same pair.
            TextComposable.Text(title, Paddings.padding(seed, 0.0F, 8.0F, 0.0F, 0.0F), titleColor, titleSize, boldWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                    $composer, 1597488, 24960, 241576);
            String artist = track.artist;
            long artistSize = PlayerUiUtils.spFraction(11.5);
            long artistColor = MediaUtils2.toShiftedLong(colors.textSecondary);
            TextComposable.Text(artist, Paddings.padding(seed, 0.0F, 2.0F, 0.0F, 0.0F), artistColor, artistSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    null, $composer, 24624, 24960, 241640);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TrackBlock(track, onClick, $changed, (byte) 0);
        }
    }

    /**
     * Full-width clickable row: a 50-unit icon box on an accent tint, a column with value and
     * label, and a 34-unit arrow box. selected defaults to true when the 0x10 bit of $default is
     * set, and only changes the icon's tint.
     */
    public static final void statCard(int icon, String value, String label, ThemeColors colors, boolean selected, Function0 onClick, ComposerImpl $composer, int $changed, int $default) {
        long secondaryColor = colors.textSecondary;
        long primaryColor = colors.textPrimary;
        $composer.startRestartGroup(1561158695);
        // Slots: icon 4/2 compared as an int, value 32/16 and label 256/128 by equality, colors
        // 2048/1024 by instance.
        int dirtyBase = $changed | ($composer.changedInt(icon) ? 4 : 2) | ($composer.changed(value) ? 32 : 16) | ($composer.changed(label) ? 256 : 128) | ($composer.changedInstance(colors) ? 2048 : 1024);
        int defaultSelected = $default & 0x10;
        int dirtyWithSelected;
        if (defaultSelected != 0) {
            // A defaulted selected fills both bits of its slot (0x6000), so it counts as
            // unchanged; inside the body it becomes true.
            dirtyWithSelected = dirtyBase | 0x6000;
        } else {
            dirtyWithSelected = dirtyBase | ($composer.changedBoolean(selected) ? 16384 : 8192);
        }
        // onClick sits in slot five: 131072 when different, 65536 when the same.
        int $dirty = dirtyWithSelected | ($composer.changedInstance(onClick) ? 131072 : 65536);
        // Skipped only when every slot's low bit reports unchanged and the force bit is clear.
        // Example: all the same with $changed 0 gives 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898.
        if ($composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            if (defaultSelected != 0) {
                selected = true;
            }
            Modifier seed = EmptyModifierChain.INSTANCE;
            // The padding comes after clickable, so the 12 of vertical space above and below is
            // part of the touch area.
            Modifier modifier = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(seed, 1.0F), false, null, onClick, 15), 0.0F, 12.0F);
            VerticalAlignment centerVertically = IconResources.centerVertically;
            // Row with 13 between children and the children centered vertically.
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(13.0F, true, new ErrorReporter((byte) 4)), centerVertically, $composer, 54);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set(setMeasurePolicy, $composer, rowPolicy);
            Function2 setLocalMap = NodeSetters.setLocals;
            Updater.set(setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            Updater.set(setKeyHash, $composer, keyHashValue);
            Function2 applyKeyHash = NodeSetters.applyKeyHash;
            Updater.set($composer, applyKeyHash);
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set(setModifier, $composer, materialized);
            // Icon box: 50 square, radius 15, accent at 0.3 alpha.
            Modifier iconClip = FlowRunner.clip(SizeModifiers.size(seed, 50.0F), CornerShapes.rounded(15.0F));
            long iconBackground = ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(colors.accent), 0.3F);
            Shape rectangle = BasicShapes.RECTANGLE;
            Modifier iconBox = Backgrounds.background(iconClip, iconBackground, rectangle);
            BoxAlignment center = IconResources.center;
            BoxMeasurePolicy iconBoxPolicy = BoxLayout.measurePolicy(center, false);
            int iconKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap iconLocalMap = $composer.currentCompositionLocalMap();
            Modifier iconMaterialized = ModifierUtils.materializeModifier($composer, iconBox);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, iconBoxPolicy);
            Updater.set(setLocalMap, $composer, iconLocalMap);
            Updater.setCompositeKeyHash(iconKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
            Updater.set(setModifier, $composer, iconMaterialized);
            Painter painter = PainterResources.painterResource(icon, $composer, $dirty & 0xe);
            // Selected tints the icon with the primary text color; unselected passes
            // ColorAlpha.unspecified in place of a color.
            long iconTint = selected ? MediaUtils2.toShiftedLong(primaryColor) : ColorAlpha.unspecified;
            IconComposable.Icon(painter, null, SizeModifiers.size(seed, 25.0F), iconTint, $composer, 440);
            $composer.end(true);
            // The text column gets weight 1, so it takes what the row has left after the 50 icon
            // box, the 34 arrow box and two gaps of 13. Example: a 360-wide row leaves 360 − 50 −
            // 34 − 26 = 250.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            MeasurePolicy textPolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.arrangementTop, IconResources.start, $composer, 0);
            int textKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap textLocalMap = $composer.currentCompositionLocalMap();
            Modifier textMaterialized = ModifierUtils.materializeModifier($composer, weight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, textPolicy);
            Updater.set(setLocalMap, $composer, textLocalMap);
            Updater.setCompositeKeyHash(textKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
            Updater.set(setModifier, $composer, textMaterialized);
            long valueSize = PlayerUiUtils.sp(15);
            FontWeight boldWeight = FontWeight.BOLD;
            // value moves from slot one to slot zero with a shift of 3, as Text's first argument.
            TextComposable.Text(value, null, MediaUtils2.toShiftedLong(primaryColor), valueSize, boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                    $dirty >> 3 & 0xe | 0x186000, 0, 262058);
            long labelSize = PlayerUiUtils.sp(12);
            // label moves from slot two to slot zero with a shift of 6.
            TextComposable.Text(label, null, MediaUtils2.toShiftedLong(secondaryColor), labelSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, $composer,
                    $dirty >> 6 & 0xe | 0x6000, 24960, 241642);
            $composer.end(true);
            // Arrow box: 34 square, radius 11, primary text color at 0.07 alpha, holding a 16-unit
            // forward arrow tinted with the secondary color.
            Modifier arrowBox = Backgrounds.background(FlowRunner.clip(SizeModifiers.size(seed, 34.0F), CornerShapes.rounded(11.0F)), ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(primaryColor), 0.07F), rectangle);
            BoxMeasurePolicy arrowPolicy = BoxLayout.measurePolicy(center, false);
            int arrowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap arrowLocalMap = $composer.currentCompositionLocalMap();
            Modifier arrowMaterialized = ModifierUtils.materializeModifier($composer, arrowBox);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, arrowPolicy);
            Updater.set(setLocalMap, $composer, arrowLocalMap);
            Updater.setCompositeKeyHash(arrowKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
            Updater.set(setModifier, $composer, arrowMaterialized);
            Painter arrowPainter = PainterResources.painterResource(R.drawable.ic_arrow_forward, $composer, 0);
            long arrowTint = MediaUtils2.toShiftedLong(secondaryColor);
            IconComposable.Icon(arrowPainter, null, SizeModifiers.size(seed, 16.0F), arrowTint, $composer, 440);
            // Closes the arrow box; the next end closes the row. Together with the icon box and
            // column ends, this matches the four startReusableNode calls in this body.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block also keeps $default, so a restart treats selected as defaulted
            // again when it was omitted.
            endRestartGroup.block = new StatCardBlock(icon, value, label, colors, selected, onClick, $changed, $default);
        }
    }

    /**
     * Full-width rounded card (radius 18) with a faint fill and border from accent.textPrimary,
     * clickable, showing title at 20 sp bold above count at 11 sp in the secondary color at 0.85
     * alpha.
     */
    public static final void titledRow(String title, String count, ThemeColors accent, Function0 onClick, ComposerImpl $composer, int $changed) {
        long primaryColor = accent.textPrimary;
        $composer.startRestartGroup(-738417257);
        // Slots one to four: title 32/16 and count 256/128 by equality, accent 2048/1024 and
        // onClick 16384/8192 by instance.
        int $dirty = $changed | ($composer.changed(title) ? 32 : 16) | ($composer.changed(count) ? 256 : 128) | ($composer.changedInstance(accent) ? 2048 : 1024)
                | ($composer.changedInstance(onClick) ? 16384 : 8192);
        // Same test as infoLabel. Example: all four the same plus $changed 2 gives 2 + 16 + 128 +
        // 1024 + 8192 = 9362, which skips.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            Modifier seed = EmptyModifierChain.INSTANCE;
            // Fill at 0.06 alpha, border at 0.12 alpha, then clickable, then paddingSymmetric with
            // 10 and 12 inside the clickable area.
            Modifier modifier = ByteArrayHasher.paddingSymmetric(Clickables.clickable(Helpers.border(Backgrounds.background(
                    FlowRunner.clip(SizeModifiers.fillMaxWidth(seed, 1.0F), CornerShapes.rounded(18.0F)),
                    ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(primaryColor), 0.06F), BasicShapes.RECTANGLE), 1.0F,
                    ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(primaryColor), 0.12F), CornerShapes.rounded(18.0F)), false, null, onClick, 15), 10.0F, 12.0F);
            MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.arrangementTop, IconResources.start, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, $composer, measurePolicy);
            Updater.set(NodeSetters.setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(NodeSetters.setKeyHash, $composer, keyHashValue);
            Updater.set($composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, $composer, materialized);
            long titleSize = PlayerUiUtils.sp(20);
            FontWeight boldWeight = FontWeight.BOLD;
            TextComposable.Text(title, null, MediaUtils2.toShiftedLong(primaryColor), titleSize, boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                    $dirty >> 3 & 0xe | 0x186000, 0, 262058);
            long countSize = PlayerUiUtils.sp(11);
            long countColor = ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(accent.textSecondary), 0.85F);
            // count gets padding of 3 before it; its slot moves down by 6 to slot zero.
            TextComposable.Text(count, Paddings.padding(seed, 0.0F, 3.0F, 0.0F, 0.0F), countColor, countSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    $composer, $dirty >> 6 & 0xe | 0x6030, 0, 262120);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TextPairBlock(title, count, accent, onClick, $changed, (byte) 2);
        }
    }

    /**
     * Pill-shaped pair of icon buttons, grid first and list second. The option whose flag equals
     * isGrid is filled with the accent color. Each option's click lambda is built from onToggle
     * and that option's own flag.
     */
    public static final void viewModeToggle(boolean isGrid, Function1 onToggle, ComposerImpl $composer, int $changed) {
        Function2 setModifier = NodeSetters.setModifier;
        Function2 applyKeyHash = NodeSetters.applyKeyHash;
        Function2 setKeyHash = NodeSetters.setKeyHash;
        Function2 setLocalMap = NodeSetters.setLocals;
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        Shape rectangle = BasicShapes.RECTANGLE;
        $composer.startRestartGroup(-466165988);
        // isGrid is compared as a boolean in slot zero and onToggle by instance in slot one.
        int $dirty = $changed | ($composer.changedBoolean(isGrid) ? 4 : 2) | ($composer.changedInstance(onToggle) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) $composer.consume(ThemeLocals.colors);
            Shape pillShape = CornerShapes.rounded(999.0F);
            Modifier seed = EmptyModifierChain.INSTANCE;
            Modifier clipped = FlowRunner.clip(seed, pillShape);
            long primaryColor = colors.textPrimary;
            long activeColor = colors.accent;
            // Container: clipped to a pill with radius 999, primary text color at 0.08 alpha
            // behind it, and padding of 3 on every side.
            Modifier containerModifier = ByteArrayHasher.paddingAll(Backgrounds.background(clipped, ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(primaryColor), 0.08F), rectangle), 3.0F);
            // Row with 2 between the two buttons.
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(2.0F, true, new ErrorReporter((byte) 4)), IconResources.top, $composer, 6);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier($composer, containerModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, rowPolicy);
            Updater.set(setLocalMap, $composer, localMap);
            Updater.set(setKeyHash, $composer, keyHash);
            Updater.set($composer, applyKeyHash);
            Updater.set(setModifier, $composer, materialized);
            // The loop sits inside one replace group, so both iterations' nodes and remembered
            // values live under a single group key.
            $composer.startReplaceGroup(-2064570892);
            // The options are fixed as (true, grid icon) then (false, list icon), so the grid
            // button is always drawn first.
            Pair[] options = new Pair[2];
            Boolean gridFlag = Boolean.TRUE;
            Integer gridIcon = R.drawable.ic_grid;
            options[0] = new Pair(gridFlag, gridIcon);
            Boolean listFlag = Boolean.FALSE;
            Integer listIcon = R.drawable.ic_list;
            options[1] = new Pair(listFlag, listIcon);
            for (Pair option : (List<Pair>) CommonUtils.asListOrEmpty(options)) {
                boolean grid = (Boolean) option.getFirst();
                int iconRes = ((Number) option.getSecond()).intValue();
                // Example: isGrid false makes the grid option inactive (transparent background,
                // textSecondary tint) and the list option active (accent background,
                // contentColorFor(accent) tint).
                int active = isGrid == grid ? 1 : 0;
                Modifier optionBackground = Backgrounds.background(FlowRunner.clip(SizeModifiers.size(seed, 34.0F), CornerShapes.rounded(999.0F)),
                        active != 0 ? MediaUtils2.toShiftedLong(activeColor) : ColorAlpha.transparent, rectangle);
                // Both iterations call changedBoolean, changedInstance and rememberedValue in the
                // same order on every pass, so each option keeps its own slots. The
                // non-short-circuit | makes both checks run every time.
                boolean gridChanged = $composer.changedBoolean(grid) | $composer.changedInstance(onToggle);
                Object onSelect = $composer.rememberedValue();
                if (gridChanged || onSelect == EmptyMarker.EMPTY) {
                    onSelect = new ToggleLambda(onToggle, grid, (byte) 1);
                    $composer.updateRememberedValue(onSelect);
                }
                // The clickable is applied over the 34 round background, so each button's touch
                // area is its own circle.
                Modifier optionModifier = Clickables.clickable(optionBackground, false, null, (Function0) onSelect, 15);
                BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(IconResources.center, false);
                int optionKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalsMap optionLocalMap = $composer.currentCompositionLocalMap();
                Modifier optionMaterialized = ModifierUtils.materializeModifier($composer, optionModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set(setMeasurePolicy, $composer, boxPolicy);
                Updater.set(setLocalMap, $composer, optionLocalMap);
                Updater.set(setKeyHash, $composer, optionKeyHash);
                Updater.set($composer, applyKeyHash);
                Updater.set(setModifier, $composer, optionMaterialized);
                Painter painter = PainterResources.painterResource(iconRes, $composer, 0);
                // The content description differs per option and is read from string resources.
                String description = ResourceStrings.stringResource(grid ? R.string.view_grid : R.string.view_list, $composer);
                long tint;
                if (active != 0) {
                    tint = MediaUtils2.toShiftedLong(SectionHeaderKt.contentColorFor(activeColor));
                } else {
                    tint = MediaUtils2.toShiftedLong(colors.textSecondary);
                }
                IconComposable.Icon(painter, description, SizeModifiers.size(seed, 18.0F), tint, $composer, 392);
                $composer.end(true);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleBlock(isGrid, onToggle, $changed);
        }
    }

    /**
     * Maps a tier to a color by enum position, so reordering QualityTier constants changes which
     * color each tier gets. Ordinals 0, 1, 2, 3 and 5 use the same literals as accentColor and
     * four gradientColors inputs; ordinal 4 uses a literal found nowhere else here. A null tier
     * throws NullPointerException at ordinal().
     */
    public static final long qualityColor(QualityTier qualityColor) {
        switch (qualityColor.ordinal()) {
            case 0:
                return MediaUtils2.toShiftedLong(4287468471L);
            case 1:
                return MediaUtils2.toShiftedLong(4287396863L);
            case 2:
                return MediaUtils2.toShiftedLong(4283815679L);
            case 3:
                return MediaUtils2.toShiftedLong(4286503107L);
            case 4:
                return MediaUtils2.toShiftedLong(4287603660L);
            case 5:
                return MediaUtils2.toShiftedLong(4294948685L);
            // Reached only for an ordinal outside 0 to 5; noWhenBranchMatched is called and, if it
            // returns, 0L comes back.
            default:
                WhenErrors.noWhenBranchMatched();
                return 0L;
        }
    }

    /**
     * Same positional mapping as qualityColor: 0 is the unknown label, 1 to 4 are the 320, 256,
     * 192 and 128 labels, and 5 is the other label.
     */
    public static final int qualityLabelRes(QualityTier qualityLabelRes) {
        switch (qualityLabelRes.ordinal()) {
            case 0:
                return R.string.quality_unknown;
            case 1:
                return R.string.quality_320;
            case 2:
                return R.string.quality_256;
            case 3:
                return R.string.quality_192;
            case 4:
                return R.string.quality_128;
            case 5:
                return R.string.quality_other;
            default:
                // Reached only for an ordinal outside 0 to 5; 0 is returned if noWhenBranchMatched
                // returns.
                WhenErrors.noWhenBranchMatched();
                return 0;
        }
    }

    /**
     * Five sort orders by enum position: title, artist, album, duration, date added. Reordering
     * SortOrder changes every label.
     */
    public static final int sortLabelRes(SortOrder sortLabelRes) {
        switch (sortLabelRes.ordinal()) {
            case 0:
                return R.string.sort_title;
            case 1:
                return R.string.sort_artist;
            case 2:
                return R.string.sort_album;
            case 3:
                return R.string.sort_duration;
            case 4:
                return R.string.sort_date_added;
            default:
                WhenErrors.noWhenBranchMatched();
                return 0;
        }
    }

    /**
     * Artist references open the Artists section; every other kind, including a null kind, opens
     * Albums. key and title are passed through as they are. Example: kind Artist, key "k", title
     * "T" gives LibraryDetail(Artists, "k", "T").
     */
    public static final LibraryDetail toFilterState(ArtistAlbumRef toFilterState) {
        LibrarySection section = toFilterState.kind == RefKind.Artist ? LibrarySection.Artists : LibrarySection.Albums;
        return new LibraryDetail(section, toFilterState.key, toFilterState.title);
    }
}
