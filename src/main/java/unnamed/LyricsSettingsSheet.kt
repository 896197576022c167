/*
 * The lyrics screen's settings sheet: a dimmed backdrop that closes the sheet when tapped, and a
 * card at the bottom with one row per lyric display setting (lyrics mode, source, alignment, font
 * size, empty-line removal, translation, romanisation). The sheet only shows the values it is given
 * and hands every change to the callback for that setting; the view model stores them. Each
 * composable follows the protocol of the ones beside it: a restart group, dirty bits from the
 * changed flags, a skip when nothing changed, callbacks cached in remembered slots, and a restart
 * block that captures the arguments.
 */
@file:JvmName("LibraryScreenKt")
@file:JvmMultifileClass

package unnamed

import com.cybenor.music.kt.R

fun lyricsSettingsSheet(
    lyricsMode: Boolean,
    sourceMode: LyricsSourceMode,
    alignment: Int,
    fontSize: Float,
    removeEmptyLines: Boolean,
    showTranslation: Boolean,
    showRoma: Boolean,
    onToggleLyricsMode: () -> Any?,
    onSourceMode: (Any?) -> Any?,
    onAlignment: (Any?) -> Any?,
    onFontSize: (Any?) -> Any?,
    onRemoveEmptyLines: (Any?) -> Any?,
    onShowTranslation: (Any?) -> Any?,
    onShowRoma: (Any?) -> Any?,
    onDismiss: () -> Any?,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-1531740912)
    // The seven values take one 3-bit field each from bit 1; the callbacks are compared by instance
    // in the fields that follow. 4, 32, 256, ... mean "differs", 2, 16, 128, ... "same".
    val dirty = dirtyFlags(
        changed, composer.changedBoolean(lyricsMode), composer.changedInt(sourceMode.ordinal), composer.changedInt(alignment), composer.changedFloat(fontSize),
        composer.changedBoolean(removeEmptyLines), composer.changedBoolean(showTranslation), composer.changedBoolean(showRoma),
    )
    val callbacks = arrayOf(
        onToggleLyricsMode, onSourceMode, onAlignment, onFontSize, onRemoveEmptyLines, onShowTranslation, onShowRoma, onDismiss,
    )
    // One slot per callback, so every pass compares each of them once, in this order.
    val differs = BooleanArray(callbacks.size) { composer.changedInstance(callbacks[it]) }
    val callbacksChanged = differs.any { it }
    // 0x92492 holds the seven "same" codes; the body runs on a restart pass (bit 0), when a value
    // differs or when a callback is a new instance.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x1b6db6) != 0x92492 || callbacksChanged)) {
        val empty = ComposerSentinels.EMPTY
        val white = Colors.white
        // The backdrop fills the screen and closes the sheet; the card sits at its bottom.
        val backdrop = Clickables.clickable(
            Backgrounds.background(SizeModifiers.fillMaxSize(EmptyModifierChain.INSTANCE, 1.0f), Colors.withAlpha(Graphics.toColor(0xFF000000L), 0.45f), ShapeDefaults.rectangle),
            false, null, onDismiss, 15,
        )
        LayoutNodes.open(composer, BoxLayouts.boxPolicy(IconResources.bottomCenter, false), backdrop)
        val card = Paddings.padding(
            Backgrounds.background(SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0f), Graphics.toColor(0xFF1E1E22L), CornerShapes.rounded(24.0f)),
            20.0f, 18.0f, 20.0f, 28.0f,
        )
        LayoutNodes.open(
            composer,
            ColumnLayouts.columnMeasurePolicy(SpacedArrangement(10.0f, true, ArrangementAlignment(4.toByte())), IconResources.start, composer, 6),
            card,
        )
        // Header: the sheet's title, and the OK text that closes it.
        sheetRow(ResourceStrings.stringResource(R.string.lyrics_settings, composer), 18, FontWeight.SEMI_BOLD, composer, 0)
        TextComposable.Text(
            ResourceStrings.stringResource(R.string.OK, composer),
            Paddings.symmetric(Clickables.clickable(EmptyModifierChain.INSTANCE, false, null, onDismiss, 15), 10.0f, 6.0f),
            white, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262122,
        )
        composer.end(true)
        // The lyrics mode switch calls its toggle, whatever the switch reports.
        val toggleChanged = differs[0]
        var toggle = composer.rememberedValue()
        if (toggleChanged || toggle === empty) {
            toggle = { _: Any? -> onToggleLyricsMode() }
            composer.updateRememberedValue(toggle)
        }
        @Suppress("UNCHECKED_CAST")
        sheetSwitchRow(ResourceStrings.stringResource(R.string.lyrics_mode, composer), lyricsMode, toggle as (Any?) -> Any?, composer, 0)
        // Source: one choice per LyricsSourceMode, in ordinal order.
        val sourceLabels = LyricsSourceMode.entryList.map {
            if (it == LyricsSourceMode.Auto) ResourceStrings.stringResource(R.string.lyrics_source_auto, composer) else it.name
        }
        // The chosen index is handed on as its LyricsSourceMode.
        var selectSource = composer.rememberedValue()
        if (differs[1] || selectSource === empty) {
            selectSource = { index: Any? -> onSourceMode(LyricsSourceMode.entryList[index as Int]) }
            composer.updateRememberedValue(selectSource)
        }
        @Suppress("UNCHECKED_CAST")
        sheetChoiceRow(
            ResourceStrings.stringResource(R.string.lyrics_source, composer), sourceLabels, sourceMode.ordinal,
            selectSource as (Any?) -> Any?, composer, 0,
        )
        // Alignment 0 is start, 1 centre and 2 end, as the lyric lines read it.
        sheetChoiceRow(
            ResourceStrings.stringResource(R.string.lyrics_alignment, composer),
            listOf(
                ResourceStrings.stringResource(R.string.lyrics_align_start, composer),
                ResourceStrings.stringResource(R.string.lyrics_align_center, composer),
                ResourceStrings.stringResource(R.string.lyrics_align_end, composer),
            ),
            alignment, onAlignment, composer, 0,
        )
        // Font size: a slider over the 18 to 38 the view model keeps it in, one step per size.
        sheetRow(ResourceStrings.stringResource(R.string.lyrics_font_size, composer), 14, null, composer, 0)
        TextComposable.Text(
            fontSize.toInt().toString(), null, Colors.withAlpha(white, 0.7f), TextUnits.sp(14),
            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262122,
        )
        composer.end(true)
        SliderUtils.slider(
            fontSize, onFontSize, SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0f), false, FloatBounds(18.0f, 38.0f), 19,
            SliderStyle.colors(white, white, Colors.withAlpha(white, 0.24f), composer, 1020), null, composer, 0, 8,
        )
        sheetSwitchRow(ResourceStrings.stringResource(R.string.lyrics_remove_empty_lines, composer), removeEmptyLines, onRemoveEmptyLines, composer, 0)
        sheetSwitchRow(ResourceStrings.stringResource(R.string.lyrics_show_translation, composer), showTranslation, onShowTranslation, composer, 0)
        sheetSwitchRow(ResourceStrings.stringResource(R.string.lyrics_show_roma, composer), showRoma, onShowRoma, composer, 0)
        // Closes the card, then the backdrop.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    endRestart(composer) { c ->
        lyricsSettingsSheet(
            lyricsMode, sourceMode, alignment, fontSize, removeEmptyLines, showTranslation, showRoma, onToggleLyricsMode,
            onSourceMode, onAlignment, onFontSize, onRemoveEmptyLines, onShowTranslation, onShowRoma, onDismiss, c, changed or 1,
        )
    }
}

// A full-width row: the title, taking the width left over, and a switch that reports the opposite
// of checked to onCheckedChange.
private fun sheetSwitchRow(title: String, checked: Boolean, onCheckedChange: (Any?) -> Any?, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(-1987361655)
    val dirty = dirtyFlags(changed, composer.changed(title), composer.changedBoolean(checked), composer.changedInstance(onCheckedChange))
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        sheetRow(title, 14, null, composer, dirty and 0xe)
        SwitchWidget.render(checked, onCheckedChange, null, false, null, composer, dirty shr 3 and 0x7e, 92)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    endRestart(composer) { c -> sheetSwitchRow(title, checked, onCheckedChange, c, changed or 1) }
}

// The title above a row of choices; the selected one is filled, and a tap on a choice hands its
// index to onSelect.
private fun sheetChoiceRow(title: String, labels: List<String>, selected: Int, onSelect: (Any?) -> Any?, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(1120480344)
    val dirty = dirtyFlags(changed, composer.changed(title), composer.changed(labels), composer.changedInt(selected), composer.changedInstance(onSelect))
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val white = Colors.white
        TextComposable.Text(
            title, null, white, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, dirty and 0xe, 0, 262122,
        )
        LayoutNodes.open(
            composer,
            RowLayouts.rowMeasurePolicy(SpacedArrangement(8.0f, true, ArrangementAlignment(4.toByte())), IconResources.centerVertically, composer, 54),
            SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0f),
        )
        val empty = ComposerSentinels.EMPTY
        val selectChanged = (dirty and 0x1c00) == 2048
        for ((index, label) in labels.withIndex()) {
            // One slot per choice: its click handler, rebuilt when onSelect changes.
            var onClick = composer.rememberedValue()
            if (selectChanged || onClick === empty) {
                onClick = { onSelect(index) }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val chip = Paddings.symmetric(
                Clickables.clickable(
                    Backgrounds.background(
                        EmptyModifierChain.INSTANCE, Colors.withAlpha(white, if (index == selected) 0.28f else 0.08f), CornerShapes.rounded(14.0f),
                    ),
                    false, null, onClick as () -> Any?, 15,
                ),
                14.0f, 6.0f,
            )
            TextComposable.Text(
                label, chip, if (index == selected) white else Colors.withAlpha(white, 0.7f), TextUnits.sp(13),
                if (index == selected) FontWeight.SEMI_BOLD else null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 260074,
            )
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    endRestart(composer) { c -> sheetChoiceRow(title, labels, selected, onSelect, c, changed or 1) }
}

// A full-width row with its title taking the width left over; the caller closes it with composer.end(true).
private fun sheetRow(title: String, size: Int, weight: FontWeight?, composer: ComposerImpl, changed: Int) {
    LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(ModifierUtils.rowArrangement, IconResources.centerVertically, composer, 48), SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0f))
    TextComposable.Text(title, WeightElement(1.0f, true), Colors.white, TextUnits.sp(size), weight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, changed, 0, 262122)
}
