// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named a71 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: Flow.
package unnamed;

public interface a71 {
    /** collect, as BackgroundTask's SharingStarted copy (kind 9) calls it; the stand-in emits nothing. */
    default Object e(Object collector, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
