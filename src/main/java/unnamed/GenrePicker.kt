/*
 * The genre picker's own pieces that MusicStyles names: a genre of its list and the composable
 * lambdas of the dialog (its content and the restart blocks of the dialog and a chip; ReleaseJob
 * restarts an option card). The dialog shows its title, one option card per private-FM mode
 * (ModeState, which FolderModeHandler kind 2 takes) and the genres, the FM's scenes, as rows of
 * chips; a card picks the mode, a chip picks the genre for the current mode.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

/** One genre of MusicStyles.GENRES: its code, label and emoji, and whether it carries a "NEW" badge. */
class GenreTag(@JvmField val code: String, @JvmField val label: String, @JvmField val emoji: String, @JvmField val isNew: Boolean)

/**
 * Kind 0: the dialog's content (title, mode cards, genre chips); kind 1: the restart block of
 * MusicStyles.GenrePickerDialog.
 */
class GenrePickerLambda private constructor(
    @JvmField val title: String, @JvmField val mode: ModeState, @JvmField val selected: String?, @JvmField val onMode: (Any?) -> Any?,
    @JvmField val onPick: (Any?, Any?) -> Any?, @JvmField val onDismiss: () -> Any?, @JvmField val changed: Int, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    constructor(selected: String?, mode: ModeState, onMode: (Any?) -> Any?, onDismiss: () -> Any?, title: String, onPick: (Any?, Any?) -> Any?) :
        this(title, mode, selected, onMode, onPick, onDismiss, 0, 0.toByte())

    constructor(title: String, mode: ModeState, selected: String?, onMode: (Any?) -> Any?, onPick: (Any?, Any?) -> Any?, onDismiss: () -> Any?, changed: Int) :
        this(title, mode, selected, onMode, onPick, onDismiss, changed, 1.toByte())

    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as ComposerImpl
        if (kind.toInt() == 1) {
            MusicStyles.GenrePickerDialog(title, mode, selected, onMode, onPick, onDismiss, composer, Checks.updateChangedFlags(changed or 1))
            return Unit
        }
        if (!composer.shouldExecute((flags as Int) and 1, (flags and 3) != 2)) {
            composer.skipToGroupEnd()
            return Unit
        }
        val seed = EmptyModifierChain.INSTANCE
        LayoutNodes.open(
            composer, ColumnLayouts.columnMeasurePolicy(SpacedArrangement(8.0f, false, null), IconResources.columnAlignment, composer, 0),
            Paddings.all(MediaUtils2.background(SizeModifiers.fillMaxWidth(seed, 1.0f), MusicStyles.BACKGROUND_COLOR, BasicShapes.RECTANGLE), 20.0f),
        )
        TextComposable.Text(title, null, MusicStyles.TEXT_COLOR, PlayerUiUtils.packInt(18), TextWeight.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
        for (option in ModeState.entries) {
            composer.startMovableGroup(-1718523041, option)
            MusicStyles.OptionCard(option.title, "", option == mode, false, { onMode(option) }, composer, 0)
            composer.endGroup(false)
        }
        for (row in (MusicStyles.GENRES as List<GenreTag>).chunked(4)) {
            composer.startMovableGroup(-1718523042, row[0].code)
            LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(SpacedArrangement(6.0f, true, null), Alignments.CENTER_VERTICALLY, composer, 0), SizeModifiers.fillMaxWidth(seed, 1.0f))
            for (genre in row) {
                composer.startMovableGroup(-1718523043, genre.code)
                MusicStyles.GenreChip(genre, genre.code == selected, { onPick(mode, genre) }, WeightModifier(1.0f, true), composer, 0)
                composer.endGroup(false)
            }
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        return Unit
    }
}

/** Restart block of MusicStyles.GenreChip. */
class GenreChipLambda(
    @JvmField val genre: GenreTag, @JvmField val selected: Boolean, @JvmField val onClick: () -> Any?, @JvmField val modifier: Modifier, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        MusicStyles.GenreChip(genre, selected, onClick, modifier, composer as ComposerImpl, Checks.updateChangedFlags(changed or 1))
        return Unit
    }
}
