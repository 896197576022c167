/*
 * The listening-statistics page: the statistics model (DailyRecommendViewModel) loads its range
 * when the page opens (BackgroundTask2 kind 6) and again when a range chip is picked; the page
 * shows the range chips, the totals of the range with the change against the period before, and
 * the most played songs.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.cybenor.music.kt.R

/**
 * Each composable call on the page goes through the explicit composer, so every group it opens
 * (column, chip row, replace and movable groups) must be closed in the same order before
 * endRestartGroup.
 */
object ListeningStatsPage {
    /**
     * Pads a text by 12 horizontally and 4 vertically, and only wraps the modifier in a click
     * handler when onClick is given, so info rows stay inert; size defaults to 14 sp.
     */
    private fun text(value: String, colors: ThemeColors, composer: ComposerImpl, onClick: (() -> Any?)? = null, size: Int = 14) {
        val seed = EmptyModifierChain.INSTANCE
        val modifier = Paddings.symmetric(if (onClick != null) Clickables.clickable(seed, onClick) else seed, 12.0f, 4.0f)
        TextComposable.Text(value, modifier, HighlightColors.shift(colors.textPrimary), UnitMath.sp(size), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0)
    }

    /**
     * Renders the page and registers ListeningStatsRestart so that a later recomposition re-enters
     * this method with the same onBack.
     */
    @JvmStatic
    fun Page(onBack: () -> Any?, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1470338231)
        val owner = ModelLookup.currentOwner(composer)
        // The model is looked up from the current owner, so every recomposition gets the same
        // instance that the load and the chips work on.
        val vm = ModelLookup.viewModel(
            ClassLookup.kotlinClassOf(DailyRecommendViewModel::class.java), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer,
        ) as DailyRecommendViewModel
        val colors = composer.consume(ThemeLocals.LocalColors) as ThemeColors
        // The state is read again on each composition; a new value in vm.state recomposes the page
        // with the new range, stats and songs.
        val state = StateCollect.collectAsState(vm.state, composer, 0).getValue() as StatsUiState
        var load = composer.rememberedValue()
        // The load task is rebuilt only when the model instance changes, so recompositions hand
        // launchedEffect the same remembered task under its fixed key.
        if (composer.changedInstance(vm) || load === ComposerSentinels.EMPTY) {
            load = BackgroundTask2(vm, null, 6.toByte())
            composer.updateRememberedValue(load)
        }
        Effects.launchedEffect(load as (Any?, Any?) -> Any?, composer, NoValue.INSTANCE)
        val seed = EmptyModifierChain.INSTANCE
        // The column fills the page and is closed by the endGroup(true) after the stats block.
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), SizeModifiers.fillMaxSize(seed, 1.0f))
        text("\u2190", colors, composer, onBack, 18)
        // The chip row spreads chips 8 apart across the full width; the endGroup(true) after the
        // loop closes it.
        LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(SpacedArrangement(8.0f, true, null), Alignments.CENTER_VERTICALLY, composer, 0), SizeModifiers.fillMaxWidth(seed, 1.0f))
        for (range in ReportPeriod.entries) {
            // The chosen range is shown in brackets, e.g. a chip reads "[NAME]" only when its
            // range equals state.range.
            text(if (range == state.range) "[" + range.name + "]" else range.name, colors, composer, {
                // The picked range is written into the state before refresh() is called, so the
                // model already holds it when it reloads.
                vm.state.value = StatsUiState.a(vm.state.value, range, false, false, 6)
                vm.refresh()
            })
        }
        composer.endGroup(true)
        val stats = state.stats
        // Without stats nothing is drawn below the chips; the else branch opens an empty replace
        // group so that both branches keep the group structure matched.
        if (stats != null) {
            composer.startReplaceGroup(-1470338232)
            text(ResourceStrings.formattedString(R.string.StatsCompareCap, arrayOf<Any?>(stats.totalPlays), composer), colors, composer, null, 12)
            // The change rate is appended only when changeRates is present, e.g. 12 turns into "
            // (12%)".
            text(ResourceStrings.stringResource(R.string.disc_stat_total_plays, composer) + " " + stats.totalPlays + (stats.changeRates?.let { " (" + it.plays + "%)" } ?: ""), colors, composer)
            // Integer division drops partial minutes: 150000 ms shows as 2 min.
            text(ResourceStrings.stringResource(R.string.StatsDurationTotal, composer) + " " + stats.totalDurationMs / 60000L + " min", colors, composer)
            text(ResourceStrings.stringResource(R.string.StatsListeningDays, composer) + " " + stats.activeDays, colors, composer)
            for (song in state.topSongs) {
                // Each song row is keyed by its id, so a reordered list moves rows rather than
                // recomposing them in place.
                composer.startMovableGroup(-1470338233, song.id)
                text(song.title + " \u00b7 " + song.artist + " \u00d7" + song.playCount, colors, composer, null, 13)
                composer.endGroup(false)
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1470338234)
            composer.endReplaceGroup()
        }
        composer.endGroup(true)
        // The restart block passes changed or 1, which forces the re-entered call to render.
        composer.endRestartGroup()?.setBlock(ListeningStatsRestart(onBack, changed))
    }
}

/**
 * Recompose callback of the page; it ignores its second argument and always returns Unit.
 */
class ListeningStatsRestart(@JvmField val onBack: () -> Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ListeningStatsPage.Page(onBack, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
