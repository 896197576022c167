/*
 * Reads the theme colours from the composition once, then walks the preset list and emits one
 * keyed group per preset. Each chip compares its minutes with the state's current value to choose
 * its background and weight, and its tap handler writes into that same state.
 */
package unnamed;

import com.cybenor.music.kt.R;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Content of the sleep-timer sheet's preset row (kind 9, a FlowRow body): one chip per preset
 * length in SleepTimerKt.presetMinutes. The chip of the current minutes is drawn on the accent
 * colour; a tap stores its minutes in the dialog's minutes state.
 */
public final class MinutesLambda implements Function3 {
    public final byte kind;
    /**
     * Read here as a number, and cast to MutableStateHolder when a chip is tapped, so the state
     * passed in must be writable.
     */
    public final ReadableState minutesState;

    public MinutesLambda(ReadableState minutesState, byte kind) {
        this.kind = kind;
        this.minutesState = minutesState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        // Every kind runs the same body.
        switch (this.kind) {
            default:
                ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.LocalColors);
                int selected = ((Number) this.minutesState.getValue()).intValue();
                Iterator it = SleepTimerKt.presetMinutes.iterator();
                while (it.hasNext()) {
                    int minutes = ((Number) it.next()).intValue();
                    // Keying the group by the preset's minutes keeps each chip's remembered state
                    // with its own value.
                    composer.startReplaceGroup(minutes);
                    boolean isSelected = minutes == selected;
                    MutableStateHolder state = (MutableStateHolder) this.minutesState;
                    Function0 pick = () -> {
                        state.setValue(minutes);
                        return Unit.INSTANCE;
                    };
                    Modifier chip = Clickables.clickable(EmptyModifierChain.INSTANCE, pick);
                    if (isSelected && colors != null) {
                        chip = HashHelper.background(chip, HashHelper.toColor(colors.accent), null);
                    }
                    long textColor = colors == null ? 0L : HashHelper.toColor(colors.textPrimary);
                    // The selected chip's text uses the emphasis weight; all other chips pass
                    // null.
                    TextComposable.Text(ResourceStrings.formattedString(R.string.sleep_timer_minutes_n, new Object[]{minutes}, composer), Paddings.symmetric(chip, 12.0f, 6.0f), textColor, PlayerUiUtils.packInt(13), isSelected ? FontWeights.emphasis : null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
                    // Closes the group opened for this preset; it must pair with the
                    // startReplaceGroup above.
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
