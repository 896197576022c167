package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Applies a language picked in the language dialog (kind 22): (context, language tag). The tag is
 * kept in the "settings" preferences under "language", the locale is applied to the resources,
 * the dialog closes and the activity is recreated so every screen shows the new language.
 */
public final class ResetAction implements Function2 {
    public final Context context;
    public final Activity activity;
    public final MutableStateHolder shown;
    public final byte kind;

    public ResetAction(Context context, Activity activity, MutableStateHolder shown, byte kind) {
        this.context = context;
        this.activity = activity;
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored, Object languageTag) {
        String tag = (String) languageTag;
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("language", tag).apply();
        applyLanguage(context, tag);
        shown.setValue(Boolean.FALSE);
        if (activity != null) {
            activity.recreate();
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a language tag ("" follows the system) to the default locale and to context's
     * resources; MainActivity applies the kept one at its start.
     */
    public static void applyLanguage(Context context, String tag) {
        Locale locale = tag.isEmpty() ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Locale.forLanguageTag(tag);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
