package unnamed

/** Crossfade phase of the controller. */
enum class PlayState {
    Idle,
    FadingIn,
    FadingOut,
}
