package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The colours MainContent provides to the screens: the light or dark scheme as the system's night
 * mode says (ThemeMode.System), or, while the appearance settings' monet background is on, the
 * scheme drawn from the wallpaper's colours (BinaryHelpers.buildColorScheme). The setting is
 * followed through the "appearance" preferences, so a choice stored by the appearance page applies
 * at once.
 */
public final class AppTheme implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppearancePreferences preferences;

    AppTheme(Context context) {
        this.preferences = new AppearancePreferences(context);
        this.preferences.prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("monet_bg_enabled".equals(key)) {
            this.preferences.monetBgEnabled.setValue(prefs.getBoolean(key, false));
        }
    }

    /** The scheme for darkTheme and the stored monet setting, remembered until either changes. */
    public static ThemeColors colors(Context context, boolean darkTheme, ComposerImpl composer) {
        composer.startReplaceGroup(-1723905);
        Object theme = composer.rememberedValue();
        if (theme == ComposerSentinels.EMPTY) {
            theme = new AppTheme(context);
            composer.updateRememberedValue(theme);
        }
        AppearancePreferences preferences = ((AppTheme) theme).preferences;
        boolean monet = ((Boolean) StateCollect.collectAsState(preferences.monetBgEnabledState, composer, 0).getValue()).booleanValue();
        boolean changed = composer.changedBoolean(darkTheme) | composer.changedBoolean(monet);
        Object colors = composer.rememberedValue();
        if (changed || colors == ComposerSentinels.EMPTY) {
            colors = BinaryHelpers.buildColorScheme(ThemeMode.System, darkTheme, preferences, monet);
            composer.updateRememberedValue(colors);
        }
        composer.endGroup(false);
        return (ThemeColors) colors;
    }
}
