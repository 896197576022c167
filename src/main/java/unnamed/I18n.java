package unnamed;

/**
 * The model behind the playback volume setting: config is the player whose base volume the
 * setting shows (ActionDispatcher kind 0 reads it as a percentage).
 */
public final class I18n {
    public final Object config;

    public I18n(PlaybackController config) {
        this.config = config;
    }
}
