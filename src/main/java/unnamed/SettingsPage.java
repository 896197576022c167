package unnamed;

/**
 * The pages of the settings overlay. MediaUtils2.settingsHub shows the hub for Hub and one page
 * for each other value, by ordinal (Plugin is ordinal 3, the plugins screen); SettingSetter
 * writes them into the hub's page state.
 */
public enum SettingsPage {
   Hub,
   LocalMusic,
   Downloads,
   Plugin,
   General,
   Backup,
   Permission,
   DiagnosticLog,
   About,
   Appearance,
   DesktopLyric,
   Ai
}
