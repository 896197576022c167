// Stand-in for androidx.activity, written for this program: the channel of predictive back events, which can be cancelled.
package unnamed;

public interface BackEventSource {
    boolean cancel(Throwable cause, boolean clear);
}
