/*
 * Composes one of four small dialog or card bodies, chosen by kind, from two untyped captured
 * values whose types depend on the kind. Kind 15 takes a profile and theme colours, 16 a view
 * model and a visibility holder, 21 a context and an apply callback, and any other kind a context
 * and a visibility holder. The theme colours are first read from the composition local. Every kind
 * other than 15, 16 and 21 falls through to the language card.
 */
package unnamed;

import android.content.Context;
import com.cybenor.music.kt.R;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dialog and card contents that R8 merged into one class; kind picks the body:
 * 15 the profile's fill-in dialog's text (the profile's name), 16 the back-fill dialog's confirm button,
 * 21 the language dialog's choices, 22 the language card (the current language; a tap opens the
 * dialog).
 */
public final class ContextContentLambda implements Function2 {
    /** The app's language choices as language tags; "" follows the system. */
    public static final String[] LANGUAGES = {"", "zh-CN", "en"};

    /**
     * Their types follow kind; a pair that does not match its kind fails with ClassCastException
     * when invoked.
     */
    public final Object first;
    public final Object second;
    public final byte kind;

    public ContextContentLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** A language tag's name in its own language; "" gives the system language's name. */
    static String languageName(String tag) {
        // For example, "en" shows as "English" and "zh-CN" as its Chinese name in Chinese script.
        // The empty tag uses the device's default locale at call time.
        Locale locale = tag.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(tag);
        return locale.getDisplayName(locale);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Only kind 21 and the default case draw with these colours; kind 15 takes its colours
        // from second.
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        switch (kind) {
            case 15: {
                SyncConfig target = (SyncConfig) first;
                TextComposable.Text(target.name, null, UiHelpers.toColor(((ThemeColors) second).secondaryTextColor),
                        Units.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
                break;
            }
            case 16: {
                SmbBrowserViewModel model = (SmbBrowserViewModel) first;
                MutableStateHolder shown = (MutableStateHolder) second;
                // The flag is cleared before backfillAll is called, so the dialog is dismissed
                // even if starting the back-fill throws.
                Function0 confirm = () -> {
                    shown.setValue(Boolean.FALSE);
                    model.backfillAll();
                    return Unit.INSTANCE;
                };
                UiKit.ActionButton(ResourceStrings.stringResource(R.string.OK, composer), confirm, null, true, true,
                        composer, 0, 4);
                break;
            }
            case 21: {
                Context context = (Context) first;
                Function2 apply = (Function2) second;
                // One clickable row per entry of LANGUAGES, in array order: system, zh-CN, en. The
                // tapped tag goes to apply together with the context, so the system choice arrives
                // as "".
                for (String tag : LANGUAGES) {
                    // tag is a fresh variable on each loop pass, so each row's lambda keeps its
                    // own tag.
                    Function0 choose = () -> apply.invoke(context, tag);
                    TextComposable.Text(languageName(tag),
                            Paddings.symmetric(Clickables.clickable(EmptyModifierChain.INSTANCE, choose), 4.0F, 10.0F),
                            UiHelpers.toColor(colors.textColor), Units.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0,
                            null, null, composer, 0, 0, 0);
                }
                break;
            }
            default: {
                Context context = (Context) first;
                MutableStateHolder shown = (MutableStateHolder) second;
                // Names the first locale of the resources' current configuration in its own
                // language, so the card shows the language in effect rather than a tag from
                // LANGUAGES.
                Locale current = context.getResources().getConfiguration().getLocales().get(0);
                TextComposable.Text(current.getDisplayName(current),
                        Clickables.clickable(EmptyModifierChain.INSTANCE, new StateToggleAction(shown, (byte) 25)),
                        UiHelpers.toColor(colors.textColor), Units.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null,
                        null, composer, 0, 0, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
