package unnamed;

/** The chosen theme: follow the system, always light, or always dark (ordinals 0, 1, 2). */
public enum ThemeMode {
    System,
    Light,
    Dark
}
