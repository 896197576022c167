// Stand-in, written for this program, for a Compose holder of a dismiss callback (the popup and
// dialog properties' onDismissRequest), with only the member its caller reads.
package unnamed;

public final class DismissHandler {
    public final Runnable onDismiss;

    public DismissHandler(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }
}
