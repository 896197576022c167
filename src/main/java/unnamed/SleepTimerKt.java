/*
 * Composable UI for a sleep timer dialog, written directly against composer calls.
 * sleepTimerDialog draws a dimmed backdrop with a centered card. When the timer is active, the
 * card shows status text plus cancel and close buttons; otherwise it shows preset chips, a minutes
 * slider, two toggle rows built by toggleRow, and a start button. The draft choices live in
 * remembered states seeded once from SleepTimerState, and each function hands its restart scope a
 * block holding its arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.res.Configuration;

import com.cybenor.music.kt.R;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;

public abstract class SleepTimerKt {

    /**
     * Fixed preset durations in minutes, in ascending order.
     */
    public static final List presetMinutes = CommonUtils.asListOrEmpty(new Integer[]{15, 30, 45, 60, 90});

    /**
     * Splits seconds into hours, minutes and seconds, and drops the hour field when it is zero;
     * minutes are padded to two digits only after an hour field. Examples: 3725 gives 1:02:05, 125
     * gives 2:05 and 65 gives 1:05.
     */
    public static final String formatDuration(int seconds) {
        int h = seconds / 3600;
        int rem = seconds % 3600;
        int m = rem / 60;
        int s = rem % 60;
        if (h > 0) {
            return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(h), Integer.valueOf(m), Integer.valueOf(s)}, 3));
        }
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(m), Integer.valueOf(s)}, 2));
    }

    /**
     * Row with a title and subtitle stacked on the left and a switch on the right. changed carries
     * the caller's argument-state bits and is stored unchanged for the restart block.
     */
    public static final void toggleRow(int changed, Function1 onCheckedChange, ComposerImpl $composer, String title, String subtitle, boolean checked) {
        $composer.startRestartGroup(-1429710573);
        // Each argument has its own bit slot, where the lower value of the pair means unchanged
        // and the higher means changed: title contributes 2 or 4, subtitle 16 or 32, and checked
        // 128 or 256. onCheckedChange is not compared here, so its slot comes only from changed.
        int dirty = changed | ($composer.changed(title) ? 4 : 2) | ($composer.changed(subtitle) ? 32 : 16) | ($composer.changedBoolean(checked) ? 256 : 128);
        // The body is skipped only when shouldExecute allows it and the bits under mask 0x493
        // equal 1170, the value where every tracked slot shows its unchanged bit and bit 0 is
        // clear.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors musicTheme = (ThemeColors) $composer.consume(ThemeLocals.LocalColors);
            Modifier rowModifier = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f);
            ColumnAlignment verticalAlignment = IconResources.centerVertically;
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(ModifierUtils.rowArrangement, verticalAlignment, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap rowLocals = $composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierUtils.materializeModifier($composer, rowModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            $composer.startNode();
            // On first composition the composer is inserting, so a new layout node is created; on
            // later passes the existing node is reused. In both cases setNode then refreshes the
            // node's policy, locals, key hash and modifier.
            boolean inserting = $composer.inserting;
            Function0 nodeConstructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Integer keyHash = rowKeyHash;
            LayoutNodes.setNode($composer, rowPolicy, rowLocals, keyHash, rowMaterialized);
            // The weighted column takes the width left over after the switch, which keeps the
            // switch at the row's end.
            WeightElement weight = new WeightElement(1.0f, true);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.columnArrangement, IconResources.start, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap columnLocals = $composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierUtils.materializeModifier($composer, weight);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            LayoutNodes.setNode($composer, columnPolicy, columnLocals, columnKeyHash, columnMaterialized);
            long titleSize = PlayerUiUtils.packInt(14);
            long textPrimary = musicTheme.textPrimary;
            long accent = musicTheme.accent;
            // Passes the title's slot bits (dirty & 0xe) so Text can see whether the title
            // changed.
            TextComposable.Text(title, null, HashHelper.toColor(textPrimary), titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, dirty & 0xe | 0x6000, 0, 262122);
            long subtitleSize = PlayerUiUtils.packInt(12);
            // Shifting by 3 moves the subtitle's slot into the first-argument position that Text
            // reads.
            TextComposable.Text(subtitle, null, HashHelper.toColor(musicTheme.textSecondary), subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, dirty >> 3 & 0xe | 0x6000, 0, 262122);
            // Closes the text column; the end after the switch closes the row, so the two ends
            // must stay paired with the two startNode calls.
            $composer.end(true);
            // dirty >> 6 & 0x7e moves the checked and onCheckedChange slots into the switch's
            // first two argument positions; the second colour is the accent at 0.32 alpha.
            SwitchWidget.render(checked, onCheckedChange, null, false, JsonCodec.switchColors(HashHelper.toColor(accent), ColorAlpha.withAlpha(HashHelper.toColor(accent), 0.32f), 0L, 0L, $composer, 65532), $composer, dirty >> 6 & 0x7e, 92);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // When the composer returns a restart scope, that scope gets a block holding these
        // arguments and the original changed value, for when this group must run again.
        RecomposeScope listenerSlot = $composer.endRestartGroup();
        if (listenerSlot != null) {
            listenerSlot.block = new ToggleRowUpdate(title, subtitle, checked, onCheckedChange, changed, (byte) 2);
        }
    }

    public static final void sleepTimerDialog(SleepTimerState sleepTimerState, TriFunction onStart, Function0 onCancel, Function0 onDismiss, ComposerImpl $composer, int changed) {
        ColumnAlignment centerVertically = IconResources.centerVertically;
        // The getClass calls throw NullPointerException for a null argument before any group is
        // started.
        sleepTimerState.getClass();
        boolean active = sleepTimerState.active;
        boolean fadeOut = sleepTimerState.fadeOut;
        boolean stopAfterSong = sleepTimerState.stopAfterSong;
        int durationSeconds = sleepTimerState.durationSeconds;
        onStart.getClass();
        onCancel.getClass();
        onDismiss.getClass();
        $composer.startRestartGroup(643511331);
        // Uses the same slot pattern as toggleRow, here for sleepTimerState, onStart and onCancel
        // compared by instance; a new onDismiss is never compared.
        int dirty = changed | ($composer.changedInstance(sleepTimerState) ? 4 : 2) | ($composer.changedInstance(onStart) ? 32 : 16) | ($composer.changedInstance(onCancel) ? 256 : 128);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors musicTheme = (ThemeColors) $composer.consume(ThemeLocals.LocalColors);
            long textPrimary = musicTheme.textPrimary;
            long accent = musicTheme.accent;
            long titleColor = HashHelper.toColor(textPrimary);
            long subtitleColor = HashHelper.toColor(musicTheme.textSecondary);
            // Each rememberedValue/updateRememberedValue pair fills its slot only while the slot
            // still holds the EMPTY marker, so these states are seeded once and keep user edits
            // across recompositions. A later change to sleepTimerState's duration or flags does
            // not reset them.
            Object minutesValue = $composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (minutesValue == empty) {
                // Minutes start at the state's duration in whole minutes, or at 30 when the
                // duration is not positive: 2700 seconds gives 45, 89 gives 1, and 0 gives 30.
                minutesValue = MediaUtils.stateOf(durationSeconds > 0 ? durationSeconds / 60 : 30);
                $composer.updateRememberedValue(minutesValue);
            }
            ReadableState minutesState = (ReadableState) minutesValue;
            Object stopAfterSongValue = $composer.rememberedValue();
            if (stopAfterSongValue == empty) {
                stopAfterSongValue = MediaUtils.stateOf(stopAfterSong);
                $composer.updateRememberedValue(stopAfterSongValue);
            }
            ReadableState stopAfterSongState = (ReadableState) stopAfterSongValue;
            Object fadeValue = $composer.rememberedValue();
            if (fadeValue == empty) {
                fadeValue = MediaUtils.stateOf(fadeOut);
                $composer.updateRememberedValue(fadeValue);
            }
            ReadableState fadeState = (ReadableState) fadeValue;
            // Landscape orientation widens the card from 340 to 520.
            boolean landscape = ((Configuration) $composer.consume(LocalError.current)).orientation == 2;
            Object interactionValue = $composer.rememberedValue();
            if (interactionValue == empty) {
                // One remembered object is handed to both clickables below, the backdrop and the
                // card.
                interactionValue = new Retryable();
                $composer.updateRememberedValue(interactionValue);
            }
            Retryable retryable = (Retryable) interactionValue;
            // Dimmed full-screen backdrop; tapping it dismisses the dialog.
            Modifier scrimModifier = Clickables.clickable(HashHelper.background(ModifierDefaults.fillMaxSize, ColorAlpha.withAlpha(ColorAlpha.scrim, 0.34f), BasicShapes.RECTANGLE), retryable, null, onDismiss, 28);
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(IconResources.center, false);
            int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap boxLocals = $composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierUtils.materializeModifier($composer, scrimModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            $composer.startNode();
            boolean inserting = $composer.inserting;
            Function0 nodeConstructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Integer keyHash = boxKeyHash;
            LayoutNodes.setNode($composer, boxPolicy, boxLocals, keyHash, boxMaterialized);
            float dialogWidth = landscape ? 520.0f : 340.0f;
            Modifier modifierSeed = EmptyModifierChain.INSTANCE;
            Modifier cardModifier = BackgroundModifiers.surface(SizeModifiers.width(modifierSeed, dialogWidth), musicTheme, 28, $composer);
            Object consumeClicks = $composer.rememberedValue();
            if (consumeClicks == empty) {
                // Remembered so the card's click handler keeps the same instance across
                // recompositions.
                consumeClicks = new NoOpCallback((byte) 8);
                $composer.updateRememberedValue(consumeClicks);
            }
            // Swallow clicks on the card so they don't reach the backdrop.
            Modifier contentModifier = Paddings.symmetric(Clickables.clickable(cardModifier, retryable, null, (Function0) consumeClicks, 28), 20.0f, 18.0f);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.columnArrangement, IconResources.start, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap columnLocals = $composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierUtils.materializeModifier($composer, contentModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            LayoutNodes.setNode($composer, columnPolicy, columnLocals, columnKeyHash, columnMaterialized);
            TextComposable.Text(ResourceStrings.stringResource(R.string.sleep_timer_title, $composer), null, titleColor, PlayerUiUtils.packInt(20), FontWeights.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 1597440, 0, 262058);
            Components.Spacer($composer, SizeModifiers.height(modifierSeed, 10.0f));
            // An active timer shows status text taken from the live state rather than from the
            // draft controls.
            if (active) {
                $composer.startReplaceGroup(-123389020);
                String statusText;
                // While waiting, no countdown is shown; otherwise remainingSeconds is formatted,
                // e.g. 125 as 2:05.
                if (sleepTimerState.waiting) {
                    statusText = ResourceStrings.stringResource(R.string.sleep_timer_waiting, $composer);
                } else {
                    $composer.startReplaceGroup(-123241088);
                    statusText = ResourceStrings.formattedString(R.string.sleep_timer_remaining, new Object[]{formatDuration(sleepTimerState.remainingSeconds)}, $composer);
                    $composer.end(false);
                }
                TextComposable.Text(statusText, null, titleColor, PlayerUiUtils.packInt(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                Components.Spacer($composer, SizeModifiers.height(modifierSeed, 6.0f));
                // The echo line reflects the options stored in sleepTimerState, not the remembered
                // draft states. The duration is shown in whole minutes, e.g. 5400 seconds as 90.
                TextComposable.Text(ResourceStrings.formattedString(R.string.sleep_timer_options_echo,
                        new Object[]{ResourceStrings.formattedString(R.string.sleep_timer_minutes_n, new Object[]{durationSeconds / 60}, $composer),
                        stopAfterSong ? ResourceStrings.stringResource(R.string.sleep_timer_on, $composer)
                        : ResourceStrings.stringResource(R.string.sleep_timer_off, $composer),
                        fadeOut ? ResourceStrings.stringResource(R.string.sleep_timer_on, $composer)
                        : ResourceStrings.stringResource(R.string.sleep_timer_off, $composer)}, $composer), null, subtitleColor, PlayerUiUtils.packInt(12), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                $composer.end(false);
            } else {
                // An inactive timer shows the editable draft: preset chips, the custom slider and
                // the two toggles.
                $composer.startReplaceGroup(-122292457);
                TextComposable.Text(ResourceStrings.stringResource(R.string.sleep_timer_stop_time, $composer), null, subtitleColor, PlayerUiUtils.packInt(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                Components.Spacer($composer, SizeModifiers.height(modifierSeed, 8.0f));
                // The chip content comes from a remembered composable lambda built over
                // minutesState.
                FlowLayouts.flowRow(SizeModifiers.fillMaxWidth(modifierSeed, 1.0f), new DividerParams(8.0f, true, new ErrorReporter((byte) 4)), new DividerParams(8.0f, true, new ErrorReporter((byte) 4)), null,
                        0, 0, ComposeFunctions.rememberComposableLambda(-727646872, new MinutesLambda(minutesState, (byte) 9), $composer), $composer, 1573302);
                Components.Spacer($composer, SizeModifiers.height(modifierSeed, 10.0f));
                Modifier customRowModifier = SizeModifiers.fillMaxWidth(modifierSeed, 1.0f);
                MeasurePolicy customRowPolicy = RowLayouts.rowMeasurePolicy(ModifierUtils.rowArrangement, centerVertically, $composer, 48);
                int customRowKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalsMap customRowLocals = $composer.currentCompositionLocalMap();
                Modifier customRowMaterialized = ModifierUtils.materializeModifier($composer, customRowModifier);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeConstructor);
                } else {
                    $composer.useNode();
                }
                LayoutNodes.setNode($composer, customRowPolicy, customRowLocals, customRowKeyHash, customRowMaterialized);
                String customLabel = ResourceStrings.stringResource(R.string.sleep_timer_custom, $composer);
                long customSize = PlayerUiUtils.packInt(13);
                WeightElement labelWeight = new WeightElement(1.0f, true);
                Object[] minutesArgs = new Object[1];
                TextComposable.Text(customLabel, labelWeight, titleColor, customSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262120);
                minutesArgs[0] = ((Number) minutesState.getValue()).intValue();
                String minutesLabel = ResourceStrings.formattedString(R.string.sleep_timer_minutes_n, minutesArgs, $composer);
                long minutesSize = PlayerUiUtils.packInt(13);
                TextComposable.Text(minutesLabel, null, BoolHashMixer.themeColor(musicTheme, musicTheme), minutesSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0,
                        262122);
                $composer.end(true);
                // The slider works in floats over 5 to 180 minutes, and the remembered callback
                // built around minutesState receives each new value.
                float sliderValue = ((Number) minutesState.getValue()).intValue();
                Object minutesCallback = $composer.rememberedValue();
                if (minutesCallback == empty) {
                    minutesCallback = new ToggleCallbackHolder(minutesState, (byte) 18);
                    $composer.updateRememberedValue(minutesCallback);
                }
                Function1 onMinutesChange = (Function1) minutesCallback;
                FloatBounds minutesRange = new FloatBounds(5.0f, 180.0f);
                SliderStyle sliderStyle = SliderStyle.instance;
                SliderUtils.slider(sliderValue, onMinutesChange, null, false, minutesRange, 34, SliderStyle.colors(HashHelper.toColor(accent), HashHelper.toColor(accent), 0L, $composer, 1020), null, $composer, 196656, 332);
                String stopAfterSongTitle = ResourceStrings.stringResource(R.string.sleep_timer_stop_after_song, $composer);
                String stopAfterSongSubtitle = ResourceStrings.stringResource(R.string.sleep_timer_stop_after_song_sub, $composer);
                boolean stopAfterSongChecked = (Boolean) stopAfterSongState.getValue();
                Object stopAfterSongCallback = $composer.rememberedValue();
                if (stopAfterSongCallback == empty) {
                    stopAfterSongCallback = new ToggleCallbackHolder(stopAfterSongState, (byte) 19);
                    $composer.updateRememberedValue(stopAfterSongCallback);
                }
                // 3072 sets both bits of the fourth slot, which holds the toggle callback. The
                // callbacks are remembered once, so their identity is the same on every pass.
                toggleRow(3072, (Function1) stopAfterSongCallback, $composer, stopAfterSongTitle, stopAfterSongSubtitle, stopAfterSongChecked);
                String fadeTitle = ResourceStrings.stringResource(R.string.sleep_timer_fade, $composer);
                String fadeSubtitle = ResourceStrings.stringResource(R.string.sleep_timer_fade_sub, $composer);
                boolean fadeChecked = (Boolean) fadeState.getValue();
                Object fadeCallback = $composer.rememberedValue();
                if (fadeCallback == empty) {
                    fadeCallback = new ToggleCallbackHolder(fadeState, (byte) 20);
                    $composer.updateRememberedValue(fadeCallback);
                }
                toggleRow(3072, (Function1) fadeCallback, $composer, fadeTitle, fadeSubtitle, fadeChecked);
                $composer.end(false);
            }
            // Button row shared by both branches, laid out with actionRowArrangement.
            Components.Spacer($composer, SizeModifiers.height(modifierSeed, 14.0f));
            Modifier buttonRowModifier = SizeModifiers.fillMaxWidth(modifierSeed, 1.0f);
            MeasurePolicy buttonRowPolicy = RowLayouts.rowMeasurePolicy(ModifierUtils.actionRowArrangement, centerVertically, $composer, 54);
            int buttonRowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap buttonRowLocals = $composer.currentCompositionLocalMap();
            Modifier buttonRowMaterialized = ModifierUtils.materializeModifier($composer, buttonRowModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            LayoutNodes.setNode($composer, buttonRowPolicy, buttonRowLocals, buttonRowKeyHash, buttonRowMaterialized);
            if (active) {
                $composer.startReplaceGroup(745739254);
                String cancelLabel = ResourceStrings.stringResource(R.string.sleep_timer_cancel, $composer);
                // (dirty & 0x380) == 256 means onCancel was reported changed, so the remembered
                // action is rebuilt to capture the new callback. A new onDismiss alone does not
                // rebuild it.
                boolean cancelChanged = (dirty & 0x380) == 256;
                Object cancelAction = $composer.rememberedValue();
                if (cancelChanged || cancelAction == empty) {
                    cancelAction = new CancelAction(onCancel, onDismiss, (byte) 0);
                    $composer.updateRememberedValue(cancelAction);
                }
                UiHelpers.textButton(cancelLabel, (Function0) cancelAction, null, false, false, $composer, 3072, 20);
                Components.Spacer($composer, SizeModifiers.width(modifierSeed, 10.0f));
                UiHelpers.textButton(ResourceStrings.stringResource(R.string.sleep_timer_close, $composer), onDismiss, null, false, false, $composer, 48, 28);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(746286528);
                String startLabel = ResourceStrings.stringResource(R.string.sleep_timer_start, $composer);
                // Same rule for onStart, tested through (dirty & 0x70) == 32. The action also
                // captures onDismiss and the three draft states.
                boolean startChanged = (dirty & 0x70) == 32;
                Object startAction = $composer.rememberedValue();
                if (startChanged || startAction == empty) {
                    StartAction action = new StartAction(onStart, onDismiss, minutesState, stopAfterSongState, fadeState, (byte) 1);
                    $composer.updateRememberedValue(action);
                    startAction = action;
                }
                UiHelpers.textButton(startLabel, (Function0) startAction, null, false, false, $composer, 0, 28);
                $composer.end(false);
            }
            // The three ends close, in order, the button row, the card column and the backdrop
            // box.
            $composer.end(true);
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope listenerSlot = $composer.endRestartGroup();
        if (listenerSlot != null) {
            // Gives the restart scope a block holding the original arguments and changed value,
            // for when this group must run again.
            listenerSlot.block = new SleepTimerDialogUpdate(sleepTimerState, onStart, onCancel, onDismiss, changed, (byte) 7);
        }
    }
}
