/*
 * The now-playing screen (the expanded player): the bottom bar shows it in place of the mini-player
 * and the tab bar while the player is expanded (DrawerController.expanded), and a tap on the
 * mini-player expands it. It shows the current song, its position and the controls of the one
 * PlaybackController: play mode, previous, play or pause, next, and opens the queue overlay and the
 * sleep-timer sheet.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.cybenor.music.kt.R

/**
 * The player's small actions on the main screen's view model. 0 expand, 1 collapse, 2 previous,
 * 3 play or pause, 4 next, 5 the next play mode, 6 open the queue overlay, 7 open the sleep-timer sheet.
 */
class PlayerAction(@JvmField val drawer: DrawerController, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val controller = drawer.controller
        when (kind.toInt()) {
            0 -> drawer.expanded.setValue(true)
            1 -> drawer.expanded.setValue(false)
            2 -> controller.playPrevious()
            3 -> if (controller.player.playWhenReady) controller.player.pause() else controller.player.play()
            4 -> controller.playNext()
            5 -> controller.setMode(QueueMode.entries[(controller.state.value.mode.ordinal + 1) % QueueMode.entries.size])
            7 -> drawer.timerShown.setValue(true)
            else -> drawer.queueShown.setValue(true)
        }
        return Unit
    }
}

object NowPlaying {
    private val seed: Modifier get() = EmptyModifierChain.INSTANCE

    /** A control's action, made for each composition (it holds only the view model and its kind). */
    private fun remembered(composer: ComposerImpl, drawer: DrawerController, kind: Int): () -> Any? = PlayerAction(drawer, kind.toByte())

    private fun icon(res: Int, description: Int, size: Float, tint: Long, onClick: () -> Any?, composer: ComposerImpl) =
        IconComposable.Icon(
            PainterResources.painterResource(res, composer, 0), ResourceStrings.stringResource(description, composer),
            Clickables.clickable(SizeModifiers.size(seed, size), onClick), tint, composer, 0,
        )

    private fun time(ms: Long): String = "%d:%02d".format(ms / 60000, ms / 1000 % 60)

    /** The icon of a play mode: in order, then the list, one song, or shuffled. */
    private fun modeIcon(mode: QueueMode): Int = when (mode) {
        QueueMode.Sequential -> Helpers.INFINITE_ICON.resId
        QueueMode.ListRepeat -> Helpers.REPEAT_ALL_ICON.resId
        QueueMode.SingleRepeat -> Helpers.REPEAT_ONE_ICON.resId
        QueueMode.Shuffle -> Helpers.SHUFFLE_ICON.resId
    }

    /** The screen for [state] at [positionMs]; back collapses it while the queue overlay and the sleep-timer sheet are closed. */
    @JvmStatic
    fun Screen(drawer: DrawerController, state: PlayerState, positionMs: Long, composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1320001)
        val colors = composer.consume(ThemeLocals.localColors) as ThemeColors
        val color = HighlightColors.shift(colors.textPrimary)
        val secondary = HighlightColors.shift(colors.textSecondary)
        val collapse = remembered(composer, drawer, 1)
        // the queue overlay and the sleep-timer sheet over it take back first
        BackHandling.BackHandler(!(drawer.queueShown.getValue() as Boolean) && !(drawer.timerShown.getValue() as Boolean), collapse, composer, 0)
        LayoutNodes.open(
            composer, ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP_ARRANGEMENT, IconResources.centerHorizontally, composer, 0),
            Paddings.symmetric(ModifierUtils.background(SizeModifiers.fillMaxSize(seed, 1.0f), HighlightColors.shift((colors.palettes.firstOrNull() as? Palette)?.color ?: 0xFF000000L)), 24.0f, 16.0f),
        )
        LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(null, IconResources.centerVertically, composer, 0), SizeModifiers.fillMaxWidth(seed, 1.0f))
        icon(Helpers.COLLAPSE_ICON.resId, R.string.np_collapse, 28.0f, color, collapse, composer)
        Components.Spacer(composer, RowWeights.weight(seed, 1.0f))
        icon(Helpers.TIMER_ICON.resId, R.string.sleep_timer_title, 28.0f, color, remembered(composer, drawer, 7), composer)
        icon(Helpers.PLAYLIST_ICON.resId, R.string.np_queue, 28.0f, color, remembered(composer, drawer, 6), composer)
        composer.endGroup(true)
        val current = state.current
        TextComposable.Text(current?.title ?: "", Paddings.symmetric(seed, 0.0f, 24.0f), color, UnitMath.sp(22), null, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 0, 0, 0)
        TextComposable.Text(current?.artist ?: "", null, secondary, UnitMath.sp(15), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0)
        TextComposable.Text(time(positionMs) + " / " + time(state.durationMs), Paddings.symmetric(seed, 0.0f, 12.0f), secondary, UnitMath.sp(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0)
        LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(SpacedArrangement(20.0f, true, null), IconResources.centerVertically, composer, 0), seed)
        icon(modeIcon(state.mode), R.string.np_mode, 28.0f, secondary, remembered(composer, drawer, 5), composer)
        icon(Helpers.PREVIOUS_ICON.resId, R.string.np_previous, 36.0f, color, remembered(composer, drawer, 2), composer)
        if (state.playing) {
            icon(Helpers.PAUSE_ICON.resId, R.string.home_pause, 48.0f, color, remembered(composer, drawer, 3), composer)
        } else {
            icon(Helpers.PLAY_ICON.resId, R.string.home_play, 48.0f, color, remembered(composer, drawer, 3), composer)
        }
        icon(Helpers.NEXT_ICON.resId, R.string.np_next, 36.0f, color, remembered(composer, drawer, 4), composer)
        composer.endGroup(true)
        composer.endGroup(true)
        composer.endGroup(false)
    }
}
