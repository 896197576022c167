/*
 * Names three initialization-safety modes; no behavior is attached to them here.
 */
package unnamed;

public enum InitializationSafety {
    SYNCHRONIZED,
    PUBLICATION,
    NONE,
}
