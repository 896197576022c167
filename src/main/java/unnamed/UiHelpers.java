package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.cybenor.music.kt.R;

import kotlin.jvm.functions.Function0;

/**
 * Small helpers of the settings and remote-music screens: colours and backgrounds, the shared
 * background executor, and the screen header and settings card composables.
 */
public final class UiHelpers {
    private static Executor executor;

    private UiHelpers() {
    }

    public static long toColor(long argb) {
        return Graphics.toColor(argb);
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Graphics.background(modifier, color, shape);
    }

    public static Modifier tintedBackground(long color, Modifier modifier) {
        return Graphics.background(modifier, color, BasicShapes.RECTANGLE);
    }

    public static synchronized Executor backgroundExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** buffer(0): the copied flow code collects without a buffer, so the flow is passed on. */
    public static DataFlow buffer(DataFlow flow, int capacity) {
        return flow;
    }

    /** The page header: a back arrow that runs onBack, then the title. */
    public static void ScreenHeader(int changed, Function0 onBack, ComposerImpl composer, String title) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : toColor(colors.textColor);
        UiKit.BackButton(changed, onBack, composer, ResourceStrings.stringResource(R.string.GoBack, composer));
        TextComposable.Text(title, Paddings.symmetric(EmptyModifierChain.INSTANCE, 16.0F, 8.0F), color, TextUnits.sp(22),
                TextWeight.bold, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
    }

    /** A titled card: the title in the given colour above the card's content. */
    public static void SettingsCard(String title, long titleColor, ComposableLambda content, ComposerImpl composer, int changed) {
        TextComposable.Text(title, Paddings.symmetric(EmptyModifierChain.INSTANCE, 16.0F, 6.0F), titleColor, TextUnits.sp(13),
                TextWeight.medium, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        content.invoke(composer, 6);
    }

    /** A text button: the shared action button with the caller's arguments and default mask. */
    public static void textButton(String label, Function0 onClick, Modifier modifier, boolean emphasized, boolean enabled, ComposerImpl composer, int changed, int defaults) {
        UiKit.ActionButton(label, onClick, modifier, emphasized, enabled, composer, changed, defaults);
    }

    /** Sets a flag state. */
    public static void setFlag(MutableStateHolder state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /** TextUnit(value, type): the unit type bits and the float value, packed. */
    public static long textUnit(long type, float value) {
        return TextUnits.pack(type, value);
    }
}
