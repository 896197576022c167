// Stand-in, written for this program: the mark of a listener event or remembered-observer holder,
// which LambdaBlock kind 24 collects and media3's listener tasks implement.
package unnamed;

public interface ListenerEvent {
}
