package unnamed;

/**
 * A three-argument callback that the main scaffold hands to composables taking a TriFunction (the
 * sleep-timer sheet's start action: minutes, stop after song, fade out).
 */
public interface TriCallback extends TriFunction {
}
