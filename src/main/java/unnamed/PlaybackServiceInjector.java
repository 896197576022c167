package unnamed;

/**
 * Hilt's injector entry point of MediaPlaybackService, which the service component implements. The
 * service fills its fields itself (MediaPlaybackService.injectIfNeeded), so it declares no method.
 */
public interface PlaybackServiceInjector {
}
