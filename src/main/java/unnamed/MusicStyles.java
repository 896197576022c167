/*
 * Holds the palette and genre catalogue of a genre picker, plus the composables that draw it: a
 * dialog, a selectable option card and a genre chip. Each composable follows the same steps. It
 * opens a restart group, folds per-parameter change bits into the incoming mask, then runs the
 * body or skips it. Last, it registers a lambda that replays the call with the same arguments on
 * recomposition. Cards and chips choose SELECTED_COLOR or CARD_COLOR from their selected flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * GENRES pairs an id with a display label, an emoji and a flag that GenreChip reads as isNew; only
 * RHYTHM_BLUES, RAINY and GAMES set it. Emojis repeat (LYRICAL and ACG share one), so identify a
 * genre by its id.
 */
public abstract class MusicStyles {
    // ==================== 核心颜色 ====================
    /** 背景 */
    public static final long BACKGROUND_COLOR = MediaUtils2.colorFromLong(4112523299L);
    /** 卡片 */
    public static final long CARD_COLOR = MediaUtils2.colorFromInt(352321535);
    /** 高亮/选中 */
    public static final long SELECTED_COLOR = MediaUtils2.colorFromInt(788529151);
    /** 主文字 */
    public static final long TEXT_COLOR = MediaUtils2.colorFromLong(4294111986L);
    /** 次要文字 */
    public static final long SECONDARY_TEXT_COLOR = MediaUtils2.colorFromLong(4288585374L);


    // ==================== 流派列表 ====================
    public static final List GENRES = CommonUtils.asListOrEmpty(new GenreTag[]{
            new GenreTag("NIGHT_EMO", "伤感", "🌙", false),
            new GenreTag("EXERCISE", "运动", "🏃", false),
            new GenreTag("SLEEP_HELP", "助眠", "😴", false),
            new GenreTag("RELAX", "放松", "🧘", false),
            new GenreTag("CHEERFUL", "欢快", "😄", false),
            new GenreTag("LYRICAL", "抒情", "🌸", false),
            new GenreTag("CURE", "治愈", "💊", false),
            new GenreTag("FOCUS", "专注", "📖", false),
            new GenreTag("SWEET", "情歌", "💕", false),
            new GenreTag("RHYTHM_BLUES", "R&B", "🎵", true),
            new GenreTag("RAINY", "下雨天", "☔", true),
            new GenreTag("GAMES", "打游戏", "🎮", true),
            new GenreTag("RAP", "说唱", "🎤", false),
            new GenreTag("K_POP", "K-Pop", "✨", false),
            new GenreTag("ORIGINAL_MUSICIAL", "宝藏原创", "💎", false),
            new GenreTag("ELECTRONIC", "电音", "⚡", false),
            new GenreTag("COMMUTE", "出行", "🚇", false),
            new GenreTag("TAKE_SHOWER", "洗澡", "🛁", false),
            new GenreTag("COFFEE_SHOP", "咖啡馆", "☕", false),
            new GenreTag("ROCK", "摇滚", "🎸", false),
            new GenreTag("INSPIRATIONAL", "励志", "💪", false),
            new GenreTag("CHINESE", "华语", "🇨🇳", false),
            new GenreTag("ENGLISH", "欧美", "🌍", false),
            new GenreTag("YUEYU", "粤语", "🗣\ufe0f", false),
            new GenreTag("MANYAO", "慢摇DJ", "🎧", false),
            new GenreTag("JINGDIAN", "经典", "🎼", false),
            new GenreTag("LIGHT", "轻音乐", "🍃", false),
            new GenreTag("GUOFENG", "国风", "🏮", false),
            new GenreTag("FOLK", "民谣", "🪕", false),
            new GenreTag("ACG", "二次元", "🌸", false),
            new GenreTag("GUDIAN", "古典", "🎻", false),
            new GenreTag("JAZZ", "爵士", "🎷", false),
            new GenreTag("JAPANESE", "日语", "🗾", false),
            new GenreTag("GLOBAL", "全球", "🌐", false),
            new GenreTag("FRANCH", "法语", "🥐", false),
            new GenreTag("BLUE", "蓝调", "🎹", false),
            new GenreTag("DANCE", "舞蹈", "💃", false),
            new GenreTag("LATIN", "拉丁", "🕺", false),
            new GenreTag("PUNK", "放克", "🪩", false),
            new GenreTag("COUNTRY", "乡村乐", "🤠", false),
            new GenreTag("MUSICAL", "音乐剧", "🎭", false),
            new GenreTag("YINGSHI", "影视", "🎬", false),
    });

    /**
     * Shows the genre picker as a dialog. The dialog's content lambda captures every argument
     * except composer and i, and colors is also given to the dialog call as its first argument.
     */
    public static final void GenrePickerDialog(
            String stringRes, ModeState track, String listener,
            Function1 callback,
            Function2 playerLauncher,
            Function0 colors,
            ComposerImpl composer, int i) {
        // These calls throw NullPointerException for a null stringRes, track, callback,
        // playerLauncher or colors before any group is opened.
        stringRes.getClass();
        track.getClass();
        callback.getClass();
        playerLauncher.getClass();
        colors.getClass();
        composer.startRestartGroup(1015421975);
        // Each compared parameter adds one bit of its pair: the higher bit if it changed, the
        // lower one if not (stringRes 4/2, track 32/16 by ordinal, listener 256/128, callback
        // 2048/1024, playerLauncher 16384/8192). colors is never compared, so its bits come only
        // from i.
        int i2 = (composer.changed(stringRes) ? 4 : 2) | i | (composer.changed(track.ordinal()) ? 32 : 16) | (composer.changed(listener) ? 256 : 128)
                | (composer.changedInstance(callback) ? 2048 : 1024) | (composer.changedInstance(playerLauncher) ? 16384 : 8192);
        // The second argument is false only when the masked bits equal 74898. Example: with i = 0
        // and nothing changed, i2 = 9362 and the masked value stays 9362, so the body runs.
        if (composer.shouldExecute(i2 & 1, (0x12493 & i2) != 74898)) {
            ModifierUtils.dialog(colors, new DialogSettings(3), ComposeFunctions.rememberComposableLambda(1501911136, new GenrePickerLambda(listener, track, callback, colors, stringRes, playerLauncher), composer), composer, 438, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing needs restarting; otherwise block gets a lambda holding all
        // seven arguments, so this call can be replayed on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GenrePickerLambda(stringRes, track, listener, callback, playerLauncher, colors, i);
        }
    }

    /**
     * Draws a full-width rounded card with a title above a subtitle; selected switches the
     * background color and the title weight between EMPHASIZED and REGULAR.
     */
    public static final void OptionCard(
            String title, String subtitle, boolean selected, boolean done, Function0 onClick, ComposerImpl composer, int i) {
        composer.startRestartGroup(-1812243808);
        // Only selected and onClick are compared. 0xc00 sets both bits of the pair in done's
        // position, and title and subtitle add nothing beyond what i carries.
        int i2 = i | (composer.changed(selected) ? 256 : 128) | 0xc00 | (composer.changedInstance(onClick) ? 16384 : 8192);
        // The mask 0x2493 keeps bit 0 and the low bit of each pair; only the value 9362 lets the
        // body be skipped. Example: with i = 0 and nothing changed, i2 = 11392, which masks to
        // 9344, so the body runs.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            // The chain is built inside out: fillMaxWidth(1.0), ModifierUtils.ignored with a 16
            // rounded shape, a background colored by selection, a clickable that calls onClick,
            // and Paddings.symmetric(0, 14) applied last.
            Modifier modifier = Paddings.symmetric(Clickables.clickable(MediaUtils2.background(ModifierUtils.ignored(SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0F), CornerShapes.rounded(16.0F)), selected ? SELECTED_COLOR : CARD_COLOR, BasicShapes.RECTANGLE), true, null, onClick, 14),
                    0.0F, 14.0F);
            HorizontalAlign alignment = IconResources.columnAlignment;
            MeasurePolicy policy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new AlignmentAction((byte) 4)), alignment, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap compositionLocals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(composer, modifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            // Nodes are emitted in this order: start a reusable node, create it when inserting or
            // else reuse it, then write the measure policy, locals, key hash and modifier.
            // composer.end(true) closes the node after both texts.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, policy);
            Updater.set(NodeSetters.setLocals, composer, compositionLocals);
            Integer keyHash = hashCode;
            Updater.set(NodeSetters.setKeyHash, composer, keyHash);
            Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, composer, materialized);
            long titleSize = PlayerUiUtils.packInt(16);
            TextWeight weight = selected ? TextWeight.EMPHASIZED : TextWeight.REGULAR;
            TextAlignment titleAlign = new TextAlignment(3);
            TextComposable.Text(title, null, TEXT_COLOR, titleSize, weight, null, 0L, titleAlign, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 261034);
            long subtitleSize = PlayerUiUtils.packInt(12);
            TextAlignment subtitleAlign = new TextAlignment(3);
            TextComposable.Text(subtitle, null, SECONDARY_TEXT_COLOR, subtitleSize, null, null, 0L, subtitleAlign, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 261098);
            composer.end(true);
            done = true;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the current values of title, subtitle, selected, done and
            // onClick, plus i.
            scope.block = new ReleaseJob(title, subtitle, selected, done, onClick, i);
        }
    }

    /**
     * Draws a chip: a box holding an optional NEW badge and a column with the emoji above the
     * label. The caller's modifier is wrapped before use.
     */
    public static final void GenreChip(
            GenreTag genre, boolean selected,
            Function0 onClick,
            Modifier modifier, ComposerImpl composer, int i) {
        composer.startRestartGroup(-2146314135);
        // The change bits per parameter are genre 4/2, selected 32/16, onClick 256/128 and
        // modifier 2048/1024. Example: with i = 0 and nothing changed, i3 = 1170, which equals the
        // check value, so shouldExecute gets false. If genre changed, 1172 masks to 1168 and the
        // body runs.
        int i3 = i | (composer.changed(genre) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            // The caller's modifier gets padding 3, a 14 rounded shape, a selection-colored
            // background, a clickable for onClick, and Paddings.symmetric(0, 12) last.
            Modifier chipModifier = Paddings.symmetric(Clickables.clickable(MediaUtils2.background(ModifierUtils.ignored(Paddings.all(modifier, 3.0F), CornerShapes.rounded(14.0F)), selected ? SELECTED_COLOR : CARD_COLOR, BasicShapes.RECTANGLE), false, null, onClick, 15),
                    0.0F, 12.0F);
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(IconResources.chipAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap compositionLocals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(composer, chipModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            // The constructor and setter functions are kept in locals because the inner column
            // node below is emitted with the same ones.
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.setMeasurePolicy;
            Updater.set(setPolicy, composer, boxPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            Updater.set(setLocals, composer, compositionLocals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            Updater.set(setKeyHash, composer, keyHash);
            Function2 applyKeyHash = NodeSetters.applyKeyHash;
            Updater.applyKeyHash(composer, applyKeyHash);
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set(setModifier, composer, materialized);
            BoxContent box = BoxContent.INSTANCE;
            boolean isNew = genre.isNew;
            Modifier empty = EmptyModifierChain.INSTANCE;
            // The badge and no-badge branches use different replace-group keys, which keeps the
            // slots aligned when isNew differs. The badge is size-8 text, aligned by
            // cornerAlignment inside the box.
            if (isNew) {
                composer.startReplaceGroup(697037927);
                long badgeSize = PlayerUiUtils.packInt(8);
                long badgeColor = MediaUtils2.colorFromLong(4294937216L);
                TextComposable.Text("NEW", Paddings.padding(box.align(empty, IconResources.cornerAlignment), 0.0F, 0.0F, 6.0F, 0.0F), badgeColor, badgeSize, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 24966, 0, 262120);
                composer.end(false);
            } else {
                composer.startReplaceGroup(697286175);
                composer.end(false);
            }
            HorizontalAlign alignment = IconResources.columnAlignment;
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.verticalArrangement, alignment, composer, 48);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap compositionLocals1 = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierUtils.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, compositionLocals1);
            Updater.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, columnModifier);
            // Emits the emoji at size 22 with color argument 0L, a spacer 4 high, then the label
            // at size 12 in TEXT_COLOR.
            TextComposable.Text(genre.emoji, null, 0L, PlayerUiUtils.packInt(22), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
            Components.Spacer(composer, SizeModifiers.height(empty, 4.0F));
            String label = genre.label;
            long labelSize = PlayerUiUtils.packInt(12);
            TextAlignment labelAlign = new TextAlignment(3);
            TextComposable.Text(label, null, TEXT_COLOR, labelSize, null, null, 0L, labelAlign, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 261098);
            // The first end(true) closes the column node and the second closes the box node;
            // dropping either would leave the node nesting unbalanced.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // On restart, the chip is replayed with the same genre, selected, onClick, modifier and i.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GenreChipLambda(genre, selected, onClick, modifier, i);
        }
    }
}
