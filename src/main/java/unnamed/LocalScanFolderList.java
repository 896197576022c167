/*
 * Composable body, run inside a column scope, that lists the folders chosen for local scanning. It
 * emits an add-folder button and a count or empty-state line. Then it emits one row per folder
 * with an icon, the folder name, a readable path and a delete chip, and finally a hint shown only
 * when the state flags a duplicate folder. All folder data comes from the FolderUiState read
 * through $onRemoveFolder, and both callbacks are cached in the composer's remembered slots. Each
 * layout node follows one order: startReusableNode, createNode or useNode, the four Updater
 * setters, the children, then endGroup(true); every startReplaceGroup is matched by an
 * endGroup(false).
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.net.Uri;

import com.cybenor.music.kt.R;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class LocalScanFolderList implements kotlin.jvm.functions.Function3 {
    public final long $titleColor;
    public final long $textColor;
    public final ThemeColors $themeColors;
    public final String $hintText;
    /**
     * Captured into the add-button callback only on the first execution. That slot is filled only
     * while empty, so a different function passed later does not replace it.
     */
    public final Function0 $onAddFolder;
    /**
     * Holds the FolderUiState read here. Its folders list drives the count line and the rows, and
     * its duplicateFolder flag drives the trailing hint.
     */
    public final ValueState $onRemoveFolder;
    /**
     * Passed, together with a folder string, into each row's remove callback. A different instance
     * causes those callbacks to be rebuilt.
     */
    public final kotlin.jvm.functions.Function1 $folderActions;
    public final long folderNameColor;

    public LocalScanFolderList(long titleColor, long textColor, ThemeColors themeColors, String hintText, Function0 onAddFolder, ValueState onRemoveFolder, kotlin.jvm.functions.Function1 folderActions, long folderNameColor) {
        this.$titleColor = titleColor;
        this.$textColor = textColor;
        this.$themeColors = themeColors;
        this.$hintText = hintText;
        this.$onAddFolder = onAddFolder;
        this.$onRemoveFolder = onRemoveFolder;
        this.$folderActions = folderActions;
        this.folderNameColor = folderNameColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 setModifier = NodeSetters.setModifier;
        Function2 applyKeyHash = NodeSetters.applyKeyHash;
        Function2 setKeyHash = NodeSetters.setKeyHash;
        Function2 setLocals = NodeSetters.setLocals;
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        ColumnLayoutScope columnScope = (ColumnLayoutScope) obj;
        ComposerImpl f = (ComposerImpl) obj2;
        int i = (Integer) obj3;
        columnScope.getClass();
        // With i = 16, i & 17 is 16, so the second argument is false; i = 0 or i = 17 make it
        // true. When shouldExecute returns false, nothing is emitted and the else branch skips to
        // the group end.
        if (f.shouldExecute(i & 1, (i & 17) != 16)) {
            String addLabel = ResourceStrings.stringResource(R.string.local_scan_add_folder, f);
            Object rememberedValue = f.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The EMPTY sentinel marks a slot never filled. The FolderAction is therefore built
            // and stored on the first execution and reused afterwards.
            if (rememberedValue == empty) {
                rememberedValue = new FolderAction(this.$onAddFolder, null, (byte) 18);
                f.updateRememberedValue(rememberedValue);
            }
            Function0 onAddClick = (Function0) rememberedValue;
            ActionButtons.actionButton(addLabel, $titleColor, false, false, onAddClick, f, 24576, 12);
            ValueState uiState = this.$onRemoveFolder;
            String str;
            // An empty list shows the no-folder text. Otherwise the count string is formatted with
            // the list size; for example, three folders pass 3. Each branch sits in its own
            // replace group with a distinct key.
            if (((FolderUiState) uiState.getValue()).folders.isEmpty()) {
                f.startReplaceGroup(-1858434297);
                str = ResourceStrings.stringResource(R.string.local_scan_no_folder, f);
                f.endGroup(false);
            } else {
                f.startReplaceGroup(-1858343343);
                str = ResourceStrings.formattedString(R.string.local_scan_folder_count, new Object[]{((FolderUiState) uiState.getValue()).folders.size()}, f);
                f.endGroup(false);
            }
            long countSize = TextUnits.sp(12);
            long j = this.$textColor;
            TextComposable.Text(str, null, j, countSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, f, 24576, 0, 262122);
            // This group wraps the whole loop and closes after the last row, so an empty list
            // still opens and closes it once.
            f.startReplaceGroup(494251719);
            for (String folder : (List<String>) ((FolderUiState) uiState.getValue()).folders) {
                Modifier emptyModifier = EmptyModifierChain.INSTANCE;
                Modifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                VerticalAlignment rowAlignment = Alignments.ROW_VERTICAL;
                // A full-width row with 8 spacing between children. It holds the icon, the
                // weighted text column and the delete chip.
                MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 4)), rowAlignment, f, 54);
                int rowHash = Long.hashCode(f.compoundKeyHash);
                LocalsMap rowLocals = f.currentCompositionLocalMap();
                Modifier rowMaterialized = ModifierUtils.materializeModifier(f, rowModifier);
                LayoutNodes.CONSTRUCTOR.getClass();
                // When inserting, a new node is created from the shared constructor; otherwise the
                // existing node at this position is reused. The four setters then apply the
                // measure policy, locals, key hash and modifier to it.
                f.startReusableNode();
                boolean inserting = f.inserting;
                Function0 constructor = LayoutNodes.CONSTRUCTOR;
                if (inserting) {
                    f.createNode(constructor);
                } else {
                    f.useNode();
                }
                Updater.set(setMeasurePolicy, f, rowPolicy);
                Updater.set(setLocals, f, rowLocals);
                Updater.setCompositeKeyHash(rowHash, f, setKeyHash, f, applyKeyHash);
                Updater.set(setModifier, f, rowMaterialized);
                Painter folderIcon = PainterResources.painterResource(R.drawable.ic_nav_folder, f, 0);
                // The icon and the path text both use the text color at 0.8 alpha.
                long iconTint = ColorMath.withAlpha(j, 0.8F);
                IconComposable.Icon(folderIcon, null, SizeModifiers.size(emptyModifier, 18.0F), iconTint, f, 440);
                // Weight-1 column holding the folder name and path. It is closed by the
                // endGroup(true) that follows the path text.
                WeightModifier weight = new WeightModifier(1.0F, true);
                MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP_ARRANGEMENT, Alignments.COLUMN_HORIZONTAL, f, 0);
                int columnHash = Long.hashCode(f.compoundKeyHash);
                LocalsMap columnLocals = f.currentCompositionLocalMap();
                Modifier columnMaterialized = ModifierUtils.materializeModifier(f, weight);
                f.startReusableNode();
                if (f.inserting) {
                    f.createNode(constructor);
                } else {
                    f.useNode();
                }
                Updater.set(setMeasurePolicy, f, columnPolicy);
                Updater.set(setLocals, f, columnLocals);
                Updater.setCompositeKeyHash(columnHash, f, setKeyHash, f, applyKeyHash);
                Updater.set(setModifier, f, columnMaterialized);
                String name;
                // An absolute path shows only its last segment; for example,
                // /storage/emulated/0/Music gives Music. Any other value, such as a tree URI,
                // shows a fixed label string instead.
                if (StringChecks.startsWith(folder, "/", false)) {
                    name = new File(folder).getName();
                } else {
                    name = "\u65e7 SAF \u6587\u4ef6\u5939\uff08\u8bf7\u5220\u9664\u540e\u91cd\u65b0\u6dfb\u52a0\uff09";
                }
                name.getClass();
                long nameSize = TextUnits.sp(13);
                TextComposable.Text(name, null, this.folderNameColor, nameSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, f, 24576, 24960,
                        241642);
                String displayPath;
                // Absolute paths are displayed unchanged; every other value is parsed as a URI in
                // the else branch.
                if (StringChecks.startsWith(folder, "/", false) || StringChecks.startsWith(folder, "/", false)) {
                    displayPath = folder;
                } else {
                    // Turns a SAF tree URI into a readable storage path
                    Object decoded;
                    // If decoding throws, the failure is caught and the raw folder string is used
                    // instead, so a malformed value still displays.
                    try {
                        decoded = Uri.decode(folder);
                    } catch (Throwable e) {
                        decoded = new Result.Failure(e);
                    }
                    if (decoded instanceof Result.Failure) {
                        decoded = folder;
                    }
                    String decodedPath = (String) decoded;
                    decodedPath.getClass();
                    // Keeps the text after tree/ (the whole string if that marker is absent) and
                    // before /document/. For example, a decoded value ending in
                    // tree/primary:Music/Rock yields primary:Music/Rock, which the next branch
                    // turns into /storage/emulated/0/Music/Rock.
                    displayPath = TextUtil.substringBefore(TextUtil.substringAfter(decodedPath, "tree/", decodedPath), "/document/");
                    if (StringChecks.startsWith(displayPath, "primary:", false)) {
                        displayPath = SharedOutlines.concat("/storage/emulated/0/", TextUtil.trimChar(TextUtil.removePrefix(displayPath, "primary:"), '/'));
                    } else if (TextUtil.containsChar(displayPath, ':')) {
                        String volume = TextUtil.substringBeforeChar(displayPath, ':');
                        String relative = TextUtil.trimChar(TextUtil.substringAfterChar(displayPath, ':', displayPath), '/');
                        if (relative.length() == 0) {
                            displayPath = volume;
                        } else {
                            displayPath = ComposeOutlines.concat3(volume, ":", relative);
                        }
                    }
                }
                long pathSize = TextUnits.sp(10);
                TextComposable.Text(displayPath, null, ColorMath.withAlpha(j, 0.8F), pathSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, f, 24576,
                        24960, 241642);
                // Closes the name-and-path column before the delete chip is added to the row.
                f.endGroup(true);
                // The delete chip background uses a rounded 12 shape and a fixed color.
                Modifier deleteBackground = Backgrounds.background(ModifierUtils.ignored(emptyModifier, CornerShapes.rounded(12.0F)), Backgrounds.color(4292891231L), BackgroundShapes.RECTANGLE);
                String removeLabel = ResourceStrings.stringResource(R.string.local_scan_remove_folder, f);
                kotlin.jvm.functions.Function1 folderActions = this.$folderActions;
                // Uses | rather than || so that both change checks run on every pass. The callback
                // is rebuilt when the actions function or this row's folder differs from the last
                // pass, or when the slot is still empty.
                boolean changed = f.changedInstance(folderActions) | f.changed(folder);
                Object removeCallback = f.rememberedValue();
                if (changed || removeCallback == empty) {
                    // Captures this row's folder so that activating the chip acts on that folder
                    // through $folderActions.
                    removeCallback = new FolderAction(folderActions, folder, (byte) 11);
                    f.updateRememberedValue(removeCallback);
                }
                // The chip is clickable with the remove label and padded by 12 and 6 around its
                // Delete text.
                Modifier buttonModifier = Paddings.symmetric(Clickables.clickable(deleteBackground, false, removeLabel, (Function0) removeCallback, 13), 12.0F, 6.0F);
                MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.BOX_ALIGNMENT, false);
                int boxHash = Long.hashCode(f.compoundKeyHash);
                LocalsMap boxLocals = f.currentCompositionLocalMap();
                Modifier boxMaterialized = ModifierUtils.materializeModifier(f, buttonModifier);
                LayoutNodes.CONSTRUCTOR.getClass();
                f.startReusableNode();
                if (f.inserting) {
                    f.createNode(constructor);
                } else {
                    f.useNode();
                }
                Updater.set(setMeasurePolicy, f, boxPolicy);
                Updater.set(setLocals, f, boxLocals);
                Updater.setCompositeKeyHash(boxHash, f, setKeyHash, f, applyKeyHash);
                Updater.set(setModifier, f, boxMaterialized);
                String deleteLabel = ResourceStrings.stringResource(R.string.Delete, f);
                long deleteSize = TextUnits.sp(11);
                TextComposable.Text(deleteLabel, null, ColorMath.LABEL_COLOR, deleteSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, f, 24960, 0, 262122);
                // Closes the chip box; the following endGroup closes the row.
                f.endGroup(true);
                f.endGroup(true);
            }
            f.endGroup(false);
            // The hint appears only while duplicateFolder is set. The else branch opens and closes
            // an empty group under a different key, so each branch keeps its own group.
            if (((FolderUiState) uiState.getValue()).duplicateFolder) {
                f.startReplaceGroup(-1855975966);
                long hintSize = TextUnits.sp(12);
                ThemeColors themeColors = this.$themeColors;
                // The hint color is derived from the theme colors passed in.
                long hintColor = SharedOutlines.colorOf(themeColors, themeColors);
                TextComposable.Text(this.$hintText, null, hintColor, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, f, 24576, 0, 262122);
                f.endGroup(false);
            } else {
                f.startReplaceGroup(-1855875588);
                f.endGroup(false);
            }
        } else {
            f.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
